/*
 * Reads schema.sql from beside this class with slurp, splits it at each semicolon and the
 * whitespace after it, and runs the pieces as one db-do-commands call.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Creates the tables of schema.sql that are missing. */
public final class storage$migrate_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "db-do-commands");
    public static final Var const__1 = RT.var("clojure.core", "slurp");

    public Object invoke(Object db) {
        String schema = (String) ((IFn) const__1.getRawRoot()).invoke(storage$migrate_BANG_.class.getResource("schema.sql"));
        // The split reads no SQL, so schema.sql may use semicolons only between statements.
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector((Object[]) schema.split(";\\s*")));
    }
}
