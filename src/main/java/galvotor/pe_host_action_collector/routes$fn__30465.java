/*
 * Turns on reflection warnings for the current thread binding. Var.set throws
 * IllegalStateException when the var has no thread binding at that moment.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The routes namespace's (set! *warn-on-reflection* true). */
public final class routes$fn__30465 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "*warn-on-reflection*");

    public Object invoke() {
        return const__0.set(Boolean.TRUE);
    }
}
