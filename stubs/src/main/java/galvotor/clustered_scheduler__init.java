// Stand-in for the clustered scheduler library ("cs"), which no registry here serves: Quartz with a
// clustered JDBC job store in PostgreSQL.
package galvotor;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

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
        bind("create-scheduler", new clustered_scheduler$create_scheduler(), "datasource");
        bind("register-handler!", new clustered_scheduler$register_handler_BANG_(), "handle", "group", "key", "f");
        bind("schedule-cluster-interval", new clustered_scheduler$schedule_cluster_interval(), "group", "key", "opts");
        bind("reconcile!", new clustered_scheduler$reconcile_BANG_(), "handle", "schedule");
        bind("when-ready!", new clustered_scheduler$when_ready_BANG_(), "handle", "datasource", "timeout-ms", "register-fn");
        bind("start-scheduling!", new clustered_scheduler$start_scheduling_BANG_(), "handle");
        bind("stop-scheduler", new clustered_scheduler$stop_scheduler(), "handle");
    }

    private static void bind(String name, Object fn, Object... args) {
        for (int i = 0; i < args.length; i++)
            args[i] = Symbol.intern(null, (String) args[i]);
        Var v = RT.var("galvotor.clustered-scheduler", name);
        v.setMeta((IPersistentMap) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(args)))));
        v.bindRoot(fn);
    }
}
