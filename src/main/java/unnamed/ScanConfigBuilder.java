package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.ObjectArrays;
import com.google.common.collect.Sets;

import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A fluent builder for {@link ScanData} configuration.
 */
public class ScanConfigBuilder implements ScanConfiguration {
    /**
     * the scanners to be used, by default {@link TypeAnnotationsScanner} and {@link SubTypesScanner}
     */
    @Nonnull
    private Set<PropertyHolder> scanners;
    /**
     * the urls to be scanned
     */
    @Nonnull
    private Set<URL> urls;

    /**
     * the {@link MetadataAdapter} used to get metadata, such as method parameter names and class fields, annotations etc.
     * by default {@link ClassFileInspector}, falling back to {@link ReflectionMetadataAdapter}
     */
    protected MetadataAdapter metadataAdapter;
    /**
     * a predicate that indicates whether to include an input to be scanned
     */
    @Nullable
    private Predicate<? super String> inputsFilter;

    /**
     * the {@link SettingsStore} used to serialize and deserialize scan data
     */
    private SettingsStore serializer;
    /**
     * an {@link ExecutorService} to be used for scanning.
     */
    @Nullable
    private ExecutorService executorService;
    /**
     * the classloaders for the relevant urls
     */
    @Nullable
    private ClassLoader[] classLoaders;
    /**
     * Defaults to the two built-in scanners and no urls.
     */
    public ScanConfigBuilder() {
        scanners = Sets.<PropertyHolder>newHashSet(new TypeAnnotationsScanner(), new SubTypesScanner());
        urls = Sets.newHashSet();
    }

    /**
     * constructs a new builder from the given parameters.
     * <p>arrays and iterables are flattened and null values skipped.
     * strings add the urls of that package and include it in the inputs filter,
     * classes add their url and include them in the inputs filter (scanner classes are also instantiated and added),
     * scanners, urls, predicates, executor services and class loaders are applied directly.
     * <p>if no url was given, the default urls are used.
     */
    public static ScanConfigBuilder fromParams(@Nullable Object... params) {
        ScanConfigBuilder builder = new ScanConfigBuilder();

        //flatten
        List<Object> parsedParams = Lists.newArrayList();
        // Flattening goes one level deep only, and nulls are dropped both at the top level and
        // inside arrays or iterables.
        if (params != null) {
            for (Object param : params) {
                if (param != null) {
                    if (param.getClass().isArray()) {
                        for (Object p : (Object[]) param) {
                            if (p != null) {
                                parsedParams.add(p);
                            }
                        }
                    } else if (param instanceof Iterable) {
                        for (Object p : (Iterable<Object>) param) {
                            if (p != null) {
                                parsedParams.add(p);
                            }
                        }
                    } else {
                        parsedParams.add(param);
                    }
                }
            }
        }

        // Class loaders are gathered before the main pass, so every String or Class param uses
        // them wherever they appear in the list.
        List<ClassLoader> loaders = Lists.newArrayList();
        for (Object param : parsedParams) {
            if (param instanceof ClassLoader) {
                loaders.add((ClassLoader) param);
            }
        }
        ClassLoader[] classLoaders = loaders.isEmpty() ? null : loaders.toArray(new ClassLoader[loaders.size()]);

        FilterList filter = new FilterList();
        List<PropertyHolder> scanners = Lists.newArrayList();

        for (Object param : parsedParams) {
            if (param instanceof String) {
                // A package string adds that package's urls and also adds a wildcard include for
                // it to the inputs filter.
                builder.addUrls(ClasspathUrls.forPackage((String) param, classLoaders));
                filter.include(FilterList.toWildcardPattern((String) param));

            } else if (param instanceof Class) {
                if (PropertyHolder.class.isAssignableFrom((Class) param)) {
                    try {
                        // If the scanner class cannot be instantiated, the exception is ignored,
                        // but its url and filter entry are still added below.
                        builder.addScanners(((PropertyHolder) ((Class) param).newInstance()));
                    }
                    catch (Exception e) { }
                }
                builder.addUrlArray(ClasspathUrls.forClass((Class) param, classLoaders));
                filter.includeClass((Class) param);

            } else if (param instanceof PropertyHolder) {
                // Scanner instances are only collected here. They are applied at the end through
                // setScanners, which replaces the defaults and any scanners instantiated from
                // classes above.
                scanners.add((PropertyHolder) param);

            } else if (param instanceof URL) {
                builder.addUrlArray((URL) param);

            } else if (param instanceof ClassLoader) {
                //already taken care

            } else if (param instanceof Predicate) {
                filter.addFilter((Predicate<String>) param);

            } else if (param instanceof ExecutorService) {
                builder.setExecutorService((ExecutorService) param);

            } else if (ScanData.log != null) {
                throw new GameRuntimeException("could not use param " + param);
            }

        }

        // Default urls are used only when no param contributed any url.
        if (builder.getUrls().isEmpty()) {
            builder.addUrls(ClasspathUrls.defaultUrls());
        }

        builder.setInputsFilter(filter);

        if (!scanners.isEmpty()) {
            builder.setScanners(scanners.toArray(new PropertyHolder[scanners.size()]));
        }
        // These loaders are appended after any already present on the builder.
        if (!loaders.isEmpty()) {
            builder.addClassLoaderList(loaders);
        }

        return builder;
    }

    public ScanData toReflections() {
        return new ScanData(this);
    }

    public Set<PropertyHolder> getScanners() {
        return scanners;
    }

