/*
 * Records the registration namespace as loaded by commuting conj into the ref bound to
 * *loaded-libs*, so a later require skips reloading it.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Adds the registration namespace to clojure.core/*loaded-libs*. */
public final class registration$fn__30396 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = RT.var("clojure.core", "conj");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.pe-host-action-collector.registration");

    public Object invoke() {
        // .get() yields the ref held by *loaded-libs*. conj into its set is idempotent, so a
        // repeated symbol changes nothing.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.get(), const__2.getRawRoot(), const__3);
    }
}
