// Stand-in for the class-path scanning library's (org.reflections:reflections) Configuration, the settings of a scan, under the name the first commit's copy of the library calls.
package unnamed;

import java.net.URL;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/**
 * The settings a {@link ScanData} scan runs with. {@link ScanConfigBuilder} implements it.
 */
public interface ScanConfiguration {

    /** the scanners that index each accepted class file */
    Set<PropertyHolder> getScanners();

    /** the class-path entries to be scanned, directories or jars */
    Set<URL> getUrls();

    /** reads class files and the names in them */
    MetadataAdapter getMetadataAdapter();

    /** true if the file with the given path or qualified name is to be scanned */
    boolean acceptsInput(String inputFqn);

    /** scans the urls in parallel when not null */
    @Nullable
    ExecutorService getExecutorService();

    SettingsStore getSerializer();

    /** the class loaders used to load the found classes; null means the default ones */
    @Nullable
    ClassLoader[] getClassLoaders();
}
