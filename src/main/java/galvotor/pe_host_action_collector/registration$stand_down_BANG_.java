package galvotor.pe_host_action_collector;

import clojure.lang.*;

/**
 * Stops the scheduler, then waits, bounded, for a running registration round: true when idle,
 * false when the wait ran out or was interrupted, nil for a nil handle.
 */
public final class registration$stand_down_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "partial");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.registration", "call-with-interrupt-deferred");
    public static final Var const__2 = RT.var("galvotor.pe-host-action-collector.registration", "stop-scheduler-quietly!");
    public static final Var const__3 = RT.var("galvotor.pe-host-action-collector.registration", "await-registration-idle");
    public static final Var const__4 = RT.var("galvotor.pe-host-action-collector.registration", "registration-stop-wait-ms");

    public Object invoke(Object handle, Object lock) {
        if (handle == null)
            return null;
        IFn partial = (IFn) const__0.getRawRoot();
        IFn deferred = (IFn) const__1.getRawRoot();
        deferred.invoke(partial.invoke(const__2.getRawRoot(), handle));
        return deferred.invoke(partial.invoke(const__3.getRawRoot(), lock, const__4.getRawRoot()));
    }
}
