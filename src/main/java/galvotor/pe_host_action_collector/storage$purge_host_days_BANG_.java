package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Deletes the host-days of hosts whose latest host-day is more than inactive-days old. */
public final class storage$purge_host_days_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");

    public Object invoke(Object db, Object inactive_days) {
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector("delete from host_days where host in (select host from host_days group by host"
                + " having max(date) < (now() at time zone 'UTC')::date - ?::int)", inactive_days));
    }
}
