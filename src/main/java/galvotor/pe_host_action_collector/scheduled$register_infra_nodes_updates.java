/*
 * Reads the interval, falling back to the default var's root value, builds the update closure over
 * config and returns whatever interspaced returns for that pair.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Has interspaced run the infrastructure node update every infra-nodes-update-frequency-ms. */
public final class scheduled$register_infra_nodes_updates extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.scheduled", "default-infra-nodes-update-frequency-ms");

    public Object invoke(Object interspaced, Object config) {
        // The default applies only when the key is absent.
        Object interval = RT.get(config, RT.keyword(null, "infra-nodes-update-frequency-ms"), const__0.getRawRoot());
        return ((IFn) interspaced).invoke(interval, new scheduled$register_infra_nodes_updates$fn__30520(config));
    }
}
