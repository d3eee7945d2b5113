package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;

/** A status callback (fn [level]) reporting the HTTP client metrics when http-metrics is truthy. */
public final class metrics$create_status_callback_fn extends AFunction {
    public Object invoke(Object http_metrics, Object metrics_registry) {
        return new metrics$create_status_callback_fn$fn__29927(http_metrics, metrics_registry);
    }
}
