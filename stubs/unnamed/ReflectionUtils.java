// Stand-in for the class-path scanning library's (org.reflections:reflections) ReflectionUtils, under the name the first commit's copy of the library calls.
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Loads the classes the scan found by name.
 */
public class ReflectionUtils {

    /**
     * Tries the given class loaders, or the context and the scan's own loader when none are given.
     * Returns null, with a warning, when no loader knows the class; the class is not initialized.
     */
    @Nullable
    public static Class<?> forName(String typeName, @Nullable ClassLoader... classLoaders) {
        for (ClassLoader classLoader : classLoaders(classLoaders)) {
            try {
                // Primitive and array names such as "int" or "java.lang.String[]" fail here and
                // give null; the library's forName maps such names to their classes before
                // loading.
                return Class.forName(typeName, false, classLoader);
            } catch (Throwable e) {
                // try the next loader
            }
        }
        if (ScanData.log != null) {
            ScanData.log.warn("could not get type for name " + typeName);
        }
        return null;
    }

    /**
     * The classes for the given names; names that cannot be loaded are left out.
     */
    @SuppressWarnings("unchecked")
    public static <T> Set<Class<? extends T>> forNames(Iterable<String> classes, @Nullable ClassLoader... classLoaders) {
        Set<Class<? extends T>> result = Sets.newHashSet();
        for (String className : classes) {
            Class<?> type = forName(className, classLoaders);
            if (type != null) {
                result.add((Class<? extends T>) type);
            }
        }
        return result;
    }

    /**
     * The given loaders, or else the context class loader and the loader of the scan's classes.
     */
    public static List<ClassLoader> classLoaders(@Nullable ClassLoader... classLoaders) {
        List<ClassLoader> result = Lists.newArrayList();
        if (classLoaders != null && classLoaders.length != 0) {
            for (ClassLoader classLoader : classLoaders) {
                if (classLoader != null) result.add(classLoader);
            }
        } else {
            ClassLoader context = Thread.currentThread().getContextClassLoader();
            ClassLoader own = ReflectionUtils.class.getClassLoader();
            if (context != null) result.add(context);
            if (own != null && own != context) result.add(own);
        }
        return result;
    }
}
