// Stand-in for the game's TNT block: lit by flint and steel in hand or by redstone power, it turns into primed TNT; caught in a blast, into primed TNT with a short fuse.
package unnamed;

public class BlockTNT extends Block {
    public BlockTNT() {
        super(Material.TNT);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
        this.neighborChanged(world, pos, state, this);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
        if (world.isBlockPowered(pos)) {
            this.explode(world, pos, null);
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        ItemStack held = player.getHeldItem();
        // Only flint and steel lights it; in the game a fire charge does too, and is used up.
        if (held == null || held.getItem() != Items.FLINT_AND_STEEL) {
            return false;
        }
        this.explode(world, pos, player);
        held.damageItem(1, player);
        return true;
    }

    /**
     * Caught in a blast, it is primed with a short fuse, as in the game.
     */
    @Override
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        if (!world.isRemote) {
            EntityTntPrimed tnt = new EntityTntPrimed(world, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, explosion.getExplosivePlacedBy());
            tnt.fuse = world.rand.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
            world.spawnEntityInWorld(tnt);
        }
    }

    private void explode(World world, BlockPos pos, EntityLivingBase igniter) {
        world.setBlockToAir(pos);
        if (!world.isRemote) {
            EntityTntPrimed tnt = new EntityTntPrimed(world, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, igniter);
            world.spawnEntityInWorld(tnt);
            world.playSoundAtEntity(tnt, "game.tnt.primed", 1.0F, 1.0F);
        }
    }
}
