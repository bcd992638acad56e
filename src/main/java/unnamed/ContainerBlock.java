/*
 * A block whose tile entity is a BeaconTileEntity. On the server, using it opens that inventory,
 * and placing it copies a custom item name to the tile entity. A neighbour change recomputes the
 * beam and queues a block event. updateBeamsAsync scans on a background executor and hands each
 * beacon update back to the server's task queue.
 */
package unnamed;

public class ContainerBlock extends BlockWithTileEntity {

    public ContainerBlock() {

        super(Material.GLASS);
        this.setHardness(3.0F);
        this.setCreativeTab(ItemGroup.MISC);
    }

    @Override
    public TileEntity createTileEntity(World worldIn, int meta) {
        return new BeaconTileEntity();
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The client returns true without acting, so the click is consumed and only the server
        // opens the inventory.
        if (worldIn.isRemote) {
            return true;
        } else {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof BeaconTileEntity) {
                playerIn.displayInventory((ContainerInventory) ((BeaconTileEntity) tileentity));
            }

            return true;
        }
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.onBlockPlacedBy(worldIn, pos, state, placer, stack);

        // The name is copied only from stacks that have a display name.
        if (stack.hasDisplayName()) {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof BeaconTileEntity) {
                ((BeaconTileEntity) tileentity).setCustomName(stack.getDisplayName());
            }
        }
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        TileEntity tileentity = worldIn.getTileEntity(pos);

        if (tileentity instanceof BeaconTileEntity) {
            ((BeaconTileEntity) tileentity).updateBeam();
            worldIn.addBlockEvent(pos, this, 1, 0);
        }
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    // Scans downwards from pos while the sky is visible and schedules a beam update for every beacon found.
    public static void updateBeamsAsync(World worldIn, BlockPos pos) {

        BackgroundTasks.executor.submit(new Runnable() {

            @Override
            public void run() {
                // Every scanned position shares pos's x and z, so this one chunk covers the whole
                // scan.
                Chunk2 chunk = worldIn.getChunk(pos);

                // Scans from the block below pos down to y 0, stopping at the first position that
                // cannot see the sky.
                for (int i = pos.getY() - 1; i >= 0; --i) {
                    BlockPos blockpos = new BlockPos(pos.getX(), i, pos.getZ());

                    if (!chunk.canSeeSky(blockpos)) {
                        break;
                    }

                    IBlockState iblockstate = worldIn.getBlockState(blockpos);

                    if (iblockstate.getBlock() == Blocks.BEACON) {
                        ((WorldServer) worldIn).addScheduledTask(new Runnable() {

                            @Override
                            public void run() {
                                // The tile entity is looked up again when the task runs, rather
                                // than relying on the block state read earlier in the background.
                                TileEntity tileentity = worldIn.getTileEntity(blockpos);

                                if (tileentity instanceof BeaconTileEntity) {
                                    ((BeaconTileEntity) tileentity).updateBeam();
                                    worldIn.addBlockEvent(blockpos, Blocks.BEACON, 1, 0);
                                }
                            }
                        });
                    }
                }

            }
        });
    }
}
