/*
 * Wraps the round in guard-registration with the given lock and passes it to when-ready!, together
 * with the handle, the datasource and the value of the readiness timeout var. When rounds run is
 * left to when-ready!.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Runs register! and then starts scheduling from background rounds once datasource is ready. */
public final class registration$register_when_ready_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "when-ready!");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.registration", "datasource-ready-timeout-ms");
    public static final Var const__2 = RT.var("galvotor.pe-host-action-collector.registration", "guard-registration");

    public Object invoke(Object handle, Object datasource, Object lock, Object register_BANG_) {
        // The argument checks run before anything is built, so a nil argument fails at once with
        // IllegalArgumentException instead of failing inside a later round.
        if (datasource == null || lock == null)
            throw new IllegalArgumentException("register-when-ready! needs a datasource and a lock");
        Object round = ((IFn) const__2.getRawRoot()).invoke(lock, new registration$register_when_ready_BANG_$fn__30410(handle, register_BANG_));
        // Returns whatever when-ready! returns.
        return ((IFn) const__0.getRawRoot()).invoke(handle, datasource, const__1.getRawRoot(), round);
    }
}
