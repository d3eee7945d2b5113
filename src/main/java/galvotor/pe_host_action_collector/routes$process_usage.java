package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** A usage row with its :date as an ISO-8601 date string. */
public final class routes$process_usage extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "date");

    public Object invoke(Object entry) {
        return RT.assoc(entry, const__0, String.valueOf(RT.get(entry, const__0)));
    }
}
