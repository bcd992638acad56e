/*
 * Defines a plant block with a smaller hit box that can stand only on sand, hardened clay, stained
 * hardened clay or dirt. It drops no item of its own.
 */
package unnamed;

import java.util.Random;

/**
 * A simple Bush that is shearable.
 * Shearing it yields a dead bush.
 */
public class SmallPlantBlock extends BlockPlant
{

    protected SmallPlantBlock()
    {
        super(Material.PLANTS);
        // A half-width of 0.4 around the center gives a box from 0.1 to 0.9 on X and Z, and 0.8
        // high.
        float bsize = 0.4f;
        this.setBlockBounds(0.5f - bsize, 0.0f, 0.5f - bsize, 0.5f + bsize, 0.8f, 0.5f + bsize);
    }

    @Override
    protected boolean canStayOn(Block substrate)
    {
        if (substrate == Blocks.SAND || substrate == Blocks.HARDENED_CLAY
                || substrate == Blocks.STAINED_HARDENED_CLAY || substrate == Blocks.DIRT) return true;
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        // Placement is accepted anywhere here; the ground rule lives in `canStayOn`.
        return true;
    }

    @Override
    public Item getItemDropped(IBlockState state, Random rand, int fortune)
    {
        return null;
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te)
    {
        // The shears branch runs only on the server with shears in hand; it counts the block in
        // the player's mining stats and spawns one dead bush with metadata 0. Every other case
        // goes to the parent's harvesting.
        if (!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS)
        {
            player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
            spawnAsEntity(world, pos, new ItemStack(Blocks.DEADBUSH, 1, 0));
        }
        else
        {
            super.harvestBlock(world, player, pos, state, te);
        }
    }
}
