/*
 * Reshapes one storage summary row for the API. Columns with the infrastructure_ prefix are
 * gathered into a nested map, and the date is turned into a string before the row is encoded as
 * JSON.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.util.Map;

/** A summary row with its :date as a string and its infrastructure_* counts under :infrastructure. */
public final class routes$process_summary extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "date");
    public static final Keyword const__1 = RT.keyword(null, "infrastructure");

    public Object invoke(Object entry) {
        IPersistentMap top = PersistentArrayMap.EMPTY;
        IPersistentMap infrastructure = PersistentArrayMap.EMPTY;
        for (Object o : (Iterable<?>) entry) {
            Map.Entry<?, ?> field = (Map.Entry<?, ?>) o;
            // Every key has to be a Keyword; any other key type throws ClassCastException here.
            String name = ((Keyword) field.getKey()).getName();
            // For example, {:hosts 4 :infrastructure_nodes 2} yields {:hosts 4 :infrastructure
            // {:nodes 2}}. A row with no prefixed keys still gets :infrastructure {}.
            if (name.startsWith("infrastructure_"))
                infrastructure = infrastructure.assoc(RT.keyword(null, name.substring("infrastructure_".length())), field.getValue());
            else
                top = top.assoc(field.getKey(), field.getValue());
        }
        // A missing :date becomes the string "null". A plain :infrastructure column would be
        // replaced by the nested map.
        return top.assoc(const__0, String.valueOf(RT.get(entry, const__0))).assoc(const__1, infrastructure);
    }
}
