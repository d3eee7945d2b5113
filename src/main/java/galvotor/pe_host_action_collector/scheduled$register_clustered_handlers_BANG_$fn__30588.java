package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/** A job handler: runs its job once, ignoring the fire's data. */
public final class scheduled$register_clustered_handlers_BANG_$fn__30588 extends AFunction {
    final Object run_once;

    public scheduled$register_clustered_handlers_BANG_$fn__30588(Object run_once) {
        this.run_once = run_once;
    }

    public Object invoke(Object _data) {
        return ((IFn) run_once).invoke();
    }
}
