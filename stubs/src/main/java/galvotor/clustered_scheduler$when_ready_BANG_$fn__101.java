// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashSet;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The registration rounds: each waits up to timeout-ms for the pool to run, then calls
 * register-fn; a falsey or throwing round is retried after a pause. An interrupt, bare, or wrapped
 * while the registration is cancelled or the thread's flag is set, ends the rounds.
 */
public final class clustered_scheduler$when_ready_BANG_$fn__101 extends AFunction {
    final AtomicReference<Future<Object>> registration;
    final Object datasource;
    final Object timeout_ms;
    final Object register_fn;

    public clustered_scheduler$when_ready_BANG_$fn__101(AtomicReference<Future<Object>> registration, Object datasource, Object timeout_ms, Object register_fn) {
        this.registration = registration;
        this.datasource = datasource;
        this.timeout_ms = timeout_ms;
        this.register_fn = register_fn;
    }

    public Object invoke() {
        HashSet<String> traced = new HashSet<>();
        for (int failures = 1; ; failures++) {
            try {
                long end = System.currentTimeMillis() + RT.longCast(timeout_ms);
                while (datasource instanceof HikariDataSource && !((HikariDataSource) datasource).isRunning() && System.currentTimeMillis() < end)
                    Thread.sleep(50);
                if (datasource instanceof HikariDataSource && !((HikariDataSource) datasource).isRunning())
                    throw new IllegalStateException("The database pool is not ready after " + timeout_ms + " ms");
                if (RT.booleanCast(((IFn) register_fn).invoke()))
                    return Boolean.TRUE;
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause != null && !(cause instanceof InterruptedException))
                    cause = cause.getCause();
                if (cause == e || cause != null && (registration.get().isCancelled() || Thread.currentThread().isInterrupted()))
                    return null;
                if (traced.add(String.valueOf(e)))
                    clustered_scheduler$reconcile_BANG_.log.warn("Job registration round failed", e);
            }
            if (failures % 10 == 0)
                clustered_scheduler$reconcile_BANG_.log.error("Job registration has failed {} rounds", failures);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }
}
