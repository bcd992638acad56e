// Stand-in for the bytecode library's pool repository (javassist.scopedpool.ScopedClassPoolRepository): the pools by class loader, and whether pools prune.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ClassRepository {
    private final Map registeredLoaders = Collections.synchronizedMap(new WeakHashMap());
    private boolean verify;

    public boolean shouldVerify() {
        return verify;
    }

    public Map getRegisteredLoaders() {
        return registeredLoaders;
    }

    public void unregister(ClassLoader loader) {
        registeredLoaders.remove(loader);
    }
}
