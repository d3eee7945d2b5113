/*
 * start reads :config from the service host's context, builds a Hikari pool from the :database
 * entry and migrates the schema. It then registers routes, the status callback, periodic
 * infrastructure node updates and clustered scheduling, and returns the context with :datasource,
 * :scheduler and :lock added. stop reads those three keys, so it needs the map start returned: it
 * stands the scheduler down with the lock, then closes the pool.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;
import com.codahale.metrics.MetricRegistry;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;
import galvotor.http.client.SyncHttpClient;
import galvotor.pe_host_action_collector.protocol.HostActionCollector;
import galvotor.service_host.Lifecycle;

import java.util.concurrent.locks.ReentrantLock;

/** The host action collector service that the service host starts and stops. */
public final class service$reify__31110 implements HostActionCollector, Lifecycle {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.storage", "migrate!");
    public static final Var const__1 = RT.var("galvotor.pe-host-action-collector.routes", "api-routes");
    public static final Var const__2 = RT.var("galvotor.pe-host-action-collector.metrics", "create-status-callback-fn");
    public static final Var const__3 = RT.var("galvotor.pe-host-action-collector.scheduled", "register-infra-nodes-updates");
    public static final Var const__4 = RT.var("galvotor.clustered-scheduler", "create-scheduler");
    public static final Var const__5 = RT.var("galvotor.pe-host-action-collector.scheduled", "register-clustered-handlers!");
    public static final Var const__6 = RT.var("galvotor.pe-host-action-collector.scheduled", "start-clustered-scheduling!");
    public static final Var const__7 = RT.var("galvotor.pe-host-action-collector.registration", "stand-down!");

    public Object start(Object context) {
        Object config = RT.get(context, RT.keyword(null, "config"));
        Object settings = RT.get(config, RT.keyword(null, "host-action-collector"));
        Object database = RT.get(config, RT.keyword(null, "database"));
        HikariConfig pool = new HikariConfig();
        pool.setJdbcUrl((String) RT.get(database, RT.keyword(null, "jdbc-url")));
        pool.setUsername((String) RT.get(database, RT.keyword(null, "user")));
        // -1 makes Hikari skip its initial connection attempt, so the pool is built even while the
        // database is unreachable; the first query, in migrate!, is where that shows.
        pool.setInitializationFailTimeout(-1);
        HikariDataSource datasource = new HikariDataSource(pool);
        // The clojure.java.jdbc spec shared by migrate!, the routes and app_config's :db.
        Object db = RT.map(RT.keyword(null, "datasource"), datasource);
        ((IFn) const__0.getRawRoot()).invoke(db);
        // One registry is given to both the HTTP client and the status callback, so the status
        // reports this client's requests.
        MetricRegistry registry = new MetricRegistry();
        // The :host-action-collector settings plus :db and :http-client, the keys the
        // infrastructure node update reads alongside :infra-classes and :puppetdb-url.
        Object app_config = RT.assoc(RT.assoc(settings, RT.keyword(null, "db"), db), RT.keyword(null, "http-client"), new SyncHttpClient(registry));
        ((IFn) RT.get(context, RT.keyword(null, "add-ring-handler"))).invoke(((IFn) const__1.getRawRoot()).invoke(db, this), "/host-action-collector");
        ((IFn) RT.get(context, RT.keyword(null, "register-status"))).invoke("host-action-collector",
                ((IFn) const__2.getRawRoot()).invoke(RT.get(settings, RT.keyword(null, "http-client-metrics"), true), registry));
        ((IFn) const__3.getRawRoot()).invoke(RT.get(context, RT.keyword(null, "interspaced")), app_config);
        // The clustered scheduler works on the same pool as storage.
        Object scheduler = ((IFn) const__4.getRawRoot()).invoke(datasource);
        // The lock goes to the clustered scheduling and stays in the context for stop's
        // stand-down!.
        ReentrantLock lock = new ReentrantLock();
        ((IFn) const__5.getRawRoot()).invoke(scheduler, app_config, RT.get(context, RT.keyword(null, "get-license-data")));
        ((IFn) const__6.getRawRoot()).invoke(scheduler, datasource, lock, app_config);
        return RT.assoc(RT.assoc(RT.assoc(context, RT.keyword(null, "datasource"), datasource), RT.keyword(null, "scheduler"), scheduler),
                RT.keyword(null, "lock"), lock);
    }

    /**
     * Stands the scheduler down before closing the pool it was built on.
     */
    public Object stop(Object context) {
        ((IFn) const__7.getRawRoot()).invoke(RT.get(context, RT.keyword(null, "scheduler")), RT.get(context, RT.keyword(null, "lock")));
        HikariDataSource datasource = (HikariDataSource) RT.get(context, RT.keyword(null, "datasource"));
        // A context that start never returned has no :datasource, so close is skipped.
        if (datasource != null)
            datasource.close();
        return context;
    }
}
