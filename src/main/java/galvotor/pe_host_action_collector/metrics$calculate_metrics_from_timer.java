/*
 * Turns one URL-and-method client timer into a Clojure map under the keywords declared below. The
 * summary function calls it through the calculate-metrics-from-timer var for each matching timer,
 * then sorts the maps by :aggregate.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;
import galvotor.http.client.UrlAndMethodClientTimer;

import java.util.concurrent.TimeUnit;

/** A client timer's url, method, count, mean in whole milliseconds, and count times mean. */
public final class metrics$calculate_metrics_from_timer extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "url");
    public static final Keyword const__1 = RT.keyword(null, "method");
    public static final Keyword const__2 = RT.keyword(null, "count");
    public static final Keyword const__3 = RT.keyword(null, "mean");
    public static final Keyword const__4 = RT.keyword(null, "aggregate");

    public Object invoke(Object timer) {
        UrlAndMethodClientTimer t = (UrlAndMethodClientTimer) timer;
        long count = t.getCount();
        // The snapshot mean is a double in nanoseconds. The cast truncates it before conversion,
        // and toMillis truncates again, so a mean of 2,999,999.7 ns becomes 2 ms.
        long mean = TimeUnit.NANOSECONDS.toMillis((long) t.getSnapshot().getMean());
        // :aggregate is count times the truncated mean. For example, 40 calls at 2 ms give 80,
        // which is an estimate of total milliseconds and runs slightly low because of the
        // truncation.
        return RT.mapUniqueKeys(const__0, t.getUrl(), const__1, t.getMethod(), const__2, count, const__3, mean, const__4, count * mean);
    }
}
