/*
 * Used during shutdown. It tries to take the registration lock within the timeout and releases it
 * at once, so success proves that no round holds the lock. Its warnings state that the database
 * pool is closed whatever the outcome.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.RT;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** Waits up to timeout-ms for the round guarded by lock: true when none runs, else false. */
public final class registration$await_registration_idle extends AFunction {
    /**
     * Shared logger; stop-scheduler-quietly! also writes its warnings through this field.
     */
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-host-action-collector.registration");

    public Object invoke(Object lock, Object timeout_ms) {
        // A nil lock means there is no round to wait for, so the result is true.
        if (lock == null)
            return Boolean.TRUE;
        try {
            // ReentrantLock is reentrant, so a thread that already holds it gets true at once,
            // even if it is itself inside a round.
            if (((ReentrantLock) lock).tryLock(RT.longCast(timeout_ms), TimeUnit.MILLISECONDS)) {
                ((ReentrantLock) lock).unlock();
                return Boolean.TRUE;
            }
            log.warn("A job registration round is still running after {} ms; closing the database pool anyway", timeout_ms);
        } catch (InterruptedException e) {
            log.warn("Interrupted while waiting for a job registration round; closing the database pool anyway");
            // Sets the interrupt flag again so callers further up still see the interrupt.
            Thread.currentThread().interrupt();
        }
        return Boolean.FALSE;
    }
}
