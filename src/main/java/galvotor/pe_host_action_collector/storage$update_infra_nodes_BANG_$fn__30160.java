/*
 * Runs inside db-transaction* on t_con: it deletes every infra_nodes row, then inserts one [host]
 * row per element of hosts, so the delete and the inserts commit or roll back together.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.util.ArrayList;

/** The infrastructure node replacement's transaction body. */
public final class storage$update_infra_nodes_BANG_$fn__30160 extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");
    public static final Var const__1 = RT.var("clojure.java.jdbc", "insert-multi!");
    public static final Keyword const__2 = RT.keyword(null, "infra_nodes");
    public static final Keyword const__3 = RT.keyword(null, "host");
    final Object hosts;

    public storage$update_infra_nodes_BANG_$fn__30160(Object hosts) {
        this.hosts = hosts;
    }

    public Object invoke(Object t_con) {
        ((IFn) const__0.getRawRoot()).invoke(t_con, RT.vector("delete from infra_nodes"));
        ArrayList<Object> rows = new ArrayList<>();
        for (Object host : (Iterable<?>) hosts)
            rows.add(RT.vector(host));
        // An empty hosts only clears the table and returns nil, without calling insert-multi!.
        return rows.isEmpty() ? null : ((IFn) const__1.getRawRoot()).invoke(t_con, const__2, RT.vector(const__3), rows);
    }
}
