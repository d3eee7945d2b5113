/*
 * Resolves the interval of each clustered job. JOBS and SETTINGS are paired by index, and
 * register-clustered-handlers! relies on the JOBS order to match its handlers to job keys.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** {job-key interval-ms} of the five clustered jobs: each setting, or its default-* var. */
public final class scheduled$clustered_job_intervals extends AFunction {
    /**
     * Order matters: index i of JOBS, index i of SETTINGS and the i-th handler built by
     * register-clustered-handlers! all belong to the same job.
     */
    static final String[] JOBS = {"event-purge", "host-day-purge", "host-day-updates", "summary-update", "inject-missing-host-day"};
    static final String[] SETTINGS = {"event-purge-frequency-ms", "host-day-purge-frequency-ms", "host-day-updates-run-frequency-ms",
            "summary-update-frequency-ms", "inject-missing-host-day-frequency-ms"};

    public Object invoke(Object app_config) {
        IPersistentMap intervals = PersistentArrayMap.EMPTY;
        for (int i = 0; i < JOBS.length; i++)
            intervals = intervals.assoc(RT.keyword(null, JOBS[i]), RT.get(app_config, RT.keyword(null, SETTINGS[i]),
                    RT.var("galvotor.pe-host-action-collector.scheduled", "default-" + SETTINGS[i]).getRawRoot()));
        return intervals;
    }
}
