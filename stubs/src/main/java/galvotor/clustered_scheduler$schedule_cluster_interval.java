// Stand-in for the clustered scheduler library ("cs"), which no registry here serves: Quartz with a
// clustered JDBC job store in PostgreSQL.
package galvotor;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** A repeating schedule of the job key in group every :interval-ms of opts. */
public final class clustered_scheduler$schedule_cluster_interval extends AFunction {
    public static final Keyword INTERVAL = RT.keyword(null, "interval-ms");
    public static final Keyword MISFIRE = RT.keyword(null, "misfire");
    public static final Keyword NEXT_WITH_REMAINING_COUNT = RT.keyword(null, "next-with-remaining-count");

    public Object invoke(Object group, Object key, Object opts) {
        return RT.map(RT.keyword(null, "group"), group, RT.keyword(null, "key"), key,
                INTERVAL, RT.get(opts, INTERVAL), MISFIRE, RT.get(opts, MISFIRE, NEXT_WITH_REMAINING_COUNT));
    }
}
