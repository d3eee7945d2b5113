/*
 * Builds the set of infrastructure nodes from PuppetDB: for each class title under :infra-classes
 * it GETs that Class's v4 resources through the config's SyncHttpClient, parses the JSON reply and
 * gathers each resource's certname, then hands :db and the set to update-infra-nodes!. Any
 * exception, from a request, the parse or the store, is logged and swallowed. A failed query
 * therefore skips the store, and the nodes stored last time stay.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;
import galvotor.http.client.SyncHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;

/** Stores the certnames of the nodes that PuppetDB lists for the :infra-classes as infrastructure. */
public final class scheduled$register_infra_nodes_updates$fn__30520 extends AFunction {
    /**
     * store-clustered-schedules! also writes its job log lines through this logger.
     */
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-host-action-collector.scheduled");
    public static final Var const__0 = RT.var("clojure.data.json", "read-str");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.storage", "update-infra-nodes!");
    public static final Keyword const__2 = RT.keyword(null, "infra-classes");
    public static final Keyword const__3 = RT.keyword(null, "http-client");
    public static final Keyword const__4 = RT.keyword(null, "puppetdb-url");
    public static final Keyword const__5 = RT.keyword(null, "db");
    final Object config;

    public scheduled$register_infra_nodes_updates$fn__30520(Object config) {
        this.config = config;
    }

    public Object invoke() {
        try {
            // A set, so a certname listed under two classes is stored once, in first-seen order.
            LinkedHashSet<Object> hosts = new LinkedHashSet<>();
            for (Object title : (Iterable<?>) RT.get(config, const__2)) {
                String resources = ((SyncHttpClient) RT.get(config, const__3)).get(RT.get(config, const__4)
                        + "/pdb/query/v4/resources/Class/" + URLEncoder.encode((String) title, StandardCharsets.UTF_8));
                // read-str with no key function yields maps with string keys, hence the lookup by
                // "certname" rather than by a keyword.
                for (Object resource : (Iterable<?>) ((IFn) const__0.getRawRoot()).invoke(resources))
                    hosts.add(RT.get(resource, "certname"));
            }
            ((IFn) const__1.getRawRoot()).invoke(RT.get(config, const__5), hosts);
        } catch (Exception e) {
            log.warn("Updating the infrastructure nodes from PuppetDB failed; the next interval tries again", e);
        }
        return null;
    }
}
