/*
 * The cutoff is computed in the database as midnight UTC of yesterday's UTC date; events strictly
 * before it are deleted, so yesterday's and today's events stay.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Deletes the events from before yesterday (UTC). */
public final class storage$purge_events_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");

    public Object invoke(Object db) {
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector("delete from events where occurred_at < ((now() at time zone 'UTC')::date - 1)::timestamp at time zone 'UTC'"));
    }
}
