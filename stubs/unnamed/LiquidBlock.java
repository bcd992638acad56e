// Stand-in for the game's liquid block: no collision box, a level property (its metadata), its still and flowing forms, and how high a level fills the block.
package unnamed;

public class LiquidBlock extends Block {
    public static final Property2 LEVEL = Property2.create("level", 0, 15);

    public LiquidBlock() {
        this(Material.WATER);
    }

    protected LiquidBlock(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, LEVEL);
    }

    public static FlowingLiquidBlock getFlowingBlock(Material material) {
        return material == Material.LAVA ? Blocks.FLOWING_LAVA : Blocks.FLOWING_WATER;
    }

    public static FireBlock getStillBlock(Material material) {
        return material == Material.LAVA ? Blocks.LAVA : Blocks.WATER;
    }

    /**
     * The level of the liquid of this material at the position, or -1.
     */
    protected int getLevel(World world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        return state.getBlock().getMaterial() == this.material ? ((Integer) state.getValue(LEVEL)).intValue() : -1;
    }

    /**
     * The stand-in's liquids never mix into stone.
     */
    protected boolean checkForMixing(World world, BlockPos pos, IBlockState state) {
        return false;
    }

    /**
     * Does nothing, where the game's liquid block plays the fizz sound and spawns smoke particles.
     */
    protected void triggerMixEffects(World world, BlockPos pos) {
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(LEVEL, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        return ((Integer) state.getValue(LEVEL)).intValue();
    }

    /**
     * How much of the block a liquid of the level leaves empty above it, in ninths (level 0, a
     * source, 1/9; a falling level, 8 and up, as 0).
     */
    public static float getLiquidHeightPercent(int level) {
        if (level >= 8) {
            level = 0;
        }
        return (level + 1) / 9.0F;
    }
}
