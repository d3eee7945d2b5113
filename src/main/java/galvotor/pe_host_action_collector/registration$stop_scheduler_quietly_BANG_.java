/*
 * Stops the clustered scheduler without letting an Exception escape, so stand-down! can go on to
 * wait for the registration lock.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

/** Stops handle, logging an Exception instead of throwing it; an interrupt sets the flag again. */
public final class registration$stop_scheduler_quietly_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "stop-scheduler");

    public Object invoke(Object handle) {
        try {
            ((IFn) const__0.getRawRoot()).invoke(handle);
        } catch (Exception e) {
            // InterruptedException can reach this point through the var call even though it is
            // checked. The flag is set again so later code still sees the interrupt.
            if (e instanceof InterruptedException) {
                registration$await_registration_idle.log.warn("Interrupted while stopping the clustered scheduler", e);
                Thread.currentThread().interrupt();
            } else {
                registration$await_registration_idle.log.warn("Stopping the clustered scheduler failed", e);
            }
        }
        // Always nil. Throwables that are not Exceptions, such as Errors, still propagate.
        return null;
    }
}
