/*
 * Turns each event map into a [host action occurred_at] row, occurred_at taking the parsed
 * :timestamp as a java.sql.Timestamp, and writes all the rows with one insert-multi! into events.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;

/** Inserts {:host :action :timestamp} events, the timestamp ISO-8601; returns how many. */
public final class storage$add_events_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "insert-multi!");
    public static final Keyword const__1 = RT.keyword(null, "events");
    public static final Keyword const__2 = RT.keyword(null, "host");
    public static final Keyword const__3 = RT.keyword(null, "action");
    public static final Keyword const__4 = RT.keyword(null, "occurred_at");
    public static final Keyword const__5 = RT.keyword(null, "timestamp");

    public Object invoke(Object db, Object events) {
        ArrayList<Object> rows = new ArrayList<>();
        // Instant.parse needs a zone designator such as a trailing Z. A missing or unparsable
        // timestamp throws here, before the insert, so none of the batch is written.
        for (Object e : (Iterable<?>) events)
            rows.add(RT.vector(RT.get(e, const__2), RT.get(e, const__3), Timestamp.from(Instant.parse((String) RT.get(e, const__5)))));
        ((IFn) const__0.getRawRoot()).invoke(db, const__1, RT.vector(const__2, const__3, const__4), rows);
        // The count of rows built, so an empty events gives 0.
        return (long) rows.size();
    }
}
