/*
 * Builds the vector that the status callback reports. It scans every timer in the registry,
 * converts only the URL-and-method client timers into maps through the
 * calculate-metrics-from-timer var, and orders them.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;
import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import galvotor.http.client.UrlAndMethodClientTimer;

import java.util.ArrayList;
import java.util.Comparator;

/** The metrics of every UrlAndMethodClientTimer in the registry, highest :aggregate first. */
public final class metrics$http_client_metrics_summary extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.metrics", "calculate-metrics-from-timer");
    public static final Keyword const__1 = RT.keyword(null, "aggregate");

    public Object invoke(Object metrics_registry) {
        ArrayList<Object> summary = new ArrayList<>();
        // Timers of other kinds are skipped, so an empty registry, or one with no client timers,
        // yields [].
        for (Timer timer : ((MetricRegistry) metrics_registry).getTimers().values())
            if (timer instanceof UrlAndMethodClientTimer)
                summary.add(((IFn) const__0.getRawRoot()).invoke(timer));
        // Negating the aggregate sorts in descending order: aggregates 80, 300 and 5 come out as
        // 300, 80, 5. List.sort is stable, so ties keep registry order.
        summary.sort(Comparator.comparingLong(m -> -RT.longCast(RT.get(m, const__1))));
        return PersistentVector.create(summary);
    }
}
