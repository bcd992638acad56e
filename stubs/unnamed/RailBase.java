// Stand-in for the game's rail base: its shapes (straight, ascending, curved) in its metadata, and a rail breaks without a solid block below and rechecks its power when a neighbour changes.
package unnamed;

public abstract class RailBase extends Block {
    protected final boolean isPowered;

    protected RailBase(boolean isPowered) {
        super(Material.CIRCUITS);
        this.isPowered = isPowered;
    }

    public abstract ResourceSource getShapeProperty();

    /**
     * The stand-in base checks the power of every rail on a neighbour's change.
     */
    protected void setNeedsRedstoneCheck(boolean check) {
    }

    protected void updatePowerState(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return World.hasSolidTopSurface(world, pos.down());
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
        this.updatePowerState(world, pos, state, this);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
        // Only the block below is checked; the game's rail also breaks when an ascending shape
        // loses the solid block on its raised side.
        if (!this.canPlaceBlockAt(world, pos)) {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
            return;
        }
        this.updatePowerState(world, pos, state, neighborBlock);
    }

    @Override
    public AxisAlignedBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
        return null;
    }

    public enum Shape implements IStringSerializable {
        NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH, SOUTH_EAST, SOUTH_WEST, NORTH_WEST, NORTH_EAST;

        public int getMeta() {
            return this.ordinal();
        }

        public static Shape fromMeta(int meta) {
            // Meta 11 gives EAST_WEST here; the game gives NORTH_SOUTH for any meta out of range.
            return values()[meta % values().length];
        }

        public boolean isAscending() {
            return this.name().startsWith("ASCENDING");
        }

        public String getName() {
            return this.name().toLowerCase();
        }
    }
}
