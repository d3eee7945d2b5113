/*
 * Drives the registration functions through their Clojure vars, with one ReentrantLock shared
 * between them. register-when-ready! retries a register function in the background and yields a
 * Future. stand-down! shuts the scheduler handle down, but only if it can take the lock.
 * guard-registration wraps a function so that it runs while holding the lock.
 * call-with-interrupt-deferred hides the caller's interrupt flag from a function and restores it
 * afterwards.
 */
package galvotor.pe_host_action_collector;

import static galvotor.pe_host_action_collector.Clj.*;
import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.jupiter.api.Test;
import org.quartz.Scheduler;

class RegistrationTest {
    final IFn registerWhenReady = fn("registration", "register-when-ready!");
    final IFn standDown = fn("registration", "stand-down!");
    final IFn guard = fn("registration", "guard-registration");
    final ReentrantLock lock = new ReentrantLock();

    @Test
    void registersInTheBackgroundAndStandsDown() throws Exception {
        Object handle = fn("galvotor.clustered-scheduler", "create-scheduler").invoke(POOL);
        // The rounds atom starts at 0, so the first call bumps it to 1 and throws because (< 1 1)
        // is false, while the second call bumps it to 2 and returns true; the Future can therefore
        // only give true after one failed round has been retried.
        Future<?> registration = (Future<?>) registerWhenReady.invoke(handle, POOL, lock,
                clj("(let [rounds (atom 0)] #(or (< 1 (swap! rounds inc)) (throw (IllegalStateException. \"database unreachable\"))))"));
        assertEquals(true, registration.get(20, TimeUnit.SECONDS));
        Scheduler scheduler = (Scheduler) RT.get(handle, k("scheduler"));
        // A successful registration has to leave the scheduler out of standby.
        assertFalse(scheduler.isInStandbyMode());
        assertEquals(true, standDown.invoke(handle, lock));
        assertTrue(scheduler.isShutdown());
    }

    @Test
    void nilRulesAndABoundedWait() throws Exception {
        // A nil handle gives nil, while a nil pool, a nil lock or a nil guard lock each throw
        // IllegalArgumentException.
        assertNull(standDown.invoke(null, lock));
        assertThrows(IllegalArgumentException.class, () -> registerWhenReady.invoke(null, null, lock, null));
        assertThrows(IllegalArgumentException.class, () -> registerWhenReady.invoke(null, POOL, null, null));
        assertThrows(IllegalArgumentException.class, () -> guard.invoke(null, null));

        IFn release = (IFn) clj("(promise)");
        // The guarded function blocks on the undelivered promise, so the new thread keeps the lock
        // until the finally block delivers release.
        new Thread((Runnable) guard.invoke(lock, ((IFn) clj("(fn [p] #(deref p))")).invoke(release))).start();
        while (!lock.isLocked())
            Thread.sleep(10);
        Var wait = (Var) fn("registration", "registration-stop-wait-ms");
        // With only 100 ms to wait for the lock held above, stand-down! has to give up and return
        // false; the finally block then puts 5000 ms back.
        wait.bindRoot(100L);
        try {
            assertEquals(false, standDown.invoke(fn("galvotor.clustered-scheduler", "create-scheduler").invoke(POOL), lock));
        } finally {
            wait.bindRoot(5000L);
            release.invoke(true);
        }
    }

    @Test
    void interruptIsDeferredAroundF() {
        IFn deferred = fn("registration", "call-with-interrupt-deferred");
        Object interrupted = clj("#(.isInterrupted (Thread/currentThread))");
        Object fails = clj("#(throw (IllegalStateException.))");
        // The flag is set before each call, so the function must see it cleared (false), and
        // Thread.interrupted() must then find it restored, even when the function throws; that
        // check also clears the flag again.
        Thread.currentThread().interrupt();
        assertEquals(false, deferred.invoke(interrupted));
        assertTrue(Thread.interrupted());
        Thread.currentThread().interrupt();
        assertThrows(IllegalStateException.class, () -> deferred.invoke(fails));
        assertTrue(Thread.interrupted());
    }
}
