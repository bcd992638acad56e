/*
 * Exercises run-time bytecode editing end to end. setUp compiles a one-method class with the
 * system Java compiler, packs its class file into a jar in a temporary folder and points a
 * PooledClassLoader at that folder. Each test fetches the class description from the pool, may
 * rewrite calls inside greet through a CodeRewriter subclass, then defines the class and calls
 * greet by reflection to see the effect. Further tests check that a bad statement and an unknown
 * class name raise exceptions, and that copying a local variable type table keeps its attribute
 * name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;
import javassist.bytecode.ConstPool;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The bytecode library copy: a call in a small class's method is replaced by a compiled statement
 * (CodeRewriter, MethodCallEditor), the class comes from a jar folder (JarDirectoryClassSource) and is
 * defined through PooledClassLoader.
 */
public class BytecodeEditingTest {
    /**
     * JVM descriptor of greet, with one String parameter and a String result; getMethod needs it
     * alongside the name to pick the method.
     */
    private static final String GREET = "(Ljava/lang/String;)Ljava/lang/String;";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PooledClassLoader pool;
    /** The loader the pool defines classes in; the pool holds it only weakly. */
    private ClassLoader loader;

    /** Compiles sample.Greeter, whose greet(name) returns name.toUpperCase(), into lib/greeter.jar. */
    @Before
    public void setUp() throws Exception {
        File source = new File(folder.newFolder("sample"), "Greeter.java");
        Files.writeString(source.toPath(),
                "package sample; public class Greeter { public String greet(String name) { return name.toUpperCase(); } }");
        File classes = folder.newFolder("classes");
        // The compiler returns 0 on success; on a runtime without javac, getSystemJavaCompiler
        // returns null and setUp fails here.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), source.getPath()));
        File lib = folder.newFolder("lib");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(lib, "greeter.jar")))) {
            // The entry name follows the package path, as class files in jars do, so
            // sample.Greeter sits at sample/Greeter.class.
            jar.putNextEntry(new JarEntry("sample/Greeter.class"));
            jar.write(Files.readAllBytes(new File(classes, "sample/Greeter.class").toPath()));
        }
        loader = new URLClassLoader(new URL[0], getClass().getClassLoader());
        pool = new PooledClassLoader(loader, null, new ClassRepository());
        // Without this source the pool has nowhere to look, and every pool.get call would fail as
        // sample.Missing does below.
        pool.addSource(new JarDirectoryClassSource(lib.getPath()));
    }

    /** An editor that replaces every call to the given method by the given statement. */
    private static CodeRewriter replacing(String methodName, String statement) {
        return new CodeRewriter() {
            @Override
            public void onMethodCall(MethodCallEditor call) throws CompileException {
                // Matching is by method name alone, so every overload of that name is replaced and
                // calls to any other method stay as compiled.
                if (call.getMethodName().equals(methodName))
                    call.compileStatement(statement);
            }
        };
    }

    private static Object greet(Class<?> greeter, String name) throws Exception {
        // Each call builds a fresh instance through the public no-argument constructor that javac
        // adds to Greeter.
        return greeter.getMethod("greet", String.class).invoke(greeter.getDeclaredConstructor().newInstance(), name);
    }

    @Test
    public void replacedCallChangesWhatTheLoadedMethodReturns() throws Exception {
        NamedDescriptor greeter = pool.get("sample.Greeter");
        ClassMethod greet = greeter.getMethod("greet", GREET);

        // $proceed($$) runs the original toUpperCase with its own arguments, and $_ takes the
        // value the replaced call yields; for "ann" that is "Hello, " + "ANN" + "!". The true
        // result reports that the method changed.
        assertTrue(replacing("toUpperCase", "{ $_ = \"Hello, \" + $proceed($$) + \"!\"; }")
                .rewriteMethod(greeter, greet.getMethodInfo()));

        Class<?> loaded = pool.toClass(greeter, null, null);
        // The class is defined in the loader given to the pool, not in the test's own loader.
        assertSame(loader, loaded.getClassLoader());
        assertEquals("Hello, ANN!", greet(loaded, "ann"));
    }

    @Test
    public void editorWithoutHooksLeavesTheMethodAsItWas() throws Exception {
        NamedDescriptor greeter = pool.get("sample.Greeter");

        // False means nothing was replaced: the base rewriter overrides no hook, and greet makes
        // no call to trim.
        assertFalse(new CodeRewriter().rewriteMethod(greeter, greeter.getMethod("greet", GREET).getMethodInfo()));
        assertFalse(replacing("trim", "{ $_ = \"\"; }").rewriteMethod(greeter, greeter.getMethod("greet", GREET).getMethodInfo()));

        // With no edit applied, greet still only upper-cases its argument.
        assertEquals("ANN", greet(pool.toClass(greeter, null, null), "ann"));
    }

    @Test
    public void mistakesAreReported() throws Exception {
        NamedDescriptor greeter = pool.get("sample.Greeter");
        try {
            // the call returns a String, so the statement has to store one in $_
            replacing("toUpperCase", "{ $proceed($$); }").rewriteMethod(greeter, greeter.getMethod("greet", GREET).getMethodInfo());
            fail("a statement without $_ was accepted");
        } catch (CompileException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("$_"));
        }
        try {
            pool.get("sample.Missing");
            fail("a class in no source was found");
        } catch (LoadException2 e) {
            // The message is exactly the requested class name, with nothing added.
            assertEquals("sample.Missing", e.getMessage());
        }
    }

    @Test
    public void aCopiedLocalVariableTypeTableKeepsItsName() {
        Attribute types = new LocalVariableTableAttribute(new ConstantPool(new ConstPool("sample.Greeter")), LocalVariableTableAttribute.LOCAL_VARIABLE_TYPE_TABLE);
        // The same attribute class serves both tables, told apart by the name passed to its
        // constructor, so the copy into another constant pool must carry that name over.
        assertEquals(LocalVariableTableAttribute.LOCAL_VARIABLE_TYPE_TABLE, types.copyWith(new ConstantPool(new ConstPool("sample.Copy")), null).getName());
    }
}
