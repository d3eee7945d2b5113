/*
 * Load step of the scheduled namespace. It binds the compiler's LOADER, refers clojure.core, and
 * then requires utils, storage, registration, the clustered scheduler and clojure.data.json, so
 * vars such as purge-events! and register-handler! can resolve before the scheduled functions run.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The scheduled namespace's loading step: refers clojure.core, requires what its functions call. */
public final class scheduled$loading__6814__auto____30508 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.pe-host-action-collector.utils");
    public static final AFn const__4 = Symbol.intern(null, "galvotor.pe-host-action-collector.storage");
    public static final AFn const__5 = Symbol.intern(null, "galvotor.pe-host-action-collector.registration");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.clustered-scheduler");
    public static final AFn const__7 = Symbol.intern(null, "clojure.data.json");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // require loads the namespaces in the listed order and skips any already recorded in
            // *loaded-libs*. Registration's own load step requires the clustered scheduler, so
            // that namespace is normally present by the time its entry is reached.
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5, const__6, const__7);
        } finally {
            Var.popThreadBindings();
        }
    }
}
