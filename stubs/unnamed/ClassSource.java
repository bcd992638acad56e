// Stand-in for the bytecode library's class pool: hands on to a javassist.ClassPool, which reads the class files from the added ClassSource2 sources.
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Map;
import javassist.CannotCompileException;
import javassist.ClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.NotFoundException;

public class ClassSource {
    static boolean strictMode;
    static boolean verifyBytecode = true;

    final ClassPool pool;
    protected Hashtable cache = new Hashtable();
    protected boolean parentFirst;
    private final Map<ClassSource2, ClassPath> paths = new IdentityHashMap<>();

    public ClassSource(ClassSource parent) {
        pool = new ClassPool(parent == null ? null : parent.pool);
    }

    public ClassLoader getClassLoader() {
        return pool.getClassLoader();
    }

    public void addSource(ClassSource2 source) {
        ClassPath path = new ClassPath() {
            @Override
            public InputStream openClassfile(String classname) throws NotFoundException {
                try {
                    return source.openStream(classname);
                } catch (LoadException2 e) {
                    throw new NotFoundException(classname, e);
                }
            }

            @Override
            public URL find(String classname) {
                return source.getResource(classname);
            }
        };
        paths.put(source, path);
        pool.insertClassPath(path);
    }

    public void removeSource(ClassSource2 source) {
        ClassPath path = paths.remove(source);
        if (path != null)
            pool.removeClassPath(path);
    }

    protected NamedDescriptor findClass(String classname) {
        return (NamedDescriptor) cache.get(classname);
    }

    protected void storeClass(String classname, NamedDescriptor clazz, boolean dynamic) {
        cache.put(classname, clazz);
    }

    /** Null when no source has the class. */
    NamedDescriptor resolveClass(String classname, boolean useCache) throws LoadException2 {
        NamedDescriptor clazz = useCache ? findClass(classname) : null;
        if (clazz == null) {
            CtClass ct;
            try {
                // This always goes through the javassist pool's own cache, so even with useCache
                // false the same CtClass comes back, unlike javassist's get0 with useCache false,
                // which builds a fresh one.
                ct = pool.get(classname);
            } catch (NotFoundException e) {
                return null;
            }
            clazz = ct.isPrimitive() ? NamedDescriptor.primitive(ct) : new NamedDescriptor(ct, this);
            if (useCache)
                storeClass(classname, clazz, false);
        }
        return clazz;
    }

    public NamedDescriptor get(String classname) throws LoadException2 {
        NamedDescriptor clazz = resolveClass(classname, true);
        if (clazz == null)
            throw new LoadException2(classname);
        return clazz;
    }

    NamedDescriptor descriptorOf(CtClass ct) throws LoadException2 {
        return ct.isPrimitive() ? NamedDescriptor.primitive(ct) : get(ct.getName());
    }

    public Class toClass(NamedDescriptor clazz, ClassLoader loader, ProtectionDomain domain) throws CompileException {
        try {
            return pool.toClass(clazz.ct, null, loader, domain);
        } catch (CannotCompileException e) {
            throw new CompileException(e.getMessage(), e);
        }
    }
}
