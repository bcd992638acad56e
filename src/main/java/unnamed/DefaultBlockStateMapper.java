package unnamed;

public class DefaultBlockStateMapper extends StateMapperBase {
    @Override
    protected ModelLocation getModelLocation(IBlockState iBlockState) {
        // The variant string is built from the block's registry key and its properties.
        return new ModelLocation((ResourceLocation) Block.REGISTRY.getKey(iBlockState.getBlock()), this.propertiesToString(iBlockState.getProperties()));
    }
}
