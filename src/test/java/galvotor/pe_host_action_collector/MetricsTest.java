/*
 * Sends three GETs to /slow, each held 30 ms by the server, and one to /fast through a
 * SyncHttpClient on a fresh registry. It then checks the status callback built from that registry:
 * /slow leads the summary with GET and count 3, /fast follows with count 1, and with reporting off
 * the status is an empty map.
 */
package galvotor.pe_host_action_collector;

import static galvotor.pe_host_action_collector.Clj.*;
import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.*;
import com.codahale.metrics.MetricRegistry;
import com.sun.net.httpserver.HttpServer;
import galvotor.http.client.SyncHttpClient;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.jupiter.api.Test;

class MetricsTest {
    @Test
    void statusCallbackReportsClientMetricsHighestAggregateFirst() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/slow"))
                try { Thread.sleep(30); } catch (InterruptedException e) { }
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MetricRegistry registry = new MetricRegistry();
        SyncHttpClient client = new SyncHttpClient(registry);
        for (int i = 0; i < 3; i++) client.get(base + "/slow");
        client.get(base + "/fast");
        // Stopped before the checks, which read only the registry.
        server.stop(0);
        IFn create = fn("metrics", "create-status-callback-fn");

        Object status = ((IFn) create.invoke(true, registry)).invoke(k("info"));
        // The running flag is compared with the keyword :true.
        assertEquals(k("true"), RT.get(status, k("is-running")));
        List<?> summary = (List<?>) RT.get(RT.get(status, k("status")), k("http-client-metrics"));
        assertEquals(2, summary.size());
        assertEquals(List.of(base + "/slow", "GET", 3L), List.of(RT.get(summary.get(0), k("url")),
                RT.get(summary.get(0), k("method")), RT.get(summary.get(0), k("count"))));
        assertEquals(List.of(base + "/fast", 1L), List.of(RT.get(summary.get(1), k("url")), RT.get(summary.get(1), k("count"))));

        assertEquals(Map.of(), RT.get(((IFn) create.invoke(false, registry)).invoke(k("info")), k("status")));
    }
}
