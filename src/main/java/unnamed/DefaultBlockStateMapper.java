/*
 * Builds a state's model location from its block's registry name and its property string.
 */
package unnamed;

public class DefaultBlockStateMapper extends StateMapper {
    @Override
    protected ModelResourceLocation getModelLocation(IBlockState iBlockState) {
        return new ModelResourceLocation(Block.REGISTRY.getNameForObject(iBlockState.getBlock()).toString(), this.getPropertyString(iBlockState.getProperties()));
    }
}
