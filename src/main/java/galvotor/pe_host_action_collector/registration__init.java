/*
 * Defines the galvotor.pe-host-action-collector.registration namespace during class
 * initialization, attaching a doc string to the namespace and binding eight vars. __init0 builds
 * the namespace symbol, the doc maps and each var's metadata. The static block then runs load
 * between a push and a pop of namespace and loader bindings. load switches to the namespace,
 * replaces its metadata and runs setup functions. It then gives two vars a Long root and six vars
 * a function object, setting each var's metadata before its root.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Exists to run its static initializer; it declares no instance members, and its state lives in
 * public static fields shared between __init0 and load.
 */
public class registration__init {

    /**
     * Fields come in groups, one per var: the Var reference, its metadata map and, for the two
     * timeout vars, an Object holding the Long root.
     */
    static public Var const__0;
    static public AFn const__1;
    static public AFn const__3;
    static public AFn const__4;

    static public Var const__5;
    static public AFn const__11;
    static public Object const__12;

    static public Var const__13;
    static public AFn const__15;
    static public Object const__16;

    static public Var const__17;
    static public AFn const__21;

    static public Var const__22;
    static public AFn const__25;

    static public Var const__26;
    static public AFn const__29;

    static public Var const__30;
    static public AFn const__33;

    static public Var const__34;
    static public AFn const__37;

    static public Var const__38;
    static public AFn const__41;

