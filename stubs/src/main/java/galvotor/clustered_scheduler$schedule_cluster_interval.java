// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;

/** A repeating schedule of the job key in group every :interval-ms of opts; only :misfire's default is supported. */
public final class clustered_scheduler$schedule_cluster_interval extends AFunction {
    public static final Keyword INTERVAL = RT.keyword(null, "interval-ms");

    public Object invoke(Object group, Object key, Object opts) {
        return RT.map(RT.keyword(null, "group"), group, RT.keyword(null, "key"), key,
                INTERVAL, RT.get(opts, INTERVAL), RT.keyword(null, "misfire"), RT.get(opts, RT.keyword(null, "misfire"), RT.keyword(null, "next-with-remaining-count")));
    }
}
