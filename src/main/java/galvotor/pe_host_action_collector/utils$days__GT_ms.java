package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** A count of days as that many milliseconds, a long. */
public final class utils$days__GT_ms extends AFunction {
    public Object invoke(Object n) {
        return RT.longCast(n) * 86400000L;
    }
}
