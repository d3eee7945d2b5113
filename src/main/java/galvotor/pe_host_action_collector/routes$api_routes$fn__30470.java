/*
 * Ring handler closed over db. It dispatches on the request-method keyword and the exact uri
 * string, then builds a response whose :body is still Clojure data. A single final step adds the
 * JSON content type and encodes that body with write-str. The helpers it calls, handle-add-events,
 * process-usage and process-summary, return plain maps and data and never deal with headers or
 * encoding themselves.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Serves POST /v1/events, GET /v1/usage and GET /v1/summary as JSON; anything else is a 404. */
public final class routes$api_routes$fn__30470 extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "read-str");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Var const__2 = RT.var("clojure.core", "slurp");
    public static final Var const__3 = RT.var("clojure.core", "keyword");
    public static final Var const__4 = RT.var("clojure.core", "mapv");
    public static final Var const__5 = RT.var("galvotor.pe-host-action-collector.routes", "handle-add-events");
    public static final Var const__6 = RT.var("galvotor.pe-host-action-collector.routes", "process-usage");
    public static final Var const__7 = RT.var("galvotor.pe-host-action-collector.routes", "process-summary");
    public static final Var const__8 = RT.var("galvotor.pe-host-action-collector.storage", "get-usage");
    public static final Var const__9 = RT.var("galvotor.pe-host-action-collector.storage", "get-summary");
    public static final Keyword const__10 = RT.keyword(null, "request-method");
    public static final Keyword const__11 = RT.keyword(null, "uri");
    public static final Keyword const__12 = RT.keyword(null, "body");
    public static final Keyword const__13 = RT.keyword(null, "status");
    public static final Keyword const__14 = RT.keyword(null, "headers");
    public static final Keyword const__15 = RT.keyword(null, "error");
    public static final Keyword const__16 = RT.keyword(null, "key-fn");
    public static final Keyword const__17 = RT.keyword(null, "post");
    public static final Keyword const__18 = RT.keyword(null, "get");
    final Object db;

    public routes$api_routes$fn__30470(Object db) {
        this.db = db;
    }

    public Object invoke(Object request) {
        Object method = RT.get(request, const__10);
        Object uri = RT.get(request, const__11);
        Object response;
        // Matching is exact string equality, so a trailing slash or different letter case falls
        // through to the 404 branch.
        if (const__17.equals(method) && "/v1/events".equals(uri)) {
            Object body = null;
            String invalid = null;
            try {
                // slurp reads the body into a string, and read-str parses it with key-fn keyword.
                // JSON object keys therefore become keywords such as :host, which is what
                // handle-add-events looks up.
                body = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(RT.get(request, const__12)), const__16, const__3.getRawRoot());
            } catch (Exception e) {
                // Any Exception from slurp or read-str becomes a 400 response whose error text
                // carries the exception message.
                invalid = "invalid JSON: " + e.getMessage();
            }
            response = invalid != null
                    ? RT.mapUniqueKeys(const__13, 400L, const__12, RT.mapUniqueKeys(const__15, invalid))
                    : ((IFn) const__5.getRawRoot()).invoke(db, body);
        } else if (const__18.equals(method) && "/v1/usage".equals(uri)) {
            // Each usage row from storage passes through process-usage, and mapv collects the
            // results into a vector with string dates.
            response = RT.mapUniqueKeys(const__13, 200L, const__12, ((IFn) const__4.getRawRoot()).invoke(const__6.getRawRoot(), ((IFn) const__8.getRawRoot()).invoke(db)));
        } else if (const__18.equals(method) && "/v1/summary".equals(uri)) {
            // Summary rows are reshaped through process-summary the same way, giving a vector of
            // nested rows.
            response = RT.mapUniqueKeys(const__13, 200L, const__12, ((IFn) const__4.getRawRoot()).invoke(const__7.getRawRoot(), ((IFn) const__9.getRawRoot()).invoke(db)));
        } else {
            response = RT.mapUniqueKeys(const__13, 404L, const__12, RT.mapUniqueKeys(const__15, "not found"));
        }
        // Runs for every branch, including 400 and 404. :headers is replaced with the JSON content
        // type, and the body data is encoded, so {:error "not found"} becomes {"error":"not
        // found"}.
        return RT.assoc(RT.assoc(response, const__14, RT.map("Content-Type", "application/json")),
                const__12, ((IFn) const__1.getRawRoot()).invoke(RT.get(response, const__12)));
    }
}
