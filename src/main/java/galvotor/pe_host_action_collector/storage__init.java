/*
 * The static block fills the symbol and metadata constants through __init0, then runs load with
 * the namespace and loader bindings pushed, popping them in finally. load makes the storage
 * namespace current with in-ns and runs the loading step, which requires clojure.java.jdbc. Then,
 * through bind, it gives each storage var its :arglists metadata and a new function object as
 * root.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.util.Arrays;

/**
 * Loads the storage namespace: the schema migration and the reads and writes of events,
 * host-days, infrastructure nodes and summaries, on a clojure.java.jdbc spec {:datasource ds}.
 */
public class storage__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static AFn const__3;
    public static AFn const__4;

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.storage__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        (new storage$loading__6814__auto____30101()).invoke();
        bind("migrate!", const__2, new storage$migrate_BANG_());
        bind("add-events!", arglists("db", "events"), new storage$add_events_BANG_());
        bind("get-usage", const__2, new storage$get_usage());
        bind("get-summary", const__2, new storage$get_summary());
        bind("update-host-days!", arglists("db", "run-frequency-ms"), new storage$update_host_days_BANG_());
        bind("purge-events!", const__2, new storage$purge_events_BANG_());
        bind("purge-host-days!", arglists("db", "inactive-days"), new storage$purge_host_days_BANG_());
        bind("inject-missing-host-days!", const__2, new storage$inject_missing_host_days_BANG_());
        bind("update-summaries!", const__3, new storage$update_summaries_BANG_());
        bind("update-infra-nodes!", const__4, new storage$update_infra_nodes_BANG_());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "galvotor.pe-host-action-collector.storage");
        // The one-argument [db] list, shared by migrate!, get-usage, get-summary, purge-events!
        // and inject-missing-host-days!.
        const__2 = arglists("db");
        const__3 = arglists("db", "license-data");
        const__4 = arglists("db", "hosts");
    }

    /**
     * Replaces each name string in args with a symbol in place, then wraps the vector in a
     * one-element list. arglists("db", "hosts") thus gives {:arglists ([db hosts])}; a non-String
     * argument fails the cast.
     */
    private static AFn arglists(Object... args) {
        for (int i = 0; i < args.length; i++)
            args[i] = Symbol.intern(null, (String) args[i]);
        return (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(args))));
    }

    /**
     * RT.var interns the var if it doesn't exist yet; metadata is set before the root is bound.
     */
    private static void bind(String name, AFn meta, Object fn) {
        Var v = RT.var("galvotor.pe-host-action-collector.storage", name);
        v.setMeta((IPersistentMap) meta);
        v.bindRoot(fn);
    }
}
