// Stand-in for the game's fire block: a block type that Blocks names; it ages on its scheduled ticks and burns out, at once on ground that does not burn once a few ticks old.
package unnamed;

import java.util.Random;

public class BlockFire extends Block {
    public static final Property2 AGE = Property2.create("age", 0, 15);

    public BlockFire() {
        super(Material.FIRE);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AGE);
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        return ((Integer) state.getValue(AGE)).intValue();
    }

    @Override
    public int tickRate(World world) {
        return 30;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
        world.scheduleUpdate(pos, this, this.tickRate(world) + world.rand.nextInt(10));
    }

    @Override
    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
        int age = ((Integer) state.getValue(AGE)).intValue();
        // Only the block below is looked at: unlike the game's fire, this never spreads to or
        // burns up its neighbours, and rain does not put it out.
        boolean burnable = world.getBlockState(pos.down()).getBlock().getMaterial().getCanBurn();
        if (age == 15 || !burnable && age > 3) {
            world.setBlockToAir(pos);
            return;
        }
        world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(Math.min(15, age + rand.nextInt(3) / 2 + 1))), 4);
        world.scheduleUpdate(pos, this, this.tickRate(world) + rand.nextInt(10));
    }
}
