/*
 * Load step of the registration namespace. It binds the compiler's LOADER to this class's class
 * loader, refers clojure.core, then requires the clustered scheduler namespace whose vars, such as
 * when-ready! and stop-scheduler, the registration functions resolve.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The registration namespace's loading step: refers clojure.core, requires the clustered scheduler. */
public final class registration$loading__6814__auto____29938 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.clustered-scheduler");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // That namespace has to be loaded before those vars are invoked. The result of require
            // is what gets returned.
            return ((IFn) const__2.getRawRoot()).invoke(const__3);
        } finally {
            Var.popThreadBindings();
        }
    }
}
