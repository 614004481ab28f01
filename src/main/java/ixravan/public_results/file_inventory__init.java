/*
 * Loads the Clojure namespace ixravan.public-results.file-inventory into the running runtime. The
 * static initializer first fills the public constant fields through __init0, then pushes thread
 * bindings for the current namespace and class loader and calls load inside them. load switches
 * into the namespace with in-ns, sets the namespace docstring, runs the namespace's loading step,
 * then, for each of thirteen vars, sets its metadata and binds a new function instance as its
 * root. __init0 must finish before load, because load reads every constant field and would hit
 * nulls otherwise.
 */
package ixravan.public_results;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the Clojure namespace ixravan.public-results.file-inventory. It fills the constants,
 * switches into the namespace, then binds each function to its var.
 */
public class file_inventory__init {
    /**
     * The clojure.core/in-ns var. load calls its root function with const__1 to switch into the
     * namespace, creating it if needed.
     */
    public static Var const__0;
    /**
     * Namespace symbol carrying the doc map as metadata; Symbol equality ignores this metadata, so
     * the comparison in load depends only on the name.
     */
    public static AFn const__1;
    /**
     * Doc map installed as the namespace's own metadata through resetMeta.
     */
    public static AFn const__3;
    /**
     * Symbol for clojure.core, compared against the namespace symbol in load.
     */
    public static AFn const__4;
    /**
     * From here the fields come in pairs: a Var interned in the file-inventory namespace, then the
     * metadata map load attaches to it before binding its root.
     */
    public static Var const__5;
    public static AFn const__14;
    public static Var const__15;
    public static AFn const__18;
    public static Var const__19;
    public static AFn const__22;
    public static Var const__23;
    public static AFn const__26;
    public static Var const__27;
    public static AFn const__30;
    public static Var const__31;
    public static AFn const__34;
    public static Var const__35;
    public static AFn const__38;
    public static Var const__39;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__50;
    public static Var const__51;
    public static AFn const__54;
    public static Var const__55;
    public static AFn const__58;
    public static Var const__59;
    public static AFn const__62;

    static {
        // Fills the constants before anything reads them; load dereferences const__0 first.
        __init0();
        // Pushes thread bindings for the current namespace and context loader, taken from this
        // class's own loader, so the in-ns call in load changes only this thread's binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.public_results.file_inventory__init").getClassLoader());
        try {
            // Any failure escapes as an exception, but the finally block still runs.
            load();
        } finally {
            // Pops the frame pushed above, so the caller's namespace and loader bindings come back
            // whether load succeeded or threw.
            Var.popThreadBindings();
        }
    }

