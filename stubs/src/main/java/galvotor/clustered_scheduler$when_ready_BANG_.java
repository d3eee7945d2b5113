// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import org.quartz.Scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the background registration rounds (see the round function); throws while one is
 * pending, and returns a cancelled Future once the handle is stopped.
 */
public final class clustered_scheduler$when_ready_BANG_ extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object handle, Object datasource, Object timeout_ms, Object register_fn) {
        AtomicReference<Future<Object>> registration = (AtomicReference<Future<Object>>) RT.get(handle, clustered_scheduler$create_scheduler.REGISTRATION);
        synchronized (registration) {
            try {
                if (((Scheduler) RT.get(handle, clustered_scheduler$create_scheduler.SCHEDULER)).isShutdown()) {
                    FutureTask<Object> cancelled = new FutureTask<>(() -> null);
                    cancelled.cancel(false);
                    return cancelled;
                }
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
            if (registration.get() != null && !registration.get().isDone())
                throw new IllegalStateException("A registration is pending");
            FutureTask<Object> task = new FutureTask<>(new clustered_scheduler$when_ready_BANG_$fn__101(registration, datasource, timeout_ms, register_fn));
            registration.set(task);
            Thread thread = new Thread(task, "clustered-scheduler-registration");
            thread.setDaemon(true);
            thread.start();
            return task;
        }
    }
}
