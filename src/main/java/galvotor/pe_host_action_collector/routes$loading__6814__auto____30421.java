/*
 * Load step of the routes namespace. It binds the compiler's LOADER, refers clojure.core, then
 * requires storage and clojure.data.json, the namespaces whose vars the handlers resolve, such as
 * add-events!, get-usage and read-str.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The routes namespace's loading step: refers clojure.core, requires storage and clojure.data.json. */
public final class routes$loading__6814__auto____30421 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.pe-host-action-collector.storage");
    public static final AFn const__4 = Symbol.intern(null, "clojure.data.json");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // A single require loads both namespaces in the listed order, and its result is
            // returned.
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4);
        } finally {
            Var.popThreadBindings();
        }
    }
}
