/*
 * Prepares the clustered jobs at startup. It first deletes any directory at :legacy-data-dir, then
 * builds one run-once function per job from storage functions partially applied to :db and job
 * parameters. Each function is registered under its job key with the descriptor var's value,
 * wrapped so that the scheduler's fire data is ignored.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/** Deletes the legacy data directory, then registers the five clustered job handlers. */
public final class scheduled$register_clustered_handlers_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "partial");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.scheduled", "clustered-job-intervals");
    public static final Var const__2 = RT.var("galvotor.pe-host-action-collector.scheduled", "inactive-node-purge-period-days");
    public static final Var const__3 = RT.var("galvotor.pe-host-action-collector.scheduled", "action-collector-scheduled-jobs-descriptor");
    public static final Var const__4 = RT.var("galvotor.clustered-scheduler", "register-handler!");
    public static final Var const__5 = RT.var("galvotor.pe-host-action-collector.storage", "purge-events!");
    public static final Var const__6 = RT.var("galvotor.pe-host-action-collector.storage", "purge-host-days!");
    public static final Var const__7 = RT.var("galvotor.pe-host-action-collector.storage", "update-host-days!");
    public static final Var const__8 = RT.var("galvotor.pe-host-action-collector.storage", "inject-missing-host-days!");

    public Object invoke(Object scheduler, Object app_config, Object get_license_data) {
        Object dir = RT.get(app_config, RT.keyword(null, "legacy-data-dir"));
        // A nil :legacy-data-dir or a path that does not exist skips deletion entirely.
        if (dir != null && Files.exists(Path.of((String) dir))) {
            try (Stream<Path> paths = Files.walk(Path.of((String) dir))) {
                // Files.walk lists each directory before its contents. Reverse order puts deeper
                // paths first, such as dir/a/f, then dir/a, then dir, so every directory is
                // already empty when it is deleted.
                for (Object path : paths.sorted(Comparator.reverseOrder()).toArray())
                    Files.delete((Path) path);
            } catch (Exception e) {
                // Only InterruptedException is rethrown. Every other failure, such as an
                // IOException from delete, is logged and handler registration still goes ahead.
                if (e instanceof InterruptedException)
                    throw Util.sneakyThrow(e);
                // Logs through the logger owned by the infra-nodes-updates handler class.
                scheduled$register_infra_nodes_updates$fn__30520.log.warn("Deleting the legacy data directory {} failed", dir, e);
            }
        }
        Object db = RT.get(app_config, RT.keyword(null, "db"));
        Object intervals = ((IFn) const__1.getRawRoot()).invoke(app_config);
        IFn partial = (IFn) const__0.getRawRoot();
        // The order must match JOBS. host-day-purge also gets inactive-node-purge-period-days,
        // host-day-updates gets its own resolved interval, and summary-update uses the closure
        // that reads the licence data on each run.
        Object[] runOnce = {partial.invoke(const__5.getRawRoot(), db), partial.invoke(const__6.getRawRoot(), db, const__2.getRawRoot()),
                partial.invoke(const__7.getRawRoot(), db, RT.get(intervals, RT.keyword(null, "host-day-updates"))),
                new scheduled$register_clustered_handlers_BANG_$fn__30590(db, get_license_data), partial.invoke(const__8.getRawRoot(), db)};
        // register-handler! receives the scheduler, the descriptor var's root value, the job
        // keyword and the wrapped handler. The intervals map is not passed at this point.
        for (int i = 0; i < runOnce.length; i++)
            ((IFn) const__4.getRawRoot()).invoke(scheduler, const__3.getRawRoot(), RT.keyword(null, scheduled$clustered_job_intervals.JOBS[i]),
                    new scheduled$register_clustered_handlers_BANG_$fn__30588(runOnce[i]));
        return null;
    }
}
