/*
 * Defines the galvotor.pe-host-action-collector.protocol namespace during class initialization and
 * turns the HostActionCollector var into a protocol map tied to its interface class. The static
 * block runs __init0 to build keywords, symbols and var references, then runs load inside pushed
 * namespace and loader bindings that are popped afterwards. load switches namespace, runs setup
 * functions, clears the var's :doc, merges interface and method entries into its root, and finally
 * passes that root to -reset-methods.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;


/**
 * Loads the galvotor.pe-host-action-collector.protocol namespace and sets up the
 * HostActionCollector protocol var around its interface class.
 */
public class protocol__init {

/**
 * Each field is filled by __init0, which the static block runs before load reads any of them.
 */
static public Var const__0;
static public AFn const__1;
static public AFn const__2;
static public Object const__3;
static public Var const__4;
static public Var const__5;
static public Var const__6;
static public Keyword const__7;
static public Var const__8;
static public Var const__9;
static public AFn const__13;
static public Keyword const__14;
static public Keyword const__15;
static public Keyword const__16;
static public Keyword const__17;
static public Var const__18;
static public AFn const__19;

	public static void __init0() {
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		const__1 = (AFn) Symbol.intern((String) null, "galvotor.pe-host-action-collector.protocol");
		const__2 = (AFn) Symbol.intern((String) null, "clojure.core");
		// RT.classForName loads the interface class here, so __init0 fails if
		// galvotor.pe_host_action_collector.protocol.HostActionCollector cannot be loaded.
		const__3 = RT.classForName("galvotor.pe_host_action_collector.protocol.HostActionCollector");
		const__4 = (Var) RT.var("clojure.core", "alter-meta!");
		const__5 = (Var) RT.var("galvotor.pe-host-action-collector.protocol", "HostActionCollector");
		const__6 = (Var) RT.var("clojure.core", "assoc");
		const__7 = (Keyword) RT.keyword((String) null, "doc");
		const__8 = (Var) RT.var("clojure.core", "alter-var-root");
		const__9 = (Var) RT.var("clojure.core", "merge");
		// :on holds the interface's binary name as a symbol and :on-interface holds the Class
		// object itself; both go into the merged protocol map.
		const__13 = (AFn) RT.map((Object) RT.keyword((String) null, "on"), Symbol
				.intern((String) null, "galvotor.pe_host_action_collector.protocol.HostActionCollector"), (Object) RT.keyword((String) null,
						"on-interface"), RT.classForName("galvotor.pe_host_action_collector.protocol.HostActionCollector"));
		const__14 = (Keyword) RT.keyword((String) null, "sigs");
		const__15 = (Keyword) RT.keyword((String) null, "var");
		const__16 = (Keyword) RT.keyword((String) null, "method-map");
		const__17 = (Keyword) RT.keyword((String) null, "method-builders");
		const__18 = (Var) RT.var("clojure.core", "-reset-methods");
		const__19 = (AFn) Symbol.intern((String) null, "HostActionCollector");
	}

	/**
	 * Order matters: alter-meta! applies assoc to the var's metadata, setting :doc to nil.
	 * alter-var-root then merges the current root with :on, :on-interface, :sigs nil, :var (the
	 * var itself) and empty :method-map and :method-builders. Only after that is -reset-methods
	 * given the root, so it reads the merged map.
	 */
	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			(new protocol$loading__6814__auto____29931()).invoke();
			// The two interned symbols have different names, so the condition always holds and the
			// transaction always runs.
			if (!const__1.equals(const__2))
				LockingTransaction.runInTransaction(new protocol$fn__29933());
			(new protocol$fn__29935()).invoke();
			((IFn) const__4.getRawRoot()).invoke(const__5, const__6.getRawRoot(), const__7, null);
			((IFn) const__8.getRawRoot()).invoke(const__5, const__9.getRawRoot(), ((IFn) const__6.getRawRoot())
					.invoke(const__13, const__14, null, const__15, const__5, const__16, PersistentArrayMap.EMPTY,
							const__17, PersistentArrayMap.EMPTY));
			((IFn) const__18.getRawRoot()).invoke(const__5.getRawRoot());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Rethrows t unchanged, checked or not, through an unchecked cast; the RuntimeException return
	 * type only lets callers write throw rethrow(t), since the method never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	static {
		__init0();
		// The namespace and loader bindings pushed here are popped in the finally, even when load
		// throws, so the thread's bindings end as they began.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.protocol__init").getClassLoader());
		try {
			load();
		} finally {
			Var.popThreadBindings();
		}
	}
}
