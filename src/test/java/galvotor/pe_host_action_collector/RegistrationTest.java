package galvotor.pe_host_action_collector;

import static galvotor.pe_host_action_collector.Clj.fn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.zaxxer.hikari.HikariDataSource;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.jupiter.api.Test;
import org.quartz.Scheduler;

class RegistrationTest {
    final IFn registerWhenReady = fn("registration", "register-when-ready!");
    final IFn standDown = fn("registration", "stand-down!");
    final ReentrantLock lock = new ReentrantLock();

    @Test
    void registersInTheBackgroundAndStandsDown() throws Exception {
        try (HikariDataSource ds = Clj.pool()) {
            Object handle = Clojure.var("galvotor.clustered-scheduler", "create-scheduler").invoke(ds);
            AtomicInteger rounds = new AtomicInteger();
            Future<?> registration = (Future<?>) registerWhenReady.invoke(handle, ds, lock, new AFn() {
                public Object invoke() {
                    if (rounds.incrementAndGet() == 1)
                        throw new IllegalStateException("database unreachable");
                    return true;
                }
            });
            assertEquals(true, registration.get(20, TimeUnit.SECONDS));
            assertEquals(2, rounds.get());
            Scheduler scheduler = (Scheduler) RT.get(handle, Clj.k("scheduler"));
            assertFalse(scheduler.isInStandbyMode());
            assertEquals(true, standDown.invoke(handle, lock));
            assertTrue(scheduler.isShutdown());
        }
    }

    @Test
    void nilRulesAndABoundedWait() throws Exception {
        assertNull(standDown.invoke(null, lock));
        assertThrows(IllegalArgumentException.class, () -> registerWhenReady.invoke(null, null, lock, null));
        assertThrows(IllegalArgumentException.class, () -> registerWhenReady.invoke(null, Clj.DB, null, null));
        assertThrows(IllegalArgumentException.class, () -> fn("registration", "guard-registration").invoke(null, null));

        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        IFn round = (IFn) fn("registration", "guard-registration").invoke(lock, new AFn() {
            public Object invoke() {
                started.countDown();
                try {
                    return release.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return null;
                }
            }
        });
        new Thread(round).start();
        started.await();
        Var wait = (Var) Clojure.var("galvotor.pe-host-action-collector.registration", "registration-stop-wait-ms");
        wait.bindRoot(100L);
        try (HikariDataSource ds = Clj.pool()) {
            assertEquals(false, standDown.invoke(Clojure.var("galvotor.clustered-scheduler", "create-scheduler").invoke(ds), lock));
        } finally {
            wait.bindRoot(5000L);
            release.countDown();
        }
    }

    @Test
    void interruptIsDeferredAroundF() {
        IFn deferred = fn("registration", "call-with-interrupt-deferred");
        Thread.currentThread().interrupt();
        assertEquals(false, deferred.invoke(new AFn() {
            public Object invoke() {
                return Thread.currentThread().isInterrupted();
            }
        }));
        assertTrue(Thread.interrupted());
        Thread.currentThread().interrupt();
        assertThrows(IllegalStateException.class, () -> deferred.invoke(new AFn() {
            public Object invoke() {
                throw new IllegalStateException();
            }
        }));
        assertTrue(Thread.interrupted());
    }
}
