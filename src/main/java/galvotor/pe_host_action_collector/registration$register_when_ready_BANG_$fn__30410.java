/*
 * Body of each registration round. register-when-ready! wraps it in guard-registration, so it
 * always runs while holding the lock.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** One registration round: register!, and only when it is done, start scheduling. */
public final class registration$register_when_ready_BANG_$fn__30410 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "start-scheduling!");
    final Object handle;
    final Object register_BANG_;

    public registration$register_when_ready_BANG_$fn__30410(Object handle, Object register_BANG_) {
        this.handle = handle;
        this.register_BANG_ = register_BANG_;
    }

    public Object invoke() {
        Object done = ((IFn) register_BANG_).invoke();
        // A nil or false result from register! means registration is not done. That value is
        // returned unchanged and start-scheduling! is not called.
        if (!RT.booleanCast(done))
            return done;
        ((IFn) const__0.getRawRoot()).invoke(handle);
        // Once register! returns a truthy value, the result is true whatever that value was; a
        // count of 3, for example, yields true.
        return Boolean.TRUE;
    }
}
