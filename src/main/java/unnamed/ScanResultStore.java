/*
 * Stores scan results as named indexes, each a multimap from a key to the string values recorded
 * for it, named by the simple name of the scanner class. getIndex creates an index on first use,
 * while getIndexFor only reads. The query methods combine these lookups. Subtypes come from the
 * SubTypesScanner index, followed recursively. Annotation queries consult the
 * TypeAnnotationsScanner index, including which annotations are themselves marked with Inherited.
 * With the concurrent flag set, each new index is wrapped in a synchronized multimap.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Supplier;
import com.google.common.collect.Collections2;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;

import java.lang.annotation.Inherited;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class ScanResultStore {
    /**
     * Maps each index name to its multimap; getIndex synchronizes on this map while creating
     * entries.
     */
    private final Map<String, Multimap<String, String>> indexes;
    private final transient boolean concurrent;

    protected ScanResultStore() {
        this(false);
    }

    protected ScanResultStore(boolean concurrent) {
        this.concurrent = concurrent;
        indexes = new HashMap<>();
    }

    protected ListMultimap<String, String> createListMultimap() {
        // List-backed values keep duplicates and insertion order, so getValueCount counts repeated
        // entries.
        ListMultimap<String, String> multimap = Multimaps.newListMultimap(new HashMap<String, Collection<String>>(), listSupplier);
        return concurrent ? Multimaps.synchronizedListMultimap(multimap) : multimap;
    }

    public Multimap<String, String> getIndex(String index) {
        // a qualified name is reduced to its simple name
        if (index.contains(".")) {
            index = index.substring(index.lastIndexOf(".") + 1);
        }

        Multimap<String, String> result;
        synchronized (indexes) {
            // The check and the insert happen under one lock, so two threads asking for a new
            // index get the same multimap.
            result = indexes.get(index);
            if (result == null) {
                indexes.put(index, result = createListMultimap());
            }
        }
        return result;
    }

    @Nullable
    public Multimap<String, String> getIndexFor(Class<? extends PropertyHolder> _class) {
        // Returns null when no index of that simple name exists yet; unlike getIndex, it never
        // creates one.
        return indexes.get(_class.getSimpleName());
    }

    /**
     * Unions the values of all given keys. A missing key or index adds nothing, so the result may
     * be empty but is never null.
     */
    public Set<String> getValuesFor(Class<? extends PropertyHolder> _class, String... keys) {
        Set<String> result = Sets.newHashSet();
        Multimap<String, String> map = getIndexFor(_class);
        if (map != null) {
            for (String key : keys) {
                result.addAll(map.get(key));
            }
        }

        return result;
    }

    public Set<String> getValuesForAll(Class<? extends PropertyHolder> _class, Iterable<String> keys) {
        Set<String> result = Sets.newHashSet();
        Multimap<String, String> map = getIndexFor(_class);
        if (map != null) {
            for (String key : keys) {
                result.addAll(map.get(key));
            }
        }

        return result;
    }

    public Map<String, Multimap<String, String>> getIndexes() {
        return indexes;
    }

    void mergeFrom(ScanResultStore other) {
        if (other == null) return;
        for (String index : other.indexes.keySet()) {
            // Indexes missing here are created first. Values are appended, so an entry present in
            // both stores ends up twice.
            getIndex(index).putAll(other.indexes.get(index));
        }
    }

    public Integer getKeyCount() {
        Integer count = 0;
        for (Multimap<String, String> map : indexes.values()) {
            // keySet counts distinct keys only, whereas getValueCount below counts every key-value
            // pair.
            count += map.keySet().size();
        }
        return count;
    }

    public Integer getValueCount() {
        Integer count = 0;
        for (Multimap<String, String> map : indexes.values()) {
            count += map.size();
        }
        return count;
    }

    public Set<String> getAllSubTypes(final String type) {
        Set<String> result = new HashSet<>();
        // Returns descendants only, not type itself: if A maps to B and B maps to C, the result
        // for A is {B, C}. Recursion ends when a type has no recorded subtypes.
        Set<String> keys = getValuesFor(SubTypesScanner.class, type);
        result.addAll(keys);
        for (String key : keys) {
            result.addAll(getAllSubTypes(key));
        }
        return result;
    }

    public Set<String> getTypesAnnotatedWith(final String annotation) {
        return getValuesFor(TypeAnnotationsScanner.class, annotation);
    }

    public Set<String> getAnnotatedWithInherited(final String annotation) {
        return getAnnotatedWith(annotation, true);
    }

    public Set<String> getAnnotatedWith(final String annotation, boolean honorInherited) {
        Set<String> result = new HashSet<>();
        // If the annotation has no key in the type-annotation index, the result is empty.
        if (isAnnotated(annotation)) {
            Set<String> annotated = getTypesAnnotatedWith(annotation);
            Set<String> subTypes = getMatchingAnnotated(annotated, annotation, honorInherited);
            result.addAll(subTypes);
        }
        return result;
    }

    public Set<String> getMatchingAnnotated(Iterable<String> annotated, String annotation, boolean honorInherited) {
        Set<String> result = Sets.newHashSet(annotated);
        // There are three cases. With honorInherited and an Inherited annotation, the subtypes of
        // each annotated non-interface class are added. With honorInherited and a non-inherited
        // annotation, the annotated types are returned as they are. Without honorInherited, each
        // annotated type adds its subtypes, or, if it is itself an annotation, the types it
        // annotates.
        if (honorInherited && isAnnotatedInherited(annotation)) {
            for (String cls : annotated) {
                if (isNotInterface(cls)) {
                    result.addAll(getAllSubTypes(cls));
                }
            }
        } else if (!honorInherited) {
            for (String cls : annotated) {
                if (isAnnotated(cls)) { // further annotations on the annotation
                    result.addAll(getAnnotatedWith(cls, false));
                } else {
                    result.addAll(getAllSubTypes(cls));
                }
            }
        }

        return result;
    }

    public Set<String> getNonExcludedAnnotated(final String annotation) {
        // Keeps the values that fail excludedFilter, while getExcludedAnnotated keeps those that
        // pass, so the two split the same values. Sets.filter returns a view over the new set.
        return Sets.filter(getValuesFor(AnnotationsScanner.class, annotation), Predicates.not(excludedFilter));
    }

    public Set<String> getMethodsAnnotatedWith(final String annotation) {
        return getValuesFor(MethodAnnotationsScanner.class, annotation);
    }

    public Set<String> getExcludedAnnotated(final String annotation) {
        return Sets.filter(getValuesFor(AnnotationsScanner.class, annotation), excludedFilter);
    }

    public Set<String> getFieldsWithName(String key) {
        return getValuesFor(FieldNameScanner.class, key);
    }

    public Set<String> getKeysMatching(Predicate<String> namePredicate) {
        final Multimap<String, String> mmap = getIndexFor(FieldNameScanner.class);
        if (mmap != null) {
            // Collections2.filter gives a view of the keys that pass namePredicate, and the values
            // of those keys are then merged.
            return getValuesForAll(FieldNameScanner.class, Collections2.filter(mmap.keySet(), namePredicate));
        }
        return Sets.newHashSet();
    }

    public Set<String> getKeysMatchingPattern(final Pattern pattern) {
        return getKeysMatching(new Predicate<String>() {
            @Override
            public boolean apply(String input) {
                // matches() requires the whole key to fit the pattern, not just a part of it.
                return pattern.matcher(input).matches();
            }
        });
    }


    public boolean isNotInterface(String cls) {
        // Abstract classes pass too; only interfaces are rejected.
        return !ReflectionUtils.forName(cls).isInterface();
    }

    public boolean isAnnotated(String typeAnnotatedWith) {
        final Multimap<String, String> mmap = getIndexFor(TypeAnnotationsScanner.class);
        return mmap != null && mmap.keySet().contains(typeAnnotatedWith);
    }

    public boolean isAnnotatedInherited(String typeAnnotatedWith) {
        final Multimap<String, String> mmap = getIndexFor(TypeAnnotationsScanner.class);
        // Looks among the values recorded under the Inherited annotation's name, which are the
        // types annotated with Inherited.
        return mmap != null && mmap.get(Inherited.class.getName()).contains(typeAnnotatedWith);
    }

    /**
     * Supplies the fresh ArrayList that backs each key's values in a list multimap.
     */
    private static final transient Supplier<List<String>> listSupplier = new Supplier<List<String>>() {
        public List<String> get() {
            return Lists.newArrayList();
        }
    };

    private static final Predicate<String> excludedFilter = new Predicate<String>() {
        public boolean apply(@Nullable String input) {
            return StringUtils2.isValid(input);
        }
    };
}
