/*
 * Runs the scheduled and storage functions against a real Quartz scheduler on the shared pool. One
 * test lets the clustered jobs fold an event into host_days and summaries. Others check that
 * storing schedules is idempotent, reschedules changed intervals and retries failed stores, that
 * purges drop old events and inactive hosts, that infrastructure nodes are read over HTTP from a
 * local server, and that interrupts are found through exception causes.
 */
package galvotor.pe_host_action_collector;

import static galvotor.pe_host_action_collector.Clj.*;
import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.*;
import com.codahale.metrics.MetricRegistry;
import galvotor.http.client.SyncHttpClient;
import java.net.ServerSocket;
import java.time.*;
import java.util.*;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.jupiter.api.Test;
import org.quartz.*;

class ScheduledTest {
    /**
     * This is the UTC date, to match the Z timestamps built from it.
     */
    final LocalDate today = LocalDate.now(ZoneOffset.UTC);
    /**
     * JUnit makes a new instance for each test, so each test gets its own scheduler handle, which
     * starts in standby.
     */
    final Object handle = fn("galvotor.clustered-scheduler", "create-scheduler").invoke(POOL);
    final Scheduler scheduler = (Scheduler) RT.get(handle, k("scheduler"));

    @Test
    void clusteredJobsFoldEventsIntoHostDaysAndSummaries() throws Exception {
        fn("storage", "add-events!").invoke(db(), RT.vector(RT.map(k("host"), "a", k("action"), "run", k("timestamp"), today + "T00:00:00Z")));
        fn("storage", "update-infra-nodes!").invoke(DB, RT.vector("n"));
        // Every job runs every 500 ms, so each of them fires several times within the polling
        // window below.
        Object config = RT.assoc(clj("{:event-purge-frequency-ms 500 :host-day-purge-frequency-ms 500 :host-day-updates-run-frequency-ms 500"
                + " :summary-update-frequency-ms 500 :inject-missing-host-day-frequency-ms 500}"), k("db"), DB);
        ReentrantLock lock = new ReentrantLock();
        // Handlers are registered before scheduling starts because each fire looks up its handler
        // by job key, and a fire with no handler fails.
        fn("scheduled", "register-clustered-handlers!").invoke(handle, config, clj("(constantly nil)"));
        fn("scheduled", "start-clustered-scheduling!").invoke(handle, POOL, lock, config);
        // a's single event counts as one plain host with one action, and n, which has no events,
        // has to reach host_days with 0 actions and count as one infrastructure host.
        String summary = "({:hosts 1, :actions 1, :infrastructure_hosts 1, :infrastructure_actions 0})";
        String read = "select hosts, actions, infrastructure_hosts, infrastructure_actions from summaries";
        // Polls every 200 ms for at most 100 rounds (about 20 s); the asserts below then report
        // the last state read.
        for (int i = 0; i < 100 && !summary.equals(sql(read)); i++)
            Thread.sleep(200);
        fn("registration", "stand-down!").invoke(handle, lock);
        assertEquals(summary, sql(read));
        assertEquals("({:host \"a\", :actions 1} {:host \"n\", :actions 0})", sql("select host, actions from host_days order by host"));
    }

