/*
 * Loads the Clojure namespace galvotor.pe-host-action-collector.scheduled and defines its
 * scheduling settings and clustered-job functions. The static initializer fills the constant
 * fields, pushes namespace and loader bindings, calls load and pops those bindings in a finally
 * block. load switches into the namespace, runs its loading function and a transaction, then binds
 * each var in source order. The vars are a keyword descriptor, six timing values produced by
 * calling three utils vars on small long arguments, one number stored as is, and six functions
 * that register, store and start the clustered jobs. Every var is given its metadata map before
 * its root value.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class scheduled__init {
    /**
     * These fields are assigned only by __init0. Apart from the Var and metadata-map pairs,
     * const__14, const__23 and const__32 are utils vars that load calls as functions, and the
     * Object fields hold the long arguments passed to them. const__10 is the descriptor's keyword
     * value.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static Keyword const__10;
    public static Var const__11;
    public static AFn const__13;
    public static Var const__14;
    public static Object const__15;
    public static Var const__16;
    public static AFn const__18;
    public static Object const__19;
    public static Var const__20;
    public static AFn const__22;
    public static Var const__23;
    public static Object const__24;
    public static Var const__25;
    public static AFn const__27;
    public static Object const__28;
    public static Var const__29;
    public static AFn const__31;
    public static Var const__32;
    public static Object const__33;
    public static Var const__34;
    public static AFn const__36;
    public static Object const__37;
    public static Var const__38;
    public static AFn const__40;
    public static Var const__41;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__51;
    public static Var const__52;
    public static AFn const__55;
    public static Var const__56;
    public static AFn const__59;
    public static Var const__60;
    public static AFn const__63;
    public static Var const__64;
    public static AFn const__67;

   static {
      // __init0 must come first, because every step of load reads a const field that would
      // otherwise still be null.
      __init0();
      // Pushes per-thread bindings for the namespace and this class's loader, so the namespace
      // switch inside load is undone by the pop in the finally block, even when load throws.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.scheduled__init").getClassLoader());
      try {
         load();
      } finally {
          Var.popThreadBindings();
      }
   }

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         (new scheduled$loading__6814__auto____30508()).invoke();
         // The namespace symbol and clojure.core are interned from different names, so this
         // comparison is true on every load and the transaction always runs.
         if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new scheduled$fn__31012());
         }
         // The descriptor var's root is the plain keyword :action-collector-scheduled-jobs, not a
         // function, and its metadata map holds only the source position.
         Var binding = const__3;
         binding.setMeta((IPersistentMap)const__9);
         binding.bindRoot(const__10);
         binding = const__11;
         binding.setMeta((IPersistentMap)const__13);
         // Calls the root function of utils days->ms with 1 and stores whatever it returns; the
         // next binding does the same with 14. If that utils var has no root when load reaches
         // this point, the call fails and load rethrows the error.
         binding.bindRoot(((IFn)const__14.getRawRoot()).invoke(const__15));
         binding = const__16;
         binding.setMeta((IPersistentMap)const__18);
         binding.bindRoot(((IFn)const__14.getRawRoot()).invoke(const__19));
         binding = const__20;
         binding.setMeta((IPersistentMap)const__22);
         // Same pattern using utils min->ms: 15 gives the host-day-updates run frequency, and 30
         // gives the infra-nodes update frequency.
         binding.bindRoot(((IFn)const__23.getRawRoot()).invoke(const__24));
         binding = const__25;
         binding.setMeta((IPersistentMap)const__27);
         binding.bindRoot(((IFn)const__23.getRawRoot()).invoke(const__28));
         binding = const__29;
         binding.setMeta((IPersistentMap)const__31);
         // Same pattern using utils hours->ms: 24 gives the summary update frequency, and 12 gives
         // the inject-missing-host-day frequency.
         binding.bindRoot(((IFn)const__32.getRawRoot()).invoke(const__33));
         binding = const__34;
         binding.setMeta((IPersistentMap)const__36);
         binding.bindRoot(((IFn)const__32.getRawRoot()).invoke(const__37));
         binding = const__38;
         binding.setMeta((IPersistentMap)const__40);
         // inactive-node-purge-period-days reuses const__28, the same 30L that was passed to
         // min->ms three bindings earlier. Here it is bound without any call, so the root is the
         // number 30 itself rather than a converted value.
         binding.bindRoot(const__28);
         binding = const__41;
         binding.setMeta((IPersistentMap)const__46);
         // From here on, each root is a fresh function instance. Among them,
         // clustered-job-intervals and interrupted-by? carry :private true in their metadata maps
         // (const__51 and const__59).
         binding.bindRoot(new scheduled$register_infra_nodes_updates());
         binding = const__47;
         binding.setMeta((IPersistentMap)const__51);
         binding.bindRoot(new scheduled$clustered_job_intervals());
         binding = const__52;
         binding.setMeta((IPersistentMap)const__55);
         binding.bindRoot(new scheduled$register_clustered_handlers_BANG_());
         binding = const__56;
         binding.setMeta((IPersistentMap)const__59);
         binding.bindRoot(new scheduled$interrupted_by_QMARK_());
         binding = const__60;
         binding.setMeta((IPersistentMap)const__63);
         binding.bindRoot(new scheduled$store_clustered_schedules_BANG_());
         binding = const__64;
         binding.setMeta((IPersistentMap)const__67);
         binding.bindRoot(new scheduled$start_clustered_scheduling_BANG_());
      } catch (Throwable thrown) {
          // rethrow never returns normally. The throw keyword lets the catch block end there, and
          // the original throwable leaves load unchanged, whether it is checked or unchecked.
          throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.pe-host-action-collector.scheduled");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "action-collector-scheduled-jobs-descriptor");
      const__9 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 13, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__10 = (Keyword)RT.keyword((String)null, "action-collector-scheduled-jobs");
      const__11 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "default-event-purge-frequency-ms");
      const__13 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 15, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__14 = (Var)RT.var("galvotor.pe-host-action-collector.utils", "days->ms");
      // Long arguments for the utils calls: 1 and 14 go to days->ms, 15 and 30 go to min->ms, and
      // 24 and 12 go to hours->ms. The value 30 is also bound directly as the inactive-node purge
      // period.
      const__15 = 1L;
      const__16 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "default-host-day-purge-frequency-ms");
      const__18 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 16, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__19 = 14L;
      const__20 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "default-host-day-updates-run-frequency-ms");
      const__22 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 17, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__23 = (Var)RT.var("galvotor.pe-host-action-collector.utils", "min->ms");
      const__24 = 15L;
      const__25 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "default-infra-nodes-update-frequency-ms");
      const__27 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 18, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__28 = 30L;
      const__29 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "default-summary-update-frequency-ms");
      const__31 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 19, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__32 = (Var)RT.var("galvotor.pe-host-action-collector.utils", "hours->ms");
      const__33 = 24L;
      const__34 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "default-inject-missing-host-day-frequency-ms");
      const__36 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__37 = 12L;
      const__38 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "inactive-node-purge-period-days");
      const__40 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 21, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__41 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "register-infra-nodes-updates");
      const__46 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "interspaced"), Symbol.intern((String)null, "config")))), RT.keyword((String)null, "doc"), "Given an authenticated http-client and the application configuration, repeatedly call a function at a given\n  interval to query the current set of infrastructure nodes from puppetdb.", RT.keyword((String)null, "line"), 22, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__47 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "clustered-job-intervals");
      // The doc string says one set of resolved intervals feeds both handler registration and
      // schedule storage. load only stores this text as metadata and does not check it.
      const__51 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "app-config")))), RT.keyword((String)null, "doc"), "Resolves the configured interval-ms for each of the five cluster-wide jobs\n  from app-config, falling back to each job's engine default. Computed once\n  and consumed by both register-clustered-handlers! (as each factory's\n  run-frequency-ms -- load-bearing for host-day-updates' internal time\n  budget) and store-clustered-schedules! (as each job's :interval-ms),\n  so the two can never drift out of sync.", RT.keyword((String)null, "line"), 32, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__52 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "register-clustered-handlers!");
      // register-clustered-handlers! takes three arguments: scheduler, app-config and
      // get-license-data. Its doc string is kept here as metadata on the var.
      const__55 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "scheduler"), Symbol.intern((String)null, "app-config"), Symbol.intern((String)null, "get-license-data")))), RT.keyword((String)null, "doc"), "Registers the five cluster-wide job handlers with the clustered scheduler.\n  Each handler closes over the same 0-arg run-once fn the RAM scheduler used\n  to call via interspaced; Quartz's per-fire job data is unused, so every\n  handler ignores its data argument. A failure of the legacy directory cleanup\n  is logged and ignored; an InterruptedException from it propagates, before\n  any handler is registered.", RT.keyword((String)null, "line"), 46, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__56 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "interrupted-by?");
      // The e parameter symbol carries its own metadata map tagging it as Throwable, attached with
      // withMeta, so the recorded argument list shows the expected type.
      const__59 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern((String)null, "e")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "Throwable")}))))), RT.keyword((String)null, "doc"), "True if the current thread's interrupt flag is set or `e` has an\n  InterruptedException in its cause chain, i.e. an interrupt that the library\n  wrapped in another exception.", RT.keyword((String)null, "line"), 84, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__60 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "store-clustered-schedules!");
      // The doc string for store-clustered-schedules! sets out its store, logging and retry rules.
      // It is attached only as metadata when load binds const__60, and nothing in this class acts
      // on it.
      const__63 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "scheduler"), Symbol.intern((String)null, "app-config")))), RT.keyword((String)null, "doc"), "Idempotently (reconcile-on-change) durably schedules the five cluster-wide\n  jobs on their configured cadences. :misfire is intentionally omitted on all\n  five: schedule-cluster-interval's own default, :next-with-remaining-count,\n  already means 'resume at the next interval boundary without replaying fires\n  missed while the cluster was down' -- the ticket's intent of not replaying\n  missed windows on recovery, not a literal single recovery fire. (The engine\n  has no :fire-once keyword.)\n\n  Logs each stored job's key, interval, and reconcile result (:created /\n  :unchanged / :rescheduled) at info, so a normal restart leaves an info-level\n  record of what's scheduled and at what cadence -- reconcile! itself logs\n  :created and :rescheduled at info, and :unchanged at debug. A nil result is logged\n  at warn as a failed store.\n\n  Returns true only if every job was stored; a nil result is a failed store\n  and makes it return false. All five are attempted even if one fails, so a\n  single bad store does not keep the others from being registered. If a store\n  throws, the first such exception is rethrown once all five were attempted,\n  so the library's retry loop logs it (once per distinct cause, avoiding a\n  repeated trace every round) and retries the round; the caller (registration's\n  background round) likewise retries the whole round on false. An interrupt,\n  bare or wrapped, is rethrown at once and unchanged, so the library can apply\n  its own rule: a wrapped interrupt is a clean stop only when the scheduler is\n  halting or this thread's interrupt flag is set, and is otherwise retried.", RT.keyword((String)null, "line"), 93, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
      const__64 = (Var)RT.var("galvotor.pe-host-action-collector.scheduled", "start-clustered-scheduling!");
      // start-clustered-scheduling! has a single four-argument arity: scheduler, datasource, lock
      // and app-config. Its doc string says the handlers must be registered before it is called.
      const__67 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "scheduler"), Symbol.intern((String)null, "datasource"), Symbol.intern((String)null, "lock"), Symbol.intern((String)null, "app-config")))), RT.keyword((String)null, "doc"), "Brings the clustered scheduler online from a background round: once\n  `datasource` is ready, stores the cluster-wide jobs' durable schedules and\n  then leaves Quartz standby once all are stored, retrying the whole round\n  until every job is stored (see registration/register-when-ready!). The\n  handlers must already be registered (register-clustered-handlers!, called by\n  the service just before this) so a fire can never find a job without one.\n  Rounds are guarded by `lock`, which registration/stand-down! waits on at\n  stop.", RT.keyword((String)null, "line"), 146, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/scheduled.clj"});
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is tested at run time and the caught
      // throwable propagates exactly as it was thrown.
      throw (T) thrown;
   }
}
