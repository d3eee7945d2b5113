/*
 * Left-joins host_days to infra_nodes by host, then per day counts and sums the rows with no infra
 * match apart from those with one. A nil :start binds null, which coalesce turns into '-infinity',
 * so then no day is left out.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/**
 * Upserts a summaries row per day of host_days, infrastructure nodes counted apart; days before
 * the licence's :start are left out.
 */
public final class storage$update_summaries_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");

    public Object invoke(Object db, Object license_data) {
        // For example, one day with host a at 2 actions and infra node b at 5 yields hosts 1,
        // actions 2, infrastructure_hosts 1 and infrastructure_actions 5; coalesce turns an empty
        // sum into 0.
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector("insert into summaries select d.date, count(*) filter (where i.host is null),"
                + " coalesce(sum(d.actions) filter (where i.host is null), 0), count(i.host),"
                + " coalesce(sum(d.actions) filter (where i.host is not null), 0)"
                + " from host_days d left join infra_nodes i using (host) where d.date >= coalesce(?::date, '-infinity')"
                + " group by d.date on conflict (date) do update set hosts = excluded.hosts, actions = excluded.actions,"
                + " infrastructure_hosts = excluded.infrastructure_hosts, infrastructure_actions = excluded.infrastructure_actions",
                RT.get(license_data, RT.keyword(null, "start"))));
    }
}
