/*
 * Defines the galvotor.pe-host-action-collector.metrics namespace when the class initializes. The
 * static block fills the constant fields through __init0, pushes namespace and loader bindings,
 * runs load, and pops those bindings whatever happens. load switches to the namespace with in-ns,
 * runs its setup functions, then gives each of three vars a metadata map and a function object as
 * root. Any failure is rethrown unchanged, which ends class initialization.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the galvotor.pe-host-action-collector.metrics namespace when this class initializes. It
 * switches to the namespace, runs its setup, then binds three function vars, each with its
 * metadata.
 */
public class metrics__init {

/**
 * Each field is assigned once by __init0 and read by load, so none holds a value until the static
 * block has run __init0.
 */
static public Var const__0;
static public AFn const__1;
static public AFn const__2;
static public Var const__3;
static public AFn const__12;
static public Var const__13;
static public AFn const__16;
static public Var const__17;
static public AFn const__20;

	public static void __init0() {
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		const__1 = (AFn) Symbol.intern((String) null, "galvotor.pe-host-action-collector.metrics");
		const__2 = (AFn) Symbol.intern((String) null, "clojure.core");
		const__3 = (Var) RT.var("galvotor.pe-host-action-collector.metrics", "calculate-metrics-from-timer");
		// Metadata for calculate-metrics-from-timer: it is private, and its one arglist is
		// [timer], where the timer symbol carries a :tag of UrlAndMethodClientTimer; line, column
		// and file locate the definition.
		const__12 = (AFn) RT.map((Object) RT.keyword((String) null, "private"), (Object) Boolean.TRUE, (Object) RT.keyword((String) null, "arglists"), PersistentList
				.create(Arrays.asList(new Object[] {(Object) Tuple.create(((IObj) Symbol.intern((String) null, "timer")).withMeta((IPersistentMap) RT.map((Object) RT
						.keyword((String) null, "tag"), (Object) Symbol.intern((String) null, "UrlAndMethodClientTimer"))))}
				)), (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(8), (Object) RT.keyword((String) null, "column"), (Object) Integer
						.valueOf(1), (Object) RT.keyword((String) null, "file"),
				(Object) "galvotor/pe_host_action_collector/metrics.clj");
		const__13 = (Var) RT.var("galvotor.pe-host-action-collector.metrics", "http-client-metrics-summary");
		const__16 = (AFn) RT.map((Object) RT.keyword((String) null, "private"), (Object) Boolean.TRUE, (Object) RT.keyword((String) null, "arglists"), PersistentList
				.create(Arrays.asList(new Object[] {(Object) Tuple.create(Symbol.intern((String) null, "metrics-registry"))}
				)), (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(28), (Object) RT.keyword((String) null, "column"), (Object) Integer
						.valueOf(1), (Object) RT.keyword((String) null, "file"),
				(Object) "galvotor/pe_host_action_collector/metrics.clj");
		const__17 = (Var) RT.var("galvotor.pe-host-action-collector.metrics", "create-status-callback-fn");
		// Unlike the two maps above, this one has no :private entry, so create-status-callback-fn
		// stays public with its arglist [http-metrics metrics-registry].
		const__20 = (AFn) RT.map((Object) RT.keyword((String) null, "arglists"), PersistentList
				.create(Arrays.asList(new Object[] {(Object) Tuple.create(Symbol.intern((String) null, "http-metrics"), Symbol
						.intern((String) null, "metrics-registry"))})), (Object) RT.keyword((String) null, "line"), (Object) Integer.valueOf(35), (Object) RT
								.keyword((String) null, "column"), (Object) Integer.valueOf(1), (Object) RT.keyword((String) null, "file"),
				(Object) "galvotor/pe_host_action_collector/metrics.clj");
	}

	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			(new metrics$loading__6814__auto____29921()).invoke();
			// Both sides are interned symbols with different names, so this test always passes and
			// the transaction always runs.
			if (!const__1.equals(const__2))
				LockingTransaction.runInTransaction(new metrics$fn__29923());
			Var v = const__3;
			// Metadata is set before the root is bound, so the var already carries its arglists
			// and :private flag once it holds a function.
			v.setMeta((IPersistentMap) const__12);
			v.bindRoot(new metrics$calculate_metrics_from_timer());
			v = const__13;
			v.setMeta((IPersistentMap) const__16);
			v.bindRoot(new metrics$http_client_metrics_summary());
			v = const__17;
			v.setMeta((IPersistentMap) const__20);
			v.bindRoot(new metrics$create_status_callback_fn());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	static {
		__init0();
		// The bindings pushed here must be popped on the same thread, which the finally below does
		// even when load throws.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.metrics__init").getClassLoader());
		try {
			load();
		} finally {
			Var.popThreadBindings();
		}
	}
}
