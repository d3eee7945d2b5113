package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The protocol var's defonce: binds HostActionCollector to {} unless it already has a root. */
public final class protocol$fn__29935 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.protocol", "HostActionCollector");

    public Object invoke() {
        if (!const__0.hasRoot())
            const__0.bindRoot(PersistentArrayMap.EMPTY);
        return const__0;
    }
}
