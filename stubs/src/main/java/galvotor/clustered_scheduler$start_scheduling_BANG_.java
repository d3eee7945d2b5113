// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import org.quartz.Scheduler;

/** Takes the scheduler out of standby. */
public final class clustered_scheduler$start_scheduling_BANG_ extends AFunction {
    public Object invoke(Object handle) {
        try {
            ((Scheduler) RT.get(handle, clustered_scheduler$create_scheduler.SCHEDULER)).start();
            return null;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
