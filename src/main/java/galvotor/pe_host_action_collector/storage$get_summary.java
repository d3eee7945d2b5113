/*
 * One select through clojure.java.jdbc/query, which returns each row as a map keyed by column
 * keyword.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The summaries rows, oldest first. */
public final class storage$get_summary extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "query");

    public Object invoke(Object db) {
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector("select * from summaries order by date"));
    }
}
