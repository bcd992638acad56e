// Stand-in for the class-path scanning library's (org.reflections:reflections) util.ClasspathHelper, under the name the first commit's copy of the library calls.
package unnamed;

import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Finds the class-path entries (directories or jars) to be scanned.
 */
public class ClasspathUrls {

    /**
     * The class-path entries that hold the given package, e.g. "unnamed" or "a.b". An empty name
     * gives the class directories only, since jars have no entry for the root.
     */
    public static Collection<URL> forPackage(String name, @Nullable ClassLoader... classLoaders) {
        String resourceName = name.replace('.', '/');
        Set<URL> result = Sets.newLinkedHashSet();
        for (ClassLoader classLoader : ReflectionUtils.classLoaders(classLoaders)) {
            try {
                Enumeration<URL> urls = classLoader.getResources(resourceName);
                while (urls.hasMoreElements()) {
                    result.add(entryOf(urls.nextElement(), resourceName));
                }
            } catch (IOException e) {
                if (ScanData.log != null) {
                    ScanData.log.warn("could not get urls for package " + name, e);
                }
            }
        }
        return result;
    }

    /**
     * The class-path entry that holds the given class, or null if no loader has it.
     */
    @Nullable
    public static URL forClass(Class<?> aClass, @Nullable ClassLoader... classLoaders) {
        String resourceName = aClass.getName().replace('.', '/') + ".class";
        for (ClassLoader classLoader : ReflectionUtils.classLoaders(classLoaders)) {
            URL url = classLoader.getResource(resourceName);
            if (url != null) {
                return entryOf(url, resourceName);
            }
        }
        return null;
    }

    /**
     * The urls scanned when no param names any: the entry holding the client's own classes
     * (a directory or a jar) and every directory on the class path. Library jars are left out.
     */
    public static Collection<URL> defaultUrls() {
        Set<URL> result = Sets.newLinkedHashSet();
        URL own = forClass(ClasspathUrls.class);
        if (own != null) {
            result.add(own);
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File file = new File(entry);
            if (!entry.isEmpty() && file.isDirectory()) {
                try {
                    result.add(file.toURI().toURL());
                } catch (MalformedURLException e) {
                    // not a usable entry
                }
            }
        }
        return result;
    }

    /**
     * Cuts the resource name off a resource url, which leaves the url of its class-path entry.
     */
    private static URL entryOf(URL url, String resourceName) {
        String external = url.toExternalForm();
        int index = resourceName.isEmpty() ? -1 : external.lastIndexOf(resourceName);
        try {
            return index == -1 ? url : new URL(external.substring(0, index));
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