    /**
     * Clears the current set first, so defaults are dropped too. Duplicate scanners collapse into
     * one entry.
     */
    public ScanConfigBuilder setScanners(PropertyHolder... scanners) {
        this.scanners.clear();
        return addScanners(scanners);
    }

    public ScanConfigBuilder addScanners(PropertyHolder... scanners) {
        this.scanners.addAll(Sets.newHashSet(scanners));
        return this;
    }

    public Set<URL> getUrls() {
        return urls;
    }

    /**
     * set the urls to be scanned
     */
    public ScanConfigBuilder setUrls(Collection<URL> urls) {
        // Replaces the url set with a new set holding the given urls, rather than adding to the
        // existing ones.
        this.urls = Sets.newHashSet(urls);
        return this;
    }

    /**
     * set the urls to be scanned, using vararg
     */
    public ScanConfigBuilder setUrlArray(URL... urls) {
        this.urls = Sets.newHashSet(urls);
        return this;
    }

    /**
     * add urls to be scanned
     */
    public ScanConfigBuilder addUrls(Collection<URL> urls) {
        this.urls.addAll(urls);
        return this;
    }

    /**
     * add urls to be scanned, using vararg
     */
    public ScanConfigBuilder addUrlArray(URL... urls) {
        this.urls.addAll(Sets.newHashSet(urls));
        return this;
    }

    /**
     * returns the metadata adapter.
     * if the current {@link #metadataAdapter} is null, returns {@link ClassFileInspector} since it's the default implementation.
     * if {@link ClassFileInspector} can't be created, {@link ReflectionMetadataAdapter} is used instead.
     */
    public MetadataAdapter getMetadataAdapter() {
        // The adapter is created lazily and cached. Any Throwable raised while building
        // ClassFileInspector switches to the reflection adapter for good.
        if (metadataAdapter != null)
            return metadataAdapter;
        else {
            try {
                return metadataAdapter = new ClassFileInspector();
            } catch (Throwable e) {
                if (ScanData.log != null) {
                    ScanData.log.warn("could not create JavassistAdapter, using JavaReflectionAdapter", e);
                }
                return metadataAdapter = new ReflectionMetadataAdapter();
            }
        }
    }

    /**
     * sets the metadata adapter used to fetch metadata from classes
     */
    public ScanConfigBuilder setMetadataAdapter(MetadataAdapter metadataAdapter) {
        this.metadataAdapter = metadataAdapter;
        return this;
    }

    /**
     * returns true if there is no {@link #inputsFilter}, or if the given {@code inputFqn} is accepted by the filter
     */
    public boolean acceptsInput(String inputFqn) {
        // A null filter accepts every input.
        return inputsFilter == null || inputsFilter.apply(inputFqn);
    }

    /**
     * sets the {@link #inputsFilter} used to filter only target resources
     */
    public ScanConfigBuilder setInputsFilter(Predicate<? super String> inputsFilter) {
        this.inputsFilter = inputsFilter;
        return this;
    }

    /**
     * an {@link ExecutorService} to be used for scanning.
     *
     * @see #useAvailableProcessors()
     * @see #useThreads(int)
     */
    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * sets an {@link ExecutorService} to be used for scanning.
     *
     * @see #useAvailableProcessors()
     * @see #useThreads(int)
     */
    public ScanConfigBuilder setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    /**
     * use an {@link ExecutorService} with {@code Runtime.getRuntime().availableProcessors()} threads,
     * and uses {@link #executorService} for scanning the urls
     */
    public ScanConfigBuilder useAvailableProcessors() {
        return useThreads(Runtime.getRuntime().availableProcessors());
    }

    /**
     * use an {@link ExecutorService} with given {@code nThreads},
     * and uses {@link #executorService} for scanning the urls
     */
    public ScanConfigBuilder useThreads(int nThreads) {
        // A new fixed pool is created on each call and replaces the current executor. nThreads
        // must be positive.
        return setExecutorService(Executors.newFixedThreadPool(nThreads));
    }

    /**
     * the {@link SettingsStore} used to serialize and deserialize scan data. default to {@link DefaultSettingsStore}
     */
    public SettingsStore getSerializer() {
        // Created lazily on first access and then cached.
        return serializer != null ? serializer : (serializer = new DefaultSettingsStore());
    }

    /**
     * sets the {@link SettingsStore} used to serialize and deserialize scan data. default to {@link DefaultSettingsStore}
     */
    public ScanConfigBuilder setSerializer(SettingsStore serializer) {
        this.serializer = serializer;
        return this;
    }

    /**
     * the classloaders for the relevant urls
     */
    public ClassLoader[] getClassLoaders() {
        return classLoaders;
    }

    /**
     * adds the classloader for the relevant urls
     */
    public ScanConfigBuilder addClassLoader(ClassLoader classLoader) {
        return appendClassLoaders(classLoader);
    }

    /**
     * adds given classloaders as varargs
     */
    public ScanConfigBuilder appendClassLoaders(ClassLoader... classLoaders) {
        // The first call keeps the given array itself. Later calls build a new, concatenated
        // array.
        this.classLoaders = this.classLoaders == null ? classLoaders : ObjectArrays.concat(this.classLoaders, classLoaders, ClassLoader.class);
        return this;
    }

    /**
     * adds given classloaders as a collection
     */
    public ScanConfigBuilder
    addClassLoaderList(Collection<ClassLoader> classLoaders) {
        return appendClassLoaders(classLoaders.toArray(new ClassLoader[classLoaders.size()]));
    }
}
