// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import org.quartz.*;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.utils.*;

import java.nio.charset.StandardCharsets;
import java.sql.*;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import javax.sql.DataSource;

/**
 * A handle {:scheduler :handlers :registration} on a Quartz scheduler in standby whose clustered
 * job store is on datasource; Quartz's tables are created when they are missing.
 */
public final class clustered_scheduler$create_scheduler extends AFunction {
    public static final Keyword SCHEDULER = RT.keyword(null, "scheduler");
    public static final Keyword HANDLERS = RT.keyword(null, "handlers");
    public static final Keyword REGISTRATION = RT.keyword(null, "registration");

    public Object invoke(Object datasource) {
        DataSource ds = (DataSource) datasource;
        String name = "cs-" + System.identityHashCode(ds);
        try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
            if (!c.getMetaData().getTables(null, null, "qrtz_job_details", null).next())
                st.execute(new String(Scheduler.class.getResourceAsStream("/org/quartz/impl/jdbcjobstore/tables_postgres.sql")
                        .readAllBytes(), StandardCharsets.UTF_8));
            DBConnectionManager.getInstance().addConnectionProvider(name, new ConnectionProvider() {
                public Connection getConnection() throws SQLException {
                    return ds.getConnection();
                }

                public void shutdown() {
                }

                public void initialize() {
                }
            });
            Properties p = new Properties();
            p.setProperty("org.quartz.scheduler.instanceName", "galvotor-clustered-scheduler");
            p.setProperty("org.quartz.scheduler.instanceId", "AUTO");
            p.setProperty("org.quartz.threadPool.threadCount", "3");
            p.setProperty("org.quartz.jobStore.class", "org.quartz.impl.jdbcjobstore.JobStoreTX");
            p.setProperty("org.quartz.jobStore.driverDelegateClass", "org.quartz.impl.jdbcjobstore.PostgreSQLDelegate");
            p.setProperty("org.quartz.jobStore.isClustered", "true");
            p.setProperty("org.quartz.jobStore.dataSource", name);
            Scheduler scheduler = new StdSchedulerFactory(p).getScheduler();
            ConcurrentHashMap<JobKey, IFn> handlers = new ConcurrentHashMap<>();
            // The stored job class is only a name: each fire runs the handler registered on this node.
            scheduler.setJobFactory((bundle, s) -> {
                IFn f = handlers.get(bundle.getJobDetail().getKey());
                if (f == null)
                    throw new SchedulerException("No handler for " + bundle.getJobDetail().getKey());
                return context -> f.invoke(context.getMergedJobDataMap());
            });
            return RT.map(SCHEDULER, scheduler, HANDLERS, handlers, REGISTRATION, new AtomicReference<>());
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
