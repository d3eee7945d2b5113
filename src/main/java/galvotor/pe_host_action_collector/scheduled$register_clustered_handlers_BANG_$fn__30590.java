/*
 * Body of the summary-update job. get-license-data is called on every run, not once at
 * registration, so each update passes the licence data current at that moment, together with db,
 * to update-summaries!.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** The summary update, run once with the licence data of that moment. */
public final class scheduled$register_clustered_handlers_BANG_$fn__30590 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.storage", "update-summaries!");
    final Object db;
    final Object get_license_data;

    public scheduled$register_clustered_handlers_BANG_$fn__30590(Object db, Object get_license_data) {
        this.db = db;
        this.get_license_data = get_license_data;
    }

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(db, ((IFn) get_license_data).invoke());
    }
}
