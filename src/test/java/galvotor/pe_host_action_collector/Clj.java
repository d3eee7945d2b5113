package galvotor.pe_host_action_collector;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.zaxxer.hikari.HikariDataSource;

/** Test access to the namespaces as they bind their vars, and the database the tests share. */
final class Clj {
    static final Object DB = RT.map(k("connection-uri"), "jdbc:postgresql://127.0.0.1:5432/test?user=root");

    static IFn fn(String ns, String name) {
        ns = "galvotor.pe-host-action-collector." + ns;
        Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
        return Clojure.var(ns, name);
    }

    /** The test database, migrated and emptied. */
    static Object db() {
        fn("storage", "migrate!").invoke(DB);
        Clojure.var("clojure.java.jdbc", "execute!").invoke(DB, RT.vector("truncate events, host_days, infra_nodes, summaries"));
        return DB;
    }

    static HikariDataSource pool() {
        HikariDataSource ds = new HikariDataSource();
        ds.setJdbcUrl("jdbc:postgresql://127.0.0.1:5432/test");
        ds.setUsername("root");
        return ds;
    }

    static Keyword k(String name) {
        return Keyword.intern(name);
    }
}
