/*
 * The static block sets the vars and a single :arglists metadata map through __init0, then runs
 * load with the namespace and loader bindings pushed, popping them in finally. load makes the
 * utils namespace current with in-ns, then gives days->ms, hours->ms and min->ms that same
 * metadata and each a new function object as root.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.util.Arrays;

/** Loads the utils namespace: days->ms, hours->ms and min->ms. */
public class utils__init {
    public static Var const__0;
    public static AFn const__1;
    public static Var const__2;
    public static Var const__3;
    public static Var const__4;
    public static AFn const__5;

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.utils__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        // Each converter casts n with RT.longCast and multiplies. days->ms of 2 is 172800000, and
        // hours->ms of 1.5 truncates to 1 hour, 3600000.
        const__2.setMeta((IPersistentMap) const__5);
        const__2.bindRoot(new utils$days__GT_ms());
        const__3.setMeta((IPersistentMap) const__5);
        const__3.bindRoot(new utils$hours__GT_ms());
        const__4.setMeta((IPersistentMap) const__5);
        const__4.bindRoot(new utils$min__GT_ms());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "galvotor.pe-host-action-collector.utils");
        const__2 = RT.var("galvotor.pe-host-action-collector.utils", "days->ms");
        const__3 = RT.var("galvotor.pe-host-action-collector.utils", "hours->ms");
        const__4 = RT.var("galvotor.pe-host-action-collector.utils", "min->ms");
        // One symbol in the tuple gives the vector [n], so all three vars document the single
        // argument n.
        const__5 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "n")))));
    }
}
