// Stand-in for the game's block state container: a block and its properties, and its states (every combination of their values), each a value per property.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BlockStateContainer {
    private final IBlockState baseState;
    private final java.util.List<ResourceSource> properties;
    private final Block block;

    public BlockStateContainer(Block block, ResourceSource... properties) {
        this.block = block;
        this.properties = java.util.Arrays.asList(properties);
        Map<ResourceSource, Comparable> values = new HashMap<ResourceSource, Comparable>();
        for (ResourceSource property : properties) {
            values.put(property, (Comparable) property.getValues().iterator().next());
        }
        this.baseState = new State(block, values);
    }

    public Block getBlock() {
        return this.block;
    }

    public java.util.Collection<ResourceSource> getPropertyList() {
        return this.properties;
    }

    /**
     * Every combination of the properties' values, the first property's values varying slowest.
     */
    public java.util.List<IBlockState> getValidStates() {
        java.util.List<IBlockState> states = new java.util.ArrayList<IBlockState>();
        states.add(this.baseState);
        for (ResourceSource property : this.properties) {
            java.util.List<IBlockState> more = new java.util.ArrayList<IBlockState>();
            for (IBlockState state : states) {
                for (Object value : property.getValues()) {
                    more.add(state.withProperty(property, (Comparable) value));
                }
            }
            states = more;
        }
        return states;
    }

    /**
     * The state with each property at its first value.
     */
    public IBlockState getBaseState() {
        return this.baseState;
    }

    public static class State implements IBlockState {
        private final Block block;
        private final Map<ResourceSource, Comparable> values;

        State(Block block, Map<ResourceSource, Comparable> values) {
            this.block = block;
            this.values = values;
        }

        public Block getBlock() {
            return this.block;
        }

        public Comparable getValue(ResourceSource property) {
            // A property the state lacks gives null; the game throws IllegalArgumentException.
            return this.values.get(property);
        }

        /**
         * The values in the order of the block's properties.
         */
        public Map<ResourceSource, Comparable> getProperties() {
            Map<ResourceSource, Comparable> ordered = new java.util.LinkedHashMap<ResourceSource, Comparable>();
            for (ResourceSource property : this.block.getBlockState().getPropertyList()) {
                ordered.put(property, this.values.get(property));
            }
            return ordered;
        }

        public IBlockState withProperty(ResourceSource property, Comparable value) {
            // Neither property nor value is checked, where the game throws
            // IllegalArgumentException; each call makes a new State, not the game's shared
            // instance per combination, so equal values need not compare equal.
            Map<ResourceSource, Comparable> changed = new HashMap<ResourceSource, Comparable>(this.values);
            changed.put(property, value);
            return new State(this.block, changed);
        }
    }
}
