// Stand-in for the game's block: solidity, slipperiness and a full-cube collision box.
package unnamed;

public class Block implements IBlockState {
    public float slipperiness = 0.6F;
    public SoundType stepSound = new SoundType("stone", 1.0F, 1.0F);
    private final boolean solid;

    public Block(boolean solid) {
        this.solid = solid;
    }

    public static int getStateId(IBlockState state) {
        return System.identityHashCode(state.getBlock());
    }

    public Material getMaterial() {
        return this.solid ? Material.rock : Material.air;
    }

    public float getPlayerRelativeBlockHardness(EntityPlayer player, World world, BlockPos pos) {
        return this.solid ? 1.0F / 30.0F : 1.0F;
    }

    public void onBlockClicked(World world, BlockPos pos, EntityPlayer player) {
    }

    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onBlockDestroyedByPlayer(World world, BlockPos pos, IBlockState state) {
    }

    public Block getBlock() {
        return this;
    }

    public IBlockState getDefaultState() {
        return this;
    }

    public boolean isFullBlock() {
        return this.solid;
    }

    public boolean isNormalCube() {
        return this.solid;
    }

    public AxisAlignedBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
        return this.solid ? new AxisAlignedBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1) : null;
    }
}
