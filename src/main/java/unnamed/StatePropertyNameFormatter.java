package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class StatePropertyNameFormatter extends StateMapper {
    private final ResourceSource property;
    private final String suffix;
    private final List excludedProperties;

    private StatePropertyNameFormatter(ResourceSource propertyIn, String suffixIn, List excludedIn) {
        this.property = propertyIn;
        this.suffix = suffixIn;
        this.excludedProperties = excludedIn;
    }

    @Override
    protected ModelResourceLocation getModelLocation(IBlockState state) {
        // Works on an ordered copy, so the removals below leave the state's own property map
        // untouched.
        LinkedHashMap properties = Maps.newLinkedHashMap(state.getProperties());
        String name;
        // Without a property, the name is the block's registry name. With one, it is that
        // property's display value, and the property is removed so it is left out of the variant.
        if (this.property == null) {
            name = ((ResourceLocation) Block.REGISTRY.getNameForObject(state.getBlock())).toString();
        } else {
            name = this.property.getDisplayName((Comparable) properties.remove(this.property));
        }

        if (this.suffix != null) {
            name = name + this.suffix;
        }

        ResourceSource excluded;
        // Excluded properties are left out of the variant. The removal sits in the update clause,
        // so it runs after each element is fetched.
        for (Iterator iterator = this.excludedProperties.iterator(); iterator.hasNext(); properties.remove(excluded)) {
            excluded = (ResourceSource) iterator.next();
        }

        return new ModelResourceLocation(name, this.getPropertyString(properties));
    }

    /**
     * The last argument is ignored. This constructor only forwards to the private one.
     */
    StatePropertyNameFormatter(ResourceSource propertyIn, String suffixIn, List excludedIn, Object unused) {
        this(propertyIn, suffixIn, excludedIn);
    }

    public static class Builder {
        private ResourceSource property;
        private String suffix;
        private final List excludedList = Lists.newArrayList();

        public StatePropertyNameFormatter.Builder withProperty(ResourceSource propertyIn) {
            this.property = propertyIn;
            return this;
        }

        public StatePropertyNameFormatter.Builder withSuffix(String suffixIn) {
            this.suffix = suffixIn;
            return this;
        }

        public StatePropertyNameFormatter.Builder addExcluded(ResourceSource... excludedIn) {
            Collections.addAll(this.excludedList, excludedIn);
            return this;
        }

        public StatePropertyNameFormatter build() {
            // The builder's list is passed on without copying, so exclusions added later to the
            // same builder also reach this formatter.
            return new StatePropertyNameFormatter(this.property, this.suffix, this.excludedList, null);
        }
    }
}
