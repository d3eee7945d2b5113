/*
 * Checks every event before storing any, so one bad event rejects the whole batch and add-events!
 * is never called. The first failure by index is the one reported. Responses are maps with a long
 * :status and a :body map; the API handler encodes them as JSON afterwards.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * Stores a parsed JSON body of events, a non-empty array of objects with non-blank host and
 * action strings and an ISO-8601 timestamp: 200 with the count added, else 400 with the error.
 */
public final class routes$handle_add_events extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-host-action-collector.storage", "add-events!");
    public static final Keyword const__1 = RT.keyword(null, "status");
    public static final Keyword const__2 = RT.keyword(null, "body");
    public static final Keyword const__3 = RT.keyword(null, "error");
    public static final Keyword const__4 = RT.keyword(null, "added");
    public static final Keyword const__5 = RT.keyword(null, "host");
    public static final Keyword const__6 = RT.keyword(null, "action");
    public static final Keyword const__7 = RT.keyword(null, "timestamp");

    public Object invoke(Object db, Object body) {
        // A body that is not a list, such as a JSON object parsed into a map, and an empty list
        // both get the same error. Because this check comes first, the loop's cast to List is
        // always valid.
        String error = body instanceof List && !((List<?>) body).isEmpty() ? null : "expected a non-empty array of events";
        // The loop stops at the first invalid event. With three events where index 1 lacks :host,
        // the error names event 1 and event 2 is never checked.
        for (int i = 0; error == null && i < ((List<?>) body).size(); i++)
            error = invalid(i, ((List<?>) body).get(i));
        if (error != null)
            return RT.mapUniqueKeys(const__1, 400L, const__2, RT.mapUniqueKeys(const__3, error));
        // :added carries whatever add-events! returns for the validated list.
        return RT.mapUniqueKeys(const__1, 200L, const__2, RT.mapUniqueKeys(const__4, ((IFn) const__0.getRawRoot()).invoke(db, body)));
    }

    private static String invalid(int i, Object event) {
        if (!(event instanceof Map))
            return "event " + i + " is not an object";
        // host is checked before action, so an event missing both reports host. Non-strings such
        // as 5 and whitespace-only strings both fail the check.
        for (Keyword field : new Keyword[] {const__5, const__6})
            if (!(RT.get(event, field) instanceof String) || ((String) RT.get(event, field)).isBlank())
                return "event " + i + ": " + field.getName() + " must be a non-blank string";
        try {
            // A missing timestamp makes Instant.parse throw NullPointerException, and a non-string
            // one causes a ClassCastException. Both are RuntimeExceptions, so they get the same
            // message as a malformed string. The parsed Instant is discarded; only validity
            // matters.
            Instant.parse((String) RT.get(event, const__7));
            return null;
        } catch (RuntimeException e) {
            return "event " + i + ": timestamp must be an ISO-8601 instant";
        }
    }
}
