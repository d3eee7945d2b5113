// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;

/** Loads the galvotor.clustered-scheduler namespace. */
public class clustered_scheduler__init {
    static {
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.clustered_scheduler__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) RT.var("clojure.core", "in-ns").getRawRoot()).invoke(Symbol.intern(null, "galvotor.clustered-scheduler"));
        RT.var("galvotor.clustered-scheduler", "create-scheduler").bindRoot(new clustered_scheduler$create_scheduler());
        RT.var("galvotor.clustered-scheduler", "register-handler!").bindRoot(new clustered_scheduler$register_handler_BANG_());
        RT.var("galvotor.clustered-scheduler", "schedule-cluster-interval").bindRoot(new clustered_scheduler$schedule_cluster_interval());
        RT.var("galvotor.clustered-scheduler", "reconcile!").bindRoot(new clustered_scheduler$reconcile_BANG_());
        RT.var("galvotor.clustered-scheduler", "when-ready!").bindRoot(new clustered_scheduler$when_ready_BANG_());
        RT.var("galvotor.clustered-scheduler", "start-scheduling!").bindRoot(new clustered_scheduler$start_scheduling_BANG_());
        RT.var("galvotor.clustered-scheduler", "stop-scheduler").bindRoot(new clustered_scheduler$stop_scheduler());
    }
}