    /**
     * Order matters: the namespace must exist and be current before the vars are bound. Each var
     * gets its metadata before its root, so a reader that sees the function also sees its arglists
     * and private flag.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            // in-ns has just created the namespace if it was missing, so find returns it here.
            // resetMeta replaces any earlier metadata with the doc map rather than merging into
            // it.
            Namespace.find((Symbol)const__1).resetMeta((IPersistentMap)const__3);
            // Runs the namespace's loading function with no arguments before any var is bound.
            new file_inventory$loading__6814__auto____115567().invoke();
            // const__1 names ixravan.public-results.file-inventory and const__4 names
            // clojure.core, so the two never match and the transaction always runs.
            if(!const__1.equals(const__4)) {
                // Runs the given function inside an STM transaction, which retries it on conflict
                // and commits any ref changes it makes.
                LockingTransaction.runInTransaction(new file_inventory$fn__115616());
            }

            // Each of the thirteen groups below follows the same pattern: read the Var field,
            // replace its metadata with the matching map, then bind a fresh function object as the
            // root. The first eleven maps set :private true; only build-from-samples and build are
            // public.
            Var fnVar = file_inventory__init.const__5;
            fnVar.setMeta((IPersistentMap)const__14);
            fnVar.bindRoot(new file_inventory$change_frequency_by_path());
            fnVar = file_inventory__init.const__15;
            fnVar.setMeta((IPersistentMap)const__18);
            fnVar.bindRoot(new file_inventory$public_uplift_target());
            fnVar = file_inventory__init.const__19;
            fnVar.setMeta((IPersistentMap)const__22);
            fnVar.bindRoot(new file_inventory$parent_path());
            fnVar = file_inventory__init.const__23;
            fnVar.setMeta((IPersistentMap)const__26);
            fnVar.bindRoot(new file_inventory$public_code_health());
            fnVar = file_inventory__init.const__27;
            fnVar.setMeta((IPersistentMap)const__30);
            fnVar.bindRoot(new file_inventory$public_offboarding_risk());
            fnVar = file_inventory__init.const__31;
            fnVar.setMeta((IPersistentMap)const__34);
            fnVar.bindRoot(new file_inventory$component_for());
            fnVar = file_inventory__init.const__35;
            fnVar.setMeta((IPersistentMap)const__38);
            fnVar.bindRoot(new file_inventory$file__GT_component_from());
            fnVar = file_inventory__init.const__39;
            fnVar.setMeta((IPersistentMap)const__42);
            fnVar.bindRoot(new file_inventory$public_file_inventory_row());
            fnVar = file_inventory__init.const__43;
            fnVar.setMeta((IPersistentMap)const__46);
            fnVar.bindRoot(new file_inventory$file_inventory_summary());
            fnVar = file_inventory__init.const__47;
            fnVar.setMeta((IPersistentMap)const__50);
            fnVar.bindRoot(new file_inventory$sort_key_by_descending_change_frequency_then_path());
            fnVar = file_inventory__init.const__51;
            fnVar.setMeta((IPersistentMap)const__54);
            fnVar.bindRoot(new file_inventory$sort_file_inventory());
            fnVar = file_inventory__init.const__55;
            fnVar.setMeta((IPersistentMap)const__58);
            fnVar.bindRoot(new file_inventory$build_from_samples());
            fnVar = file_inventory__init.const__59;
            fnVar.setMeta((IPersistentMap)const__62);
            // build is the last var bound. Callers that load the namespace get it only after every
            // helper bound above has a root.
            fnVar.bindRoot(new file_inventory$build());
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, including checked exceptions,
            // without wrapping, so load can declare no throws clause.
            throw Util.sneakyThrow(thrown);
        }
    }

    /**
     * RT.var interns each var, creating the namespace and var if absent. That makes the Var
     * objects exist before load binds their roots.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // The symbol and const__3 carry the same docstring, held twice so one travels on the
        // symbol and the other becomes namespace metadata.
        const__1 = (AFn)Symbol.intern(null, "ixravan.public-results.file-inventory").withMeta(RT.map(new Object[]{RT.keyword(null, "doc"), "Builds the public hotspot file inventory from analysis artifacts."}));
        const__3 = (AFn)RT.map(new Object[]{RT.keyword(null, "doc"), "Builds the public hotspot file inventory from analysis artifacts."});
        const__4 = Symbol.intern(null, "clojure.core");
        const__5 = (Var)RT.var("ixravan.public-results.file-inventory", "change-frequency-by-path");
        // Metadata maps hold the :arglists destructuring forms as data, plus :private, :line,
        // :column and :file. A tool reading the var sees change-frequency-by-path taking one
        // argument, hotspots-csv-path.
        const__14 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "hotspots-csv-path")))), RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__15 = (Var)RT.var("ixravan.public-results.file-inventory", "public-uplift-target");
        const__18 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "target-type")))), RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__19 = (Var)RT.var("ixravan.public-results.file-inventory", "parent-path");
        const__22 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "path")))), RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__23 = (Var)RT.var("ixravan.public-results.file-inventory", "public-code-health");
        // Arglists here record destructuring: the second argument is a map whose :now key is bound
        // to now, with the whole map kept as file-sample.
        const__26 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "time-now"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "now")), RT.keyword(null, "as"), Symbol.intern(null, "file-sample")})))), RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__27 = (Var)RT.var("ixravan.public-results.file-inventory", "public-offboarding-risk");
        // Three parameters: analysis-results, a map destructured for name and now, and hotspot?.
        const__30 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "analysis-results"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "name"), Symbol.intern(null, "now"))}), Symbol.intern(null, "hotspot?")))), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__31 = (Var)RT.var("ixravan.public-results.file-inventory", "component-for");
        // This map alone among the private ones adds a :doc entry; its docstring says the result
        // is nil when the file matches no component.
        const__34 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "file->component"))}), Symbol.intern(null, "path")))), RT.keyword(null, "doc"), "The architectural component of the file, or nil when the file matches no\n   component.", RT.keyword(null, "line"), 57, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__35 = (Var)RT.var("ixravan.public-results.file-inventory", "file->component-from");
        const__38 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "architectural-transformations"))})))), RT.keyword(null, "line"), 66, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__39 = (Var)RT.var("ixravan.public-results.file-inventory", "public-file-inventory-row");
        // Three parameters: time-now, a map destructured for hotspot-names,
        // change-frequency-by-path and refactoring-target-by-path and kept whole as
        // analysis-results, and file-sample.
        const__42 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "time-now"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "hotspot-names"), Symbol.intern(null, "change-frequency-by-path"), Symbol.intern(null, "refactoring-target-by-path")), RT.keyword(null, "as"), Symbol.intern(null, "analysis-results")}), Symbol.intern(null, "file-sample")))), RT.keyword(null, "line"), 71, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__43 = (Var)RT.var("ixravan.public-results.file-inventory", "file-inventory-summary");
        const__46 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "files")))), RT.keyword(null, "line"), 91, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__47 = (Var)RT.var("ixravan.public-results.file-inventory", "sort-key-by-descending-change-frequency-then-path");
        // The single argument is destructured for changeFrequency and path, the two keys its name
        // says it orders by.
        const__50 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "changeFrequency"), Symbol.intern(null, "path"))})))), RT.keyword(null, "line"), 101, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__51 = (Var)RT.var("ixravan.public-results.file-inventory", "sort-file-inventory");
        const__54 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "files")))), RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__55 = (Var)RT.var("ixravan.public-results.file-inventory", "build-from-samples");
        // No :private key, so build-from-samples is public. It takes a map giving project and
        // time-now, and a map giving file-samples that is kept whole as analysis-results.
        const__58 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "project"), Symbol.intern(null, "time-now"))}), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "file-samples")), RT.keyword(null, "as"), Symbol.intern(null, "analysis-results")})))), RT.keyword(null, "doc"), "Builds the public file inventory from pre-loaded analysis samples.", RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
        const__59 = (Var)RT.var("ixravan.public-results.file-inventory", "build");
        // Also public. Its two plain parameters are context and project, and its docstring
        // describes the full-scan inventory.
        const__62 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "project")))), RT.keyword(null, "doc"), "Builds the public file inventory for all full-scan files with change frequency,\n   code health, hotspot flag, and uplift target classification.", RT.keyword(null, "line"), 121, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/public_results/file_inventory.clj"});
    }
}
