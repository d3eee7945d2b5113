package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;

/** The ring handler of the API, below its mount point. */
public final class routes$api_routes extends AFunction {
    public Object invoke(Object db, Object consumer_service) {
        return new routes$api_routes$fn__30470(db);
    }
}
