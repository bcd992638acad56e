// Stand-in for the class-path scanning library's (org.reflections:reflections) Reflections, the scan and its store, under the name the first commit's copy of the library calls.
package unnamed;

import com.google.common.collect.Lists;

import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Scans the class path once, when created, and answers questions about the found classes.
 * <p>{@code new ScanData(new Object[0])} scans the default urls (see {@link ClasspathUrls#defaultUrls()})
 * with the default scanners; other params are read by {@link ScanConfigBuilder#fromParams}.
 */
public class ScanData {
    /** null turns the scan's messages off */
    @Nullable
    public static Logger log = LogManager.getLogger(ScanData.class);

    protected final transient ScanConfiguration configuration;
    protected final ScanResultStore store;

    /**
     * Gives every scanner the configuration and its index in the store, then scans the urls.
     */
    public ScanData(ScanConfiguration configuration) {
        this.configuration = configuration;
        this.store = new ScanResultStore(configuration.getExecutorService() != null);

        if (configuration.getScanners() != null && !configuration.getScanners().isEmpty()) {
            for (PropertyHolder scanner : configuration.getScanners()) {
                scanner.setOwner(configuration);
                scanner.setProperties(store.getIndex(scanner.getClass().getSimpleName()));
            }
            scan();
        }
    }

    public ScanData(Object... params) {
        this(ScanConfigBuilder.fromParams(params));
    }

    /**
     * Scans every url, in parallel when the configuration has an executor service.
     */
    protected void scan() {
        if (configuration.getUrls() == null || configuration.getUrls().isEmpty()) {
            if (log != null) log.warn("given scan urls are empty. set urls in the configuration");
            return;
        }

        long time = System.currentTimeMillis();
        ExecutorService executorService = configuration.getExecutorService();
        List<Future<?>> futures = Lists.newArrayList();

        for (final URL url : configuration.getUrls()) {
            try {
                if (executorService != null) {
                    futures.add(executorService.submit(new Runnable() {
                        public void run() {
                            scan(url);
                        }
                    }));
                } else {
                    scan(url);
                }
            } catch (GameRuntimeException e) {
                if (log != null) log.warn("could not create FileTreeRoot for url. ignoring the exception and continuing", e);
            }
        }

        for (Future<?> future : futures) {
            try {
                future.get();
            } catch (Exception e) {
                throw new GameRuntimeException("could not scan the urls", e);
            }
        }

        if (log != null) {
            log.info("scan took " + (System.currentTimeMillis() - time) + " ms to scan " + configuration.getUrls().size()
                    + " urls, producing " + store.getKeyCount() + " keys and " + store.getValueCount() + " values");
        }
    }

    /**
     * Hands each accepted file of the url to the scanners that accept it; they share the class
     * object read from it. A file that a scanner cannot read is skipped.
     */
    protected void scan(URL url) {
        FileTree.FileTreeRoot root = FileTree.fromURL(url);
        try {
            for (FileTree.FileTreeNode file : root.listEntries()) {
                String path = file.getRelativePath();
                String fqn = path.replace('/', '.');
                if (configuration.acceptsInput(path) || configuration.acceptsInput(fqn)) {
                    Object classObject = null;
                    for (PropertyHolder scanner : configuration.getScanners()) {
                        try {
                            if (scanner.hasProperty(path) || scanner.hasProperty(fqn)) {
                                classObject = scanner.getValue(file, classObject);
                            }
                        } catch (Exception e) {
                            if (log != null) log.debug("could not scan file " + path + " in url " + url + " with scanner " + scanner.getClass().getSimpleName(), e);
                        }
                    }
                }
            }
        } finally {
            root.close();
        }
    }

    /**
     * Every class on the scanned urls that extends or implements the given type, directly or
     * through others found there; the type itself is not included.
     */
    public <T> Set<Class<? extends T>> getSubTypesOf(final Class<T> type) {
        return ReflectionUtils.<T>forNames(store.getAllSubTypes(type.getName()), configuration.getClassLoaders());
    }

    public ScanResultStore getStore() {
        return store;
    }

    public ScanConfiguration getConfiguration() {
        return configuration;
    }
}
