package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;

/** register-fn wrapped to run under lock, taken interruptibly; a nil lock is refused. */
public final class registration$guard_registration extends AFunction {
    public Object invoke(Object lock, Object register_fn) {
        if (lock == null)
            throw new IllegalArgumentException("guard-registration needs a lock");
        return new registration$guard_registration$fn__30400(lock, register_fn);
    }
}
