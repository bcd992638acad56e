// Stand-in for the game's block state: the block at a position and its property values (none unless the state says).
package unnamed;

public interface IBlockState {
    Block getBlock();

    Comparable getValue(ResourceSource property);

    IBlockState withProperty(ResourceSource property, Comparable value);

    default java.util.Map<ResourceSource, Comparable> getProperties() {
        return java.util.Collections.emptyMap();
    }

    /**
     * The state with the property at its next value (after the last, the first).
     */
    default IBlockState cycleProperty(ResourceSource property) {
        java.util.List<Object> values = new java.util.ArrayList<Object>(property.getValues());
        return this.withProperty(property, (Comparable) values.get((values.indexOf(this.getValue(property)) + 1) % values.size()));
    }
}
