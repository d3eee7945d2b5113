/*
 * The static block creates the vars and the :doc metadata through __init0, then runs load with the
 * namespace and loader bindings pushed, popping them in finally. load makes the namespace current
 * with in-ns and runs the loading step for its refers and requires. It then gives
 * host-action-collector-service its metadata and one service instance as root, the object every
 * reader of the var shares.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Loads the service namespace: host-action-collector-service, the object the service host starts. */
public class service__init {
    public static Var const__0;
    public static Object const__1;
    public static Var const__2;
    public static Object const__3;

    static {
        // Must come before load, which reads the constants set here.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.service__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        (new service$loading__6814__auto____31100()).invoke();
        const__2.setMeta((IPersistentMap) const__3);
        const__2.bindRoot(new service$reify__31110());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "galvotor.pe-host-action-collector.service");
        const__2 = RT.var("galvotor.pe-host-action-collector.service", "host-action-collector-service");
        const__3 = RT.map(RT.keyword(null, "doc"), "The HostActionCollector service: its start sets the pool, routes, status, "
                + "infrastructure node updates and clustered jobs going; its stop stands them down.");
    }
}
