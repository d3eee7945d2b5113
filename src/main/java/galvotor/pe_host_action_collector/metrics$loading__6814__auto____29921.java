/*
 * Runs when the metrics namespace loads. With the compiler's LOADER bound to this class's class
 * loader, it refers the public clojure.core vars into the namespace.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The metrics namespace's loading step: refers clojure.core. */
public final class metrics$loading__6814__auto____29921 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // The binding is pushed before refer runs and popped in finally, so the thread's binding
        // stack stays balanced even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) const__0.getRawRoot()).invoke(const__1);
        } finally {
            Var.popThreadBindings();
        }
    }
}