    /**
     * __init0 only builds values and looks up vars; RT.var interns each var, creating the
     * namespace if needed, so the vars exist unbound until load sets them.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // The namespace symbol carries the doc map as symbol metadata; symbol equality ignores
        // metadata, so Namespace.find and the equals test in load still match on the name alone.
        const__1 = (AFn) ((IObj) Symbol
                .intern((String) null, "galvotor.pe-host-action-collector.registration"))
                        .withMeta((IPersistentMap) RT.map(
                                (Object) RT.keyword((String) null, "doc"),
                                "Background registration of a clustered scheduler's durable jobs.\n\n  Storing a durable job reaches the shared scheduler database, so doing it in a\n  service's `start` would make an unreachable database block or fail startup.\n  Instead the caller registers the node-local handlers just before starting the\n  round, and the durable jobs are stored from a background `cs/when-ready!`\n  round that retries until the database is reachable (see\n  `register-when-ready!`). `stop` must not close the database pool under a\n  round that is still running, so the service stops through `stand-down!`,\n  which uses `guard-registration`'s lock and `await-registration-idle` to\n  wait, bounded, for such a round."));
        // Repeats the same doc string as a plain map, so load can install it as the namespace's
        // own metadata rather than only the symbol's.
        const__3 = (AFn) RT.map((Object) RT.keyword((String) null, "doc"),
                "Background registration of a clustered scheduler's durable jobs.\n\n  Storing a durable job reaches the shared scheduler database, so doing it in a\n  service's `start` would make an unreachable database block or fail startup.\n  Instead the caller registers the node-local handlers just before starting the\n  round, and the durable jobs are stored from a background `cs/when-ready!`\n  round that retries until the database is reachable (see\n  `register-when-ready!`). `stop` must not close the database pool under a\n  round that is still running, so the service stops through `stand-down!`,\n  which uses `guard-registration`'s lock and `await-registration-idle` to\n  wait, bounded, for such a round.");
        const__4 = (AFn) Symbol.intern((String) null, "clojure.core");

        const__5 = (Var) RT.var(
                "galvotor.pe-host-action-collector.registration",
                "datasource-ready-timeout-ms");
        // The two timeout vars get doc, line, column and file but no :arglists, as their roots are
        // numbers rather than functions.
        const__11 = (AFn) RT.map((Object) RT.keyword((String) null, "line"),
                (Object) Integer.valueOf(20), (Object) RT.keyword((String) null, "column"),
                (Object) Integer.valueOf(1), (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj",
                (Object) RT.keyword((String) null, "doc"),
                (Object) "How long each background registration round waits for the database pool to\n  become ready before giving up on that round (the next round retries).");
        // 5000L is 5 s if read in milliseconds, as the var's name and doc have it; it is boxed
        // once here and becomes the var's root.
        const__12 = Long.valueOf(5000L);

        const__13 = (Var) RT.var(
                "galvotor.pe-host-action-collector.registration", "registration-stop-wait-ms");
        const__15 = (AFn) RT.map((Object) RT.keyword((String) null, "line"),
                (Object) Integer.valueOf(25), (Object) RT.keyword((String) null, "column"),
                (Object) Integer.valueOf(1), (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj",
                (Object) RT.keyword((String) null, "doc"),
                (Object) "How long `stop` waits for a background job registration round that is\n  already running before it closes the database pool anyway.");
        // Holds the same 5000 as const__12 but in its own field, so changing one timeout's value
        // here leaves the other untouched.
        const__16 = Long.valueOf(5000L);

        const__17 = (Var) RT.var("galvotor.pe-host-action-collector.registration",
                "guard-registration");
        // In the arglist [lock register-fn], the lock symbol is tagged with the plain symbol
        // ReentrantLock, so anyone reading the arglists sees the expected type; register-fn
        // carries no tag.
        const__21 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"),
                (Object) PersistentList
                .create(Arrays.asList(new Object[] {
                        (Object) Tuple.create((Object) ((IObj) Symbol
                                .intern((String) null, "lock")).withMeta((IPersistentMap) RT.map(
                                        (Object) RT.keyword((String) null, "tag"),
                                        (Object) Symbol.intern((String) null,
                                                "ReentrantLock"))),
                                Symbol.intern((String) null, "register-fn")) }
                )),
                (Object) RT.keyword((String) null, "doc"),
                (Object) "Wraps a `cs/when-ready!` register-fn so that `await-registration-idle` can\n  tell whether a registration round that has started is still running.\n  `cs/stop-scheduler` cancels the background registration, which interrupts its\n  thread, but does not wait for it to exit, so `stop` waits on `lock` before\n  closing the database pool the round uses.\n\n  The lock is taken interruptibly: a round whose thread has been interrupted\n  by the cancel before it takes the lock does not start (`when-ready!` treats\n  the resulting InterruptedException as a clean stop). Only the registration\n  itself is guarded: the readiness wait before it is bounded and normally\n  interrupted by the cancel, so stop need not wait for it. `lock` must be\n  non-nil here (an IllegalArgumentException otherwise, which callers' `catch\n  Exception` blocks see, unlike an AssertionError), unlike in\n  `await-registration-idle`, where nil counts as idle.",
                (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(30),
                (Object) RT.keyword((String) null, "column"), (Object) Integer.valueOf(1),
                (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj");

        const__22 = (Var) RT.var("galvotor.pe-host-action-collector.registration",
                "await-registration-idle");
        // Same shape as the guard-registration map: lock is tagged ReentrantLock, then comes
        // timeout-ms, the bound that the doc ties to registration-stop-wait-ms through
        // stand-down!.
        const__25 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"),
                (Object) PersistentList
                .create(Arrays.asList(new Object[] {
                        (Object) Tuple.create((Object) ((IObj) Symbol
                                .intern((String) null, "lock")).withMeta((IPersistentMap) RT.map(
                                        (Object) RT.keyword((String) null, "tag"),
                                        (Object) Symbol.intern((String) null,
                                                "ReentrantLock"))),
                                Symbol.intern((String) null, "timeout-ms")) }
                )),
                (Object) RT.keyword((String) null, "doc"),
                (Object) "Waits up to `timeout-ms` for a registration round guarded by\n  `guard-registration` on `lock` to finish, returning true if none is running.\n  Call it, from a thread other than the round's own, after `cs/stop-scheduler`\n  has cancelled the registration. (The lock is reentrant, so the round's own\n  thread would always report idle.) It does not throw: after the timeout it\n  logs a warning and returns false, and if the calling thread is interrupted it\n  logs, restores the interrupt flag and returns false. A nil `lock` counts as\n  idle. The messages assume the caller closes the database pool next. A thread\n  that already has its interrupt flag set gets no wait at all, so call this\n  through `stand-down!`, which defers the flag.",
                (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(55),
                (Object) RT.keyword((String) null, "column"), (Object) Integer.valueOf(1),
                (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj");

        const__26 = (Var) RT.var("galvotor.pe-host-action-collector.registration",
                "call-with-interrupt-deferred");
        // The arglist is [f]; like every function var in this namespace, this map has no :private
        // entry, so all six functions stay public.
        const__29 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"),
                (Object) PersistentList.create(Arrays.asList(
                        new Object[] { Tuple.create(Symbol.intern((String) null, "f")) })),
                (Object) RT.keyword((String) null, "doc"),
                (Object) "Calls `f` with the calling thread's interrupt flag cleared and returns its\n  value. The flag is set again afterwards if it was set on entry, even when `f`\n  throws. An interrupt that arrives while `f` runs is not deferred: it\n  interrupts `f` as usual, and the flag is left set on return unless `f`\n  consumed it (for example by throwing InterruptedException). Use it for a\n  step that blocks interruptibly and must run to completion regardless, such\n  as a thread pool's awaitTermination, which throws at once on a set flag.",
                (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(81),
                (Object) RT.keyword((String) null, "column"), (Object) Integer.valueOf(1),
                (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj");

        const__30 = (Var) RT.var("galvotor.pe-host-action-collector.registration",
                "stop-scheduler-quietly!");
        // The arglist is [handle]; the doc places it on stand-down paths, where a failing stop
        // must not skip the bounded wait that follows.
        const__33 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"),
                (Object) PersistentList.create(Arrays.asList(
                        new Object[] { Tuple.create(Symbol.intern((String) null, "handle")) })),
                (Object) RT.keyword((String) null, "doc"),
                (Object) "Stops `handle`, logging rather than propagating an Exception, so stand-down\n  paths continue. An interrupt that surfaces while stopping is logged and\n  the interrupt flag is set again.",
                (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(97),
                (Object) RT.keyword((String) null, "column"), (Object) Integer.valueOf(1),
                (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj");

        const__34 = (Var) RT.var("galvotor.pe-host-action-collector.registration",
                "stand-down!");
        // The arglist is [handle lock]. The documented result has three values: for example, a nil
        // handle gives nil at once, a round still holding lock after the 5000 ms wait gives false,
        // and an idle lock gives true.
        const__37 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"),
                (Object) PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern((String) null, "handle"),
                                Symbol.intern((String) null, "lock")) })),
                (Object) RT.keyword((String) null, "doc"),
                (Object) "Stands the clustered scheduler `handle` down without deleting any jobs, then\n  waits, bounded by `registration-stop-wait-ms`, for a registration round\n  guarded by `lock` that is still running (see `await-registration-idle`), so\n  the caller can close the database pool next. Returns true if no round was\n  still running, false if the wait timed out or was interrupted, and nil for a\n  nil `handle`, which is a no-op for a stop that runs on a context built before\n  the scheduler existed. An Exception from stopping the scheduler is logged and\n  the wait still happens. An interrupt pending on entry, or one that surfaces\n  while the scheduler stops, is held back for the wait, so it cannot skip it,\n  and is set again afterwards.",
                (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(110),
                (Object) RT.keyword((String) null, "column"), (Object) Integer.valueOf(1),
                (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj");

        const__38 = (Var) RT.var("galvotor.pe-host-action-collector.registration",
                "register-when-ready!");
        // The arglist is [handle datasource lock register!]; register! is documented as a
        // no-argument function whose truthy result ends the retries, and lock is the same lock
        // stand-down! later waits on.
        const__41 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"),
                (Object) PersistentList
                .create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern((String) null, "handle"),
                                Symbol.intern((String) null, "datasource"),
                                Symbol.intern((String) null, "lock"),
                                Symbol.intern((String) null, "register!")) })),
                (Object) RT.keyword((String) null, "doc"),
                (Object) "Stores the durable jobs and then starts the clustered scheduler once\n  `datasource` is ready, on a background thread, so an unreachable database\n  neither delays `start` nor leaves the jobs unregistered until the next\n  restart: each round in which `register!` (a function of no arguments\n  returning a truthy value when it is done) returns a falsey value, or throws,\n  is retried. A pool whose own initialization failed still counts as ready, so\n  `register!` then fails on every `getConnection` and rounds keep retrying\n  (with the library's warnings) until a restart.\n  `cs/start-scheduling!` runs only after a round's `register!` succeeded; a\n  round whose `cs/start-scheduling!` throws is retried whole.\n\n  The scheduler leaves standby only once `register!` succeeds, so a store call\n  that keeps failing keeps every clustered job on this node from firing; the\n  library logs the failure (an error every 10 rounds). Rounds are guarded by\n  `lock`, which `stand-down!` waits on. Returns the `cs/when-ready!` Future,\n  which callers need not keep: stopping the scheduler cancels it. Calling this\n  again while a registration is pending throws an IllegalStateException; after\n  the scheduler was stopped it returns an already-cancelled Future instead.\n  A nil `datasource` or `lock` throws an IllegalArgumentException at once,\n  rather than failing inside the background round.",
                (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(129),
                (Object) RT.keyword((String) null, "column"), (Object) Integer.valueOf(1),
                (Object) RT.keyword((String) null, "file"),
                (Object) "galvotor/pe_host_action_collector/registration.clj");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The steps run in a fixed order: in-ns must create or select the namespace before
     * Namespace.find can return it, and the setup functions run before any var is bound.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);

            // Namespace.find returns null for a namespace that does not exist yet, so this line
            // depends on the in-ns call just above; resetMeta replaces the namespace's metadata
            // with the doc map instead of merging into it.
            Namespace.find((Symbol) const__1).resetMeta((IPersistentMap) const__3);

            (new registration$loading__6814__auto____29938()).invoke();

            // Both symbols are interned with different names, so this test always passes and the
            // setup transaction always runs.
            if (!const__1.equals(const__4))
                LockingTransaction.runInTransaction(new registration$fn__30396());

            // Each var gets setMeta before bindRoot, so its doc and arglists are in place by the
            // time its root is visible; the two timeouts get boxed Longs, not functions.
            Var v = const__5;
            v.setMeta((IPersistentMap) const__11);
            v.bindRoot(const__12);

            v = const__13;
            v.setMeta((IPersistentMap) const__15);
            v.bindRoot(const__16);

            // From here on, each root is a new function instance, one per var, created each time
            // load runs.
            v = const__17;
            v.setMeta((IPersistentMap) const__21);
            v.bindRoot(new registration$guard_registration());

            v = const__22;
            v.setMeta((IPersistentMap) const__25);
            v.bindRoot(new registration$await_registration_idle());

            v = const__26;
            v.setMeta((IPersistentMap) const__29);
            v.bindRoot(new registration$call_with_interrupt_deferred());

            v = const__30;
            v.setMeta((IPersistentMap) const__33);
            v.bindRoot(new registration$stop_scheduler_quietly_BANG_());

            v = const__34;
            v.setMeta((IPersistentMap) const__37);
            v.bindRoot(new registration$stand_down_BANG_());

            v = const__38;
            v.setMeta((IPersistentMap) const__41);
            v.bindRoot(new registration$register_when_ready_BANG_());
        } catch (Throwable t) {
            // load runs from the static initializer, so a non-Error Throwable rethrown here makes
            // the JVM fail class initialization with an ExceptionInInitializerError.
            throw rethrow(t);
        }
    }

    static {
        // __init0 must run first, because load reads every field it assigns.
        __init0();
        // Pushes thread bindings for the namespace and for this class's loader; popThreadBindings
        // in the finally removes them even when load throws, leaving the thread's bindings as they
        // were.
        clojure.lang.Compiler.pushNSandLoader(
                RT.classForName("galvotor.pe_host_action_collector.registration__init").getClassLoader());

        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
