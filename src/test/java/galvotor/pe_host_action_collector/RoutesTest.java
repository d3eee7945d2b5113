/*
 * Sends in-memory requests to the ring handler that api-routes builds over the test database.
 * Events posted to /v1/events only show up in /v1/usage and /v1/summary after the storage update
 * functions have folded them, and malformed bodies and unknown routes must give JSON error
 * responses.
 */
package galvotor.pe_host_action_collector;

import static galvotor.pe_host_action_collector.Clj.*;
import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.*;
import org.junit.jupiter.api.Test;

class RoutesTest {
    final Object db = Clj.db();
    final IFn api = (IFn) fn("routes", "api-routes").invoke(db, null);

    void check(long status, String body, Object response) {
        assertEquals(status, RT.get(response, k("status")));
        assertEquals(body, RT.get(response, k("body")));
    }

    static String event(String host, String timestamp) {
        return "{\"host\":\"" + host + "\",\"action\":\"run\",\"timestamp\":\"" + timestamp + "\"}";
    }

    @Test
    void postedEventsAreReadAsUsageAndSummaries() {
        // 10:00+01:00 is 09:00 UTC, so the three events fall as one (host a) on 2026-12-15 and two
        // (hosts a and b) on 2026-12-16.
        check(200, "{\"added\":3}", request(api, "post", "/v1/events", "[" + event("a", "2026-12-15T23:59:00Z") + ","
                + event("a", "2026-12-16T00:01:00Z") + "," + event("b", "2026-12-16T10:00:00+01:00") + "]"));
        fn("storage", "update-host-days!").invoke(db, 60000L);
        check(200, "[{\"date\":\"2026-12-15\",\"hosts\":1,\"actions\":1},{\"date\":\"2026-12-16\",\"hosts\":2,\"actions\":2}]",
                request(api, "get", "/v1/usage", ""));

        // With b marked as infrastructure, b's day-16 action leaves the plain counts (2 becomes 1)
        // and shows up under infrastructure.
        fn("storage", "update-infra-nodes!").invoke(db, RT.vector("b"));
        fn("storage", "update-summaries!").invoke(db, null);
        check(200, "[{\"date\":\"2026-12-15\",\"hosts\":1,\"actions\":1,\"infrastructure\":{\"hosts\":0,\"actions\":0}},"
                + "{\"date\":\"2026-12-16\",\"hosts\":1,\"actions\":1,\"infrastructure\":{\"hosts\":1,\"actions\":1}}]",
                request(api, "get", "/v1/summary", ""));
    }

    @Test
    void badRequestsAreRefused() {
        // The bodies are an empty array, an object, a blank host, a missing action, an unparsable
        // timestamp and truncated JSON; each must be refused with status 400 and an error object.
        for (String body : new String[] {"[]", "{}", "[" + event(" ", "2026-12-16T00:00:00Z") + "]",
                "[{\"host\":\"a\",\"timestamp\":\"2026-12-16T00:00:00Z\"}]", "[" + event("a", "yesterday") + "]", "[{\"host\":"}) {
            Object response = request(api, "post", "/v1/events", body);
            assertEquals(400L, RT.get(response, k("status")), body);
            assertTrue(((String) RT.get(response, k("body"))).startsWith("{\"error\":"), body);
        }
        check(404, "{\"error\":\"not found\"}", request(api, "get", "/v1/events", ""));
    }
}
