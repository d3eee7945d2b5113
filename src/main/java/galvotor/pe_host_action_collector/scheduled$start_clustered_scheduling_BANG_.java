/*
 * Partially applies store-clustered-schedules! to scheduler and app_config, giving a function that
 * stores the schedules when called with no further arguments. It passes that function with
 * scheduler, datasource and lock to register-when-ready! and returns that call's result.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Stores the clustered jobs and leaves standby from background rounds guarded by lock. */
public final class scheduled$start_clustered_scheduling_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.registration", "register-when-ready!");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.scheduled", "store-clustered-schedules!");
    public static final Var const__2 = RT.var("clojure.core", "partial");

    public Object invoke(Object scheduler, Object datasource, Object lock, Object app_config) {
        Object store = ((IFn) const__2.getRawRoot()).invoke(const__1.getRawRoot(), scheduler, app_config);
        return ((IFn) const__0.getRawRoot()).invoke(scheduler, datasource, lock, store);
    }
}
