/*
 * Runs register-fn under the shared lock, so rounds never overlap and await-registration-idle can
 * detect a round that is in progress.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.*;

import java.util.concurrent.locks.ReentrantLock;

/** A registration round that holds the lock while register-fn runs. */
public final class registration$guard_registration$fn__30400 extends AFunction {
    final Object lock;
    final Object register_fn;

    public registration$guard_registration$fn__30400(Object lock, Object register_fn) {
        this.lock = lock;
        this.register_fn = register_fn;
    }

    public Object invoke() {
        try {
            ((ReentrantLock) lock).lockInterruptibly();
        } catch (InterruptedException e) {
            // sneakyThrow rethrows the checked InterruptedException unwrapped. The lock was never
            // taken, so no unlock runs.
            throw Util.sneakyThrow(e);
        }
        try {
            // The unlock in finally releases the lock even when register-fn throws.
            return ((IFn) register_fn).invoke();
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }
}
