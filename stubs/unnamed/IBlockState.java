// Stand-in for the game's block state: the block at a position and its property values (none unless the state says).
package unnamed;

public interface IBlockState {
    Block getBlock();

    Comparable getValue(ResourceSource property);

    IBlockState withProperty(ResourceSource property, Comparable value);

    default java.util.Map<ResourceSource, Comparable> getProperties() {
        return java.util.Collections.emptyMap();
    }
}
