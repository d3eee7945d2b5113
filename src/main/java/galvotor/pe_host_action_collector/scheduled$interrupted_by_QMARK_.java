package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;

/** True when this thread's interrupt flag is set or e's cause chain holds an InterruptedException. */
public final class scheduled$interrupted_by_QMARK_ extends AFunction {
    public Object invoke(Object e) {
        boolean interrupted = Thread.currentThread().isInterrupted();
        for (Throwable t = (Throwable) e; t != null && !interrupted; t = t.getCause())
            interrupted = t instanceof InterruptedException;
        return interrupted;
    }
}