    @Test
    void storesFiveSchedulesOnceAndReschedulesChanges() throws Exception {
        IFn store = fn("scheduled", "store-clustered-schedules!");
        Object config = clj("{:summary-update-frequency-ms 1000}");
        // Storing must give true and leave one SimpleTrigger in group
        // action-collector-scheduled-jobs for each keyword of clustered-job-intervals, repeating
        // at that keyword's interval.
        assertEquals(true, store.invoke(handle, config));
        for (Object job : (Iterable<?>) fn("scheduled", "clustered-job-intervals").invoke(config))
            assertEquals(((Map.Entry<?, ?>) job).getValue(), ((SimpleTrigger) scheduler.getTrigger(new TriggerKey(
                    ((Keyword) ((Map.Entry<?, ?>) job).getKey()).getName(), "action-collector-scheduled-jobs"))).getRepeatInterval());
        TriggerKey summary = new TriggerKey("summary-update", "action-collector-scheduled-jobs");
        Date stored = scheduler.getTrigger(summary).getStartTime();
        // Storing again with the same interval must leave the trigger as it was, so its start time
        // does not move.
        assertEquals(true, store.invoke(handle, config));
        assertEquals(stored, scheduler.getTrigger(summary).getStartTime());
        assertEquals(true, store.invoke(handle, clj("{:summary-update-frequency-ms 2000}")));
        assertEquals(2000L, ((SimpleTrigger) scheduler.getTrigger(summary)).getRepeatInterval());

        // reconcile! is redefined to throw on its first two calls; store-clustered-schedules! must
        // still call it 5 times in all and then throw the first failure, "store 1".
        assertEquals("[\"store 1\" 5]", RT.printString(((IFn) clj("(fn [store handle config] (let [real galvotor.clustered-scheduler/reconcile!"
                + " calls (atom 0)] (with-redefs [galvotor.clustered-scheduler/reconcile! #(if (< (swap! calls inc) 3)"
                + " (throw (IllegalStateException. (str \"store \" @calls))) (real %1 %2))] (try (store handle config)"
                + " (catch IllegalStateException e [(.getMessage e) @calls])))))")).invoke(store, handle, config)));
        scheduler.shutdown();
    }

    @Test
    void purgesDropOldEventsAndInactiveHosts() {
        // The two events are one second apart, on either side of the UTC midnight that starts
        // yesterday, and exactly one of them must survive purge-events!.
        fn("storage", "add-events!").invoke(db(), RT.vector(RT.map(k("host"), "a", k("action"), "run", k("timestamp"), today.minusDays(2) + "T23:59:59Z"),
                RT.map(k("host"), "a", k("action"), "run", k("timestamp"), today.minusDays(1) + "T00:00:00Z")));
        fn("storage", "purge-events!").invoke(DB);
        assertEquals("({:count 1})", sql("select count(*) from events"));

        // The period is read from its var, so the dates below follow its current value.
        long days = (Long) ((Var) fn("scheduled", "inactive-node-purge-period-days")).deref();
        String old = today.minusDays(days + 1).toString();
        // gone has one day just past the period; kept has one such day plus one exactly at the
        // period, and keeps both rows, so purge-host-days! drops whole hosts that have no day
        // within the period.
        sql("insert into host_days values ('gone', ?::date, 1), ('kept', ?::date, 1), ('kept', ?::date, 1)", old, old, today.minusDays(days).toString());
        fn("storage", "purge-host-days!").invoke(DB, days);
        assertEquals("({:host \"kept\", :count 2})", sql("select host, count(*) from host_days group by host"));
    }

    @Test
    void infrastructureNodesComeFromPuppetDB() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket frees it for the server.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        galvotor.puppetdb.Main.main(new String[] {String.valueOf(port), "stubs/puppetdb-resources.json"});
        MetricRegistry registry = new MetricRegistry();
        String url = "http://127.0.0.1:" + port;
        // The interval function calls f at once, so the update has finished before the asserts
        // run.
        fn("scheduled", "register-infra-nodes-updates").invoke(clj("(fn [interval f] (f))"), RT.map(k("db"), db(), k("http-client"),
                new SyncHttpClient(registry), k("puppetdb-url"), url, k("infra-classes"), RT.vector("Role::Primary", "Role::Compiler")));
        assertEquals("({:host \"compiler1.example.test\"} {:host \"primary.example.test\"})", sql("select host from infra_nodes order by host"));
        Set<Object> urls = new HashSet<>();
        // Each request is timed in registry under its url, so the urls show one query per class,
        // with :: encoded as %3A%3A.
        for (Object timer : (Iterable<?>) fn("metrics", "http-client-metrics-summary").invoke(registry))
            urls.add(RT.get(timer, k("url")));
        url += "/pdb/query/v4/resources/Class/Role%3A%3A";
        assertEquals(Set.of(url + "Compiler", url + "Primary"), urls);
    }

    @Test
    void interruptedByLooksThroughCauses() {
        IFn interruptedBy = fn("scheduled", "interrupted-by?");
        // The InterruptedException sits two causes deep and still has to be found.
        assertEquals(true, interruptedBy.invoke(new IllegalStateException(new RuntimeException(new InterruptedException()))));
        assertEquals(false, interruptedBy.invoke(new IllegalStateException()));
    }
}
