package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Adds today's (UTC) host-day, with 0 actions, for each infrastructure node that has none. */
public final class storage$inject_missing_host_days_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");

    public Object invoke(Object db) {
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector("insert into host_days (host, date, actions) select host, (now() at time zone 'UTC')::date, 0"
                + " from infra_nodes on conflict do nothing"));
    }
}
