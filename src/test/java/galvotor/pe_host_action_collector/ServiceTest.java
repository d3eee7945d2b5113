/*
 * Starts the service's Lifecycle with config.edn and with callbacks that record whatever it
 * registers. The test then calls the mounted ring handler and the status callback, and finally
 * stops the service and checks that its data source is closed.
 */
package galvotor.pe_host_action_collector;

import static galvotor.pe_host_action_collector.Clj.*;
import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.*;
import com.zaxxer.hikari.HikariDataSource;
import galvotor.service_host.Lifecycle;
import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class ServiceTest {
    @Test
    void startServesAndStops() throws Exception {
        Clj.db();
        Map<Object, Object> given = new HashMap<>();
        // Each registration is stored under its String argument: handler and path for
        // add-ring-handler, name and callback for register-status; the interspaced call has no
        // String and is stored under "interspaced".
        AFn keep = new AFn() {
            public Object invoke(Object a, Object b) {
                return a instanceof String ? given.put(a, b) : b instanceof String ? given.put(b, a) : given.put("interspaced", b);
            }
        };
        Lifecycle service = (Lifecycle) ((Var) fn("service", "host-action-collector-service")).deref();
        Object context = service.start(RT.map(k("config"), EdnReader.readString(Files.readString(Path.of("config.edn")), PersistentArrayMap.EMPTY),
                k("add-ring-handler"), keep, k("register-status"), keep, k("interspaced"), keep, k("get-license-data"), null));
        IFn api = (IFn) given.get("/host-action-collector");
        assertEquals("{\"added\":1}", RT.get(request(api, "post", "/v1/events",
                "[{\"host\":\"a\",\"action\":\"run\",\"timestamp\":\"2026-12-16T00:00:00Z\"}]"), k("body")));
        assertEquals("[]", RT.get(request(api, "get", "/v1/summary", ""), k("body")));
        assertEquals(k("true"), RT.get(((IFn) given.get("host-action-collector")).invoke(k("info")), k("is-running")));
        assertTrue(given.get("interspaced") instanceof IFn);

        // stop must hand back the context that start returned.
        assertSame(context, service.stop(context));
        assertTrue(((HikariDataSource) RT.get(context, k("datasource"))).isClosed());
    }
}
