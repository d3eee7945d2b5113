/*
 * Gives the tests short access to the collector's namespaces. fn requires a namespace before
 * returning its var, clj evaluates source text, sql runs a statement on the shared local
 * PostgreSQL pool, and request builds a minimal ring request map. db migrates and then truncates
 * the four tables, so a test that calls it starts empty on that shared database.
 */
package galvotor.pe_host_action_collector;

import clojure.java.api.Clojure;
import clojure.lang.*;
import com.zaxxer.hikari.HikariDataSource;
import java.io.ByteArrayInputStream;

/** Test access to the namespaces as they bind their vars, and the database the tests share. */
final class Clj {
    /**
     * Built with no arguments, so Hikari connects lazily and the URL and user set in the static
     * block apply before the first connection.
     */
    static final HikariDataSource POOL = new HikariDataSource();
    static final Object DB = RT.map(k("datasource"), POOL);

    static {
        POOL.setJdbcUrl("jdbc:postgresql://127.0.0.1:5432/test");
        POOL.setUsername("root");
    }

    static IFn fn(String ns, String name) {
        // A name without a dot is read as a suffix, so "storage" means
        // galvotor.pe-host-action-collector.storage.
        ns = ns.contains(".") ? ns : "galvotor.pe-host-action-collector." + ns;
        Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
        return Clojure.var(ns, name);
    }

    /** Clojure code, evaluated: the tests' data and small functions. */
    static Object clj(String code) {
        return Clojure.var("clojure.core", "eval").invoke(Clojure.var("clojure.core", "read-string").invoke(code));
    }

    /** The test database, migrated and emptied. */
    static Object db() {
        fn("storage", "migrate!").invoke(DB);
        sql("truncate events, host_days, infra_nodes, summaries");
        return DB;
    }

    static String sql(String sql, Object... params) {
        // A lowercase select runs through query, anything else through execute!; the printed
        // result lets assertions compare strings.
        IFn run = Clojure.var("clojure.java.jdbc", sql.startsWith("select") ? "query" : "execute!");
        return RT.printString(run.invoke(DB, RT.cons(sql, RT.seq(params))));
    }

    static Object request(IFn handler, String method, String uri, String body) {
        return handler.invoke(RT.map(k("request-method"), k(method), k("uri"), uri, k("body"), new ByteArrayInputStream(body.getBytes())));
    }

    static Keyword k(String name) {
        return Keyword.intern(name);
    }
}
