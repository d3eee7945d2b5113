package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** A count of minutes as that many milliseconds, a long. */
public final class utils$min__GT_ms extends AFunction {
    public Object invoke(Object n) {
        return RT.longCast(n) * 60000L;
    }
}
