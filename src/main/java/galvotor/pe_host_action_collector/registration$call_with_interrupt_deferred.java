package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/** Calls f with the interrupt flag cleared, setting it again afterwards if it was set. */
public final class registration$call_with_interrupt_deferred extends AFunction {
    public Object invoke(Object f) {
        boolean interrupted = Thread.interrupted();
        try {
            return ((IFn) f).invoke();
        } finally {
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }
}
