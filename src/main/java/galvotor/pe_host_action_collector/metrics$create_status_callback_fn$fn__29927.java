/*
 * Closure returned by create-status-callback-fn that captures the http-metrics flag and a metrics
 * registry. Each call builds a fresh status map, so the client metrics summary is recomputed on
 * every status request.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The status callback: running, with the client metrics summary when they are wanted. */
public final class metrics$create_status_callback_fn$fn__29927 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.metrics", "http-client-metrics-summary");
    public static final Keyword const__1 = RT.keyword(null, "is-running");
    public static final Keyword const__2 = RT.keyword(null, "true");
    public static final Keyword const__3 = RT.keyword(null, "status");
    public static final Keyword const__4 = RT.keyword(null, "http-client-metrics");
    final Object http_metrics;
    final Object metrics_registry;

    public metrics$create_status_callback_fn$fn__29927(Object http_metrics, Object metrics_registry) {
        this.http_metrics = http_metrics;
        this.metrics_registry = metrics_registry;
    }

    /**
     * level is not read; every level gets the same map.
     */
    public Object invoke(Object level) {
        // Truthiness follows Clojure rules: nil and false give an empty status map, and any other
        // value, including 0, triggers the summary call through the var.
        Object status = RT.booleanCast(http_metrics)
                ? RT.mapUniqueKeys(const__4, ((IFn) const__0.getRawRoot()).invoke(metrics_registry))
                : PersistentArrayMap.EMPTY;
        // The :is-running value is the keyword :true, not the boolean true, so code that compares
        // it with a boolean will not match.
        return RT.mapUniqueKeys(const__1, const__2, const__3, status);
    }
}
