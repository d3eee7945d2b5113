package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Replaces the infrastructure nodes with hosts, in one transaction. */
public final class storage$update_infra_nodes_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "db-transaction*");

    public Object invoke(Object db, Object hosts) {
        return ((IFn) const__0.getRawRoot()).invoke(db, new storage$update_infra_nodes_BANG_$fn__30160(hosts));
    }
}
