/*
 * Loads the Clojure namespace galvotor.pe-host-action-collector.routes. A static initializer fills
 * the constant fields through __init0, then calls load, which switches into the namespace, runs
 * its loading function and two setup functions, and installs four vars: handle-add-events,
 * process-usage, process-summary and api-routes. Each var first receives its metadata map
 * (argument lists, source position and, for two of them, a doc string) and then a new function
 * instance as its root value. The thread bindings pushed before load are popped in a finally
 * block, so they are released whether load completes or throws.
 */
package galvotor.pe_host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class routes__init {
    /**
     * These fields are assigned only by __init0. From const__3 on, each Var is followed by the map
     * that load installs as its metadata: const__3 with const__11, const__12 with const__16,
     * const__17 with const__20, and const__21 with const__24.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__20;
    public static Var const__21;
    public static AFn const__24;

   static {
      // __init0 has to run before anything else, because load reads every const field and each one
      // stays null until __init0 has assigned it.
      __init0();
      // Pushes thread bindings for the current namespace and this class's loader, so in-ns and the
      // loading function change a per-thread binding rather than a global one; the matching pop is
      // in the finally block.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_host_action_collector.routes__init").getClassLoader());
      try {
         load();
      } finally {
          Var.popThreadBindings();
      }
   }

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         (new routes$loading__6814__auto____30421()).invoke();
         // const__1 and const__2 are symbols interned from two different names, so they never
         // compare equal here, and the transaction runs on every load.
         if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new routes$fn__30457());
         }
         (new routes$fn__30465()).invoke();
         // setMeta comes before bindRoot for each var, so its arglists and doc are already in
         // place by the time the function becomes visible as the root value.
         Var binding = const__3;
         binding.setMeta((IPersistentMap)const__11);
         binding.bindRoot(new routes$handle_add_events());
         binding = const__12;
         binding.setMeta((IPersistentMap)const__16);
         binding.bindRoot(new routes$process_usage());
         binding = const__17;
         binding.setMeta((IPersistentMap)const__20);
         binding.bindRoot(new routes$process_summary());
         binding = const__21;
         binding.setMeta((IPersistentMap)const__24);
         binding.bindRoot(new routes$api_routes());
      } catch (Throwable thrown) {
          // rethrow never returns normally. Writing its call as a throw lets the catch block end
          // without falling through, while the original throwable, checked or unchecked, leaves
          // load unchanged.
          throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.pe-host-action-collector.routes");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.pe-host-action-collector.routes", "handle-add-events");
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "body")))), RT.keyword((String)null, "line"), 30, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/routes.clj"});
      const__12 = (Var)RT.var("galvotor.pe-host-action-collector.routes", "process-usage");
      const__16 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "entry")))), RT.keyword((String)null, "doc"), "Transforms a raw database usage row into the API response shape by converting\n   the :date field from a java.sql.Date to an ISO-8601 date string.\n\n   Parameters:\n   - entry: a map with :date as a java.sql.Date and numeric usage count fields\n\n   Returns: the entry with :date as a string (e.g. \"2023-05-04\")", RT.keyword((String)null, "line"), 39, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/routes.clj"});
      const__17 = (Var)RT.var("galvotor.pe-host-action-collector.routes", "process-summary");
      const__20 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "entry")))), RT.keyword((String)null, "doc"), "Transforms a raw database summary row into the API response shape. Converts\n   the :date field from a java.sql.Date to an ISO-8601 date string, and\n   restructures the flat infrastructure_* fields into a nested :infrastructure map.\n\n   Parameters:\n   - entry: a map with :date as a java.sql.Date, non-infrastructure summary count\n     fields at the top level, and infrastructure_* prefixed fields for the\n     infrastructure group\n\n   Returns: a map with :date as a string, the non-infrastructure counts at the\n   top level, and an :infrastructure map containing the same set of count fields\n   for infrastructure hosts only", RT.keyword((String)null, "line"), 50, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/routes.clj"});
      const__21 = (Var)RT.var("galvotor.pe-host-action-collector.routes", "api-routes");
      const__24 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "consumer-service")))), RT.keyword((String)null, "line"), 78, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_host_action_collector/routes.clj"});
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no type test happens at run time and the
      // throwable propagates exactly as it was caught.
      throw (T) thrown;
   }
}
