package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Per UTC day, oldest first: the hosts with a host-day and their actions. */
public final class storage$get_usage extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "query");

    public Object invoke(Object db) {
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector("select date, count(*) as hosts, sum(actions) as actions from host_days group by date order by date"));
    }
}
