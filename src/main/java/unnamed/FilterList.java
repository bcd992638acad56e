/*
 * Ordered list of regex include and exclude rules that decides whether a name is accepted; it can
 * also serve as a Guava Predicate. Rules are added fluently or parsed from a comma-separated
 * string of +regex and -regex entries. The prefix and class helpers turn a dotted prefix into an
 * escaped regex that matches anything starting with it. accepts walks the rules in order, starting
 * from a verdict set by the first rule. Because toString joins the rules as +pattern and -pattern
 * with ", ", parse can read its output back.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FilterList implements Predicate<String>
{
    private final List<Predicate<String>> filters;

    public FilterList()
    {
        this.filters = Lists.newArrayList();
    }

    private FilterList(Iterable<Predicate<String>> filters)
    {
        this.filters = Lists.newArrayList(filters);
    }

    public FilterList include(String regex)
    {
        return this.addFilter(new FilterList.IncludeFilter(regex));
    }

    public FilterList exclude(String regex)
    {
        this.addFilter(new FilterList.ExcludeFilter(regex));
        return this;
    }

    public FilterList addFilter(Predicate<String> filter)
    {
        this.filters.add(filter);
        return this;
    }

    public FilterList includeClass(Class<?> aClass)
    {
        return this.addFilter(new FilterList.IncludeFilter(getPackagePattern(aClass)));
    }

    public FilterList excludeClass(Class<?> aClass)
    {
        return this.addFilter(new FilterList.ExcludeFilter(getPackagePattern(aClass)));
    }

    public FilterList includePrefix(String prefix)
    {
        return this.addFilter(new FilterList.IncludeFilter(toWildcardPattern(prefix)));
    }

    public FilterList excludePrefix(String prefix)
    {
        return this.addFilter(new FilterList.ExcludeFilter(toWildcardPattern(prefix)));
    }

    private static String getPackagePattern(Class<?> aClass)
    {
        return toWildcardPattern(aClass.getPackage().getName() + ".");
    }

    public static String toWildcardPattern(String qualifiedName)
    {
        // For example, "com.foo." becomes "com\.foo\..*"; the trailing .* is needed because the
        // filters require a full-string match.
        return qualifiedName.replace(".", "\\.") + ".*";
    }

    public String toString()
    {
        return Joiner.on(", ").join(this.filters);
    }

    public boolean accepts(String name)
    {
        // Names start out accepted only when there are no rules or the first rule is an exclude.
        // If the first rule is an include, a name must match some include to pass.
        boolean accept = this.filters == null || this.filters.isEmpty() || this.filters.get(0) instanceof ExcludeFilter;

        if (this.filters != null)
        {
            for (Predicate<String> predicate : this.filters)
            {
                // While a name is accepted, include rules are skipped and exclude rules are
                // tested. While it is rejected, exclude rules are skipped and include rules can
                // accept it again. For the rules +com\..* and -com\.foo\..*, the name com.foo.Bar
                // starts rejected, is accepted by the include, and is then rejected by the
                // exclude.
                if (!accept || !(predicate instanceof IncludeFilter))
                {
                    if (!accept && predicate instanceof FilterList.ExcludeFilter)
                    {
                        continue;
                    }

                    accept = predicate.apply(name);

                    if (!accept && predicate instanceof FilterList.ExcludeFilter)
                    {
                        // A matching exclude rejects the name for good; no later include can
                        // restore it.
                        break;
                    }
                }
            }
        }

        return accept;
    }

    public static FilterList parse(String includeExcludeString)
    {
        List<Predicate<String>> list = new ArrayList();

        if (!Strings.isNullOrEmpty(includeExcludeString))
        {
            String[] parts = includeExcludeString.split(",");
            int i = parts.length;

            for (int j = 0; j < i; ++j)
            {
                String s = parts[j];
                s = s.trim();
                // Each trimmed entry must be non-empty, because its first character is taken as
                // the sign and the rest as the regex.
                char prefix = s.charAt(0);
                s = s.substring(1);

                switch (prefix)
                {
                    case '+':
                        list.add(new FilterList.IncludeFilter(s));
                        break;

                    case '-':
                        list.add(new FilterList.ExcludeFilter(s));
                        break;

                    default:
                        // Any sign other than + or - aborts the whole parse.
                        throw new GameRuntimeException("includeExclude should start with either + or -");
                }
            }
        }

        return new FilterList(list);
    }

    public boolean apply(String name)
    {
        return this.accepts(name);
    }

    public static class ExcludeFilter extends FilterList.PatternFilter
    {
        public ExcludeFilter(String patternString)
        {
            super(patternString);
        }

        public boolean matches(String name)
        {
            // Inverted on purpose: apply returns false exactly when the name matches, which is the
            // value accepts treats as an exclusion.
            return !this.pattern.matcher(name).matches();
        }

        public String toString()
        {
            return "-" + this.pattern.pattern();
        }
    }

    public static class IncludeFilter extends FilterList.PatternFilter
    {
        public IncludeFilter(String patternString)
        {
            super(patternString);
        }

        public boolean matches(String name)
        {
            return this.pattern.matcher(name).matches();
        }

        public String toString()
        {
            return "+" + super.toString();
        }
    }

    public abstract static class PatternFilter implements Predicate<String>
    {
        final Pattern pattern;

        public PatternFilter(String regex)
        {
            // A malformed regex fails here, at construction, rather than when a name is checked.
            this.pattern = Pattern.compile(regex);
        }

        public abstract boolean matches(String name);

        public String toString()
        {
            return this.pattern.pattern();
        }

        public boolean apply(String name)
        {
            return this.matches(name);
        }
    }
}
