/*
 * Asks clustered-job-intervals for job-to-interval entries of app_config. For each entry,
 * schedule-cluster-interval builds a schedule from the jobs descriptor, the job key and
 * {:interval-ms interval}, and reconcile! stores it in scheduler; a nil result counts as a failed
 * store. Results are logged through the infrastructure node closure's logger.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.util.Map;

/**
 * Stores the five jobs' schedules, all attempted: true when all are stored, false on a nil
 * result; the first exception is rethrown after all attempts, an interrupt at once.
 */
public final class scheduled$store_clustered_schedules_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.scheduled", "clustered-job-intervals");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.scheduled", "action-collector-scheduled-jobs-descriptor");
    public static final Var const__2 = RT.var("galvotor.pe-host-action-collector.scheduled", "interrupted-by?");
    public static final Var const__3 = RT.var("galvotor.clustered-scheduler", "reconcile!");
    public static final Var const__4 = RT.var("galvotor.clustered-scheduler", "schedule-cluster-interval");

    public Object invoke(Object scheduler, Object app_config) {
        // Starts true, so an empty set of intervals returns true.
        boolean stored = true;
        Throwable first = null;
        for (Object o : (Iterable<?>) ((IFn) const__0.getRawRoot()).invoke(app_config)) {
            Map.Entry<?, ?> job = (Map.Entry<?, ?>) o;
            try {
                Object result = ((IFn) const__3.getRawRoot()).invoke(scheduler, ((IFn) const__4.getRawRoot())
                        .invoke(const__1.getRawRoot(), job.getKey(), RT.map(RT.keyword(null, "interval-ms"), job.getValue())));
                if (result == null)
                    scheduled$register_infra_nodes_updates$fn__30520.log.warn("Storing job {} failed", job.getKey());
                else
                    scheduled$register_infra_nodes_updates$fn__30520.log.info("Job {} every {} ms: {}", job.getKey(), job.getValue(), result);
                // Once any result is nil this stays false; later successes don't reset it.
                stored &= result != null;
            } catch (Throwable e) {
                // An exception that interrupted-by? accepts is rethrown at once, and the jobs not
                // yet tried are skipped.
                if (RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(e)))
                    throw Util.sneakyThrow(e);
                // Only the first other failure is kept, and the loop carries on with the next job.
                first = first == null ? e : first;
            }
        }
        // Thrown after the loop, so the caller gets the exception rather than false, even when a
        // nil result also made stored false.
        if (first != null)
            throw Util.sneakyThrow(first);
        return stored;
    }
}
