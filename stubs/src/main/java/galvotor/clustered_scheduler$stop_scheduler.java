// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import org.quartz.Scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/** Cancels the registration, interrupting it without waiting, and shuts Quartz down; jobs stay stored. */
public final class clustered_scheduler$stop_scheduler extends AFunction {
    public Object invoke(Object handle) {
        Future<?> registration = ((AtomicReference<Future<?>>) RT.get(handle, clustered_scheduler$create_scheduler.REGISTRATION)).get();
        if (registration != null)
            registration.cancel(true);
        try {
            ((Scheduler) RT.get(handle, clustered_scheduler$create_scheduler.SCHEDULER)).shutdown(true);
            return null;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
