// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import org.quartz.JobKey;

import java.util.Map;

/** Registers, on this node, the function that runs the fires of the job key in group. */
public final class clustered_scheduler$register_handler_BANG_ extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object handle, Object group, Object key, Object f) {
        return ((Map<JobKey, Object>) RT.get(handle, clustered_scheduler$create_scheduler.HANDLERS))
                .put(new JobKey(((Named) key).getName(), ((Named) group).getName()), f);
    }
}
