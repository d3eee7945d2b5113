/*
 * Runs inside db-transaction* on its connection t_con: it sets statement_timeout for this
 * transaction, then recounts events per host and UTC date and upserts the counts into host_days.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The host-day update's transaction body. */
public final class storage$update_host_days_BANG_$fn__30140 extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "query");
    public static final Var const__1 = RT.var("clojure.java.jdbc", "execute!");
    final Object run_frequency_ms;

    public storage$update_host_days_BANG_$fn__30140(Object run_frequency_ms) {
        this.run_frequency_ms = run_frequency_ms;
    }

    /**
     * With true as its third argument, set_config lasts only until the transaction ends; a plain
     * number is read as milliseconds, so 60000 means one minute.
     */
    public Object invoke(Object t_con) {
        ((IFn) const__0.getRawRoot()).invoke(t_con, RT.vector("select set_config('statement_timeout', ?, true)", String.valueOf(run_frequency_ms)));
        // excluded.actions replaces the stored count instead of adding to it, so a rerun gives the
        // same result, and days already purged from events keep their last count.
        return ((IFn) const__1.getRawRoot()).invoke(t_con, RT.vector("insert into host_days (host, date, actions)"
                + " select host, (occurred_at at time zone 'UTC')::date, count(*) from events group by 1, 2"
                + " on conflict (host, date) do update set actions = excluded.actions"));
    }
}
