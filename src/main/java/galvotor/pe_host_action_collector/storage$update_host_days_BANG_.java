package galvotor.pe_host_action_collector;

import clojure.lang.*;

/**
 * Upserts a host-day for every host and UTC day in events, its actions the day's event count, in
 * one transaction whose statement_timeout is run-frequency-ms.
 */
public final class storage$update_host_days_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "db-transaction*");

    public Object invoke(Object db, Object run_frequency_ms) {
        return ((IFn) const__0.getRawRoot()).invoke(db, new storage$update_host_days_BANG_$fn__30140(run_frequency_ms));
    }
}
