package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** A count of hours as that many milliseconds, a long. */
public final class utils$hours__GT_ms extends AFunction {
    public Object invoke(Object n) {
        return RT.longCast(n) * 3600000L;
    }
}
