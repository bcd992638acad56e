/*
 * Models a sapling block whose state packs a wood type and a two-value growth stage, and turns
 * that sapling into a tree. Random ticks and bonemeal both go through advanceStage: a call at
 * stage 0 moves the sapling to stage 1, and a later call runs generateTree. generateTree picks a
 * generator by type. For spruce, jungle and dark oak it first looks for a 2x2 square of same-type
 * saplings, then clears the sapling or square to air, runs the generator at the square's minimum
 * corner, and restores the saplings if generation fails. The metadata conversion keeps the type in
 * the low three bits and the stage in bit 3.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class Sapling extends BlockBush implements IGrowable
{
    /**
     * The type's metadata feeds damageDropped, getSubBlocks and the meta conversion, so it must
     * stay within 0 to 7 to fit the low three bits.
     */
    public static final PropertyEnum TYPE = PropertyEnum.create("type", BlockPlanks.EnumType.class);
    /**
     * STAGE takes only 0 or 1, so a single metadata bit holds it, and advanceStage treats any
     * non-zero value as ready to grow.
     */
    public static final Property2 STAGE = Property2.create("stage", 0, 1);

    protected Sapling()
    {
        this.setDefaultState(this.blockState.getBaseState().withProperty(TYPE, BlockPlanks.EnumType.OAK).withProperty(STAGE, Integer.valueOf(0)));
        // With halfWidth 0.4 the box spans 0.1 to 0.9 on X and Z and 0 to 0.8 in height.
        float halfWidth = 0.4F;
        this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 2.0F, 0.5F + halfWidth);
        this.setCreativeTab(ItemGroup.DECORATIONS);
    }

    /**
     * Advances the growth stage when the light above is at least 9, on a 1 in 7 chance.
     */
    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!worldIn.isRemote)
        {
            super.updateTick(worldIn, pos, state, rand);

            // Light is read at the block above the sapling, and because && short-circuits, the 1
            // in 7 roll is made only after the light test passes.
            if (worldIn.getLight(pos.up()) >= 9 && rand.nextInt(7) == 0)
            {
                this.advanceStage(worldIn, pos, state, rand);
            }
        }
    }

    public void advanceStage(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (((Integer)state.getValue(STAGE)).intValue() == 0)
        {
            // cycleProperty moves stage 0 to 1; the sapling stays in place and only its stored
            // stage changes.
            worldIn.setBlockState(pos, state.cycleProperty(STAGE), 4);
        }
        else
        {
            this.generateTree(worldIn, pos, state, rand);
        }
    }

    public void generateTree(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Oak, and a dark oak with a full square that falls through the switch, keep this pick: a
        // 1 in 10 chance of BigTreeFeature, otherwise the plain tree.
        Object generator = rand.nextInt(10) == 0 ? new BigTreeFeature(true) : new JungleTreeGenerator(true);
        // The offsets stay 0 unless a 2x2 square is found; after a match they hold the square's
        // minimum corner relative to pos, which is used both for clearing and for generation.
        int offsetX = 0;
        int offsetZ = 0;
        boolean largeTree = false;

        // Spruce, jungle and dark oak look for a 2x2 square of saplings of the same type for their large variant
        switch ((BlockPlanks.EnumType)state.getValue(TYPE))
        {
            case SPRUCE:

                // Corners are tried in the order (0,0), (0,-1), (-1,0), (-1,-1). The inner break
                // and the largeTree check stop both loops at the first corner whose four cells are
                // all spruce saplings. For example, if pos is the square's highest X and Z cell,
                // the search ends at (-1,-1).
                for (offsetX = 0; offsetX >= -1; --offsetX)
                {
                    for (offsetZ = 0; offsetZ >= -1; --offsetZ)
                    {
                        if (this.isTypeAt(worldIn, pos.add(offsetX, 0, offsetZ), BlockPlanks.EnumType.SPRUCE) && this.isTypeAt(worldIn, pos.add(offsetX + 1, 0, offsetZ), BlockPlanks.EnumType.SPRUCE) && this.isTypeAt(worldIn, pos.add(offsetX, 0, offsetZ + 1), BlockPlanks.EnumType.SPRUCE) && this.isTypeAt(worldIn, pos.add(offsetX + 1, 0, offsetZ + 1), BlockPlanks.EnumType.SPRUCE))
                        {
                            generator = new MegaSpruceTreeFeature(false, rand.nextBoolean());
                            largeTree = true;
                            break;
                        }
                    }

                    if (largeTree)
                    {
                        break;
                    }
                }

                // With no match both loops run out and leave the offsets at -2, so they must be
                // reset before the single-sapling path uses them.
                if (!largeTree)
                {
                    offsetZ = 0;
                    offsetX = 0;
                    generator = new SpruceTreeFeature(true);
                }

                break;

            case BIRCH:
                generator = new BirchTreeGenerator(true, false);
                break;
            case JUNGLE:

                for (offsetX = 0; offsetX >= -1; --offsetX)
                {
                    for (offsetZ = 0; offsetZ >= -1; --offsetZ)
                    {
                        if (this.isTypeAt(worldIn, pos.add(offsetX, 0, offsetZ), BlockPlanks.EnumType.JUNGLE) && this.isTypeAt(worldIn, pos.add(offsetX + 1, 0, offsetZ), BlockPlanks.EnumType.JUNGLE) && this.isTypeAt(worldIn, pos.add(offsetX, 0, offsetZ + 1), BlockPlanks.EnumType.JUNGLE) && this.isTypeAt(worldIn, pos.add(offsetX + 1, 0, offsetZ + 1), BlockPlanks.EnumType.JUNGLE))
                        {
                            generator = new BranchingTreeGenerator(true, 10, 20, BlockPlanks.EnumType.JUNGLE.getMetadata(), BlockPlanks.EnumType.JUNGLE.getMetadata());
                            largeTree = true;
                            break;
                        }
                    }

                    if (largeTree)
                    {
                        break;
                    }
                }

                if (!largeTree)
                {
                    offsetZ = 0;
                    offsetX = 0;
                    // The second argument is 4 + rand.nextInt(7), a value from 4 to 10.
                    generator = new JungleTreeGenerator(true, 4 + rand.nextInt(7), BlockPlanks.EnumType.JUNGLE.getMetadata(), BlockPlanks.EnumType.JUNGLE.getMetadata(), false);
                }

                break;

            case ACACIA:
                generator = new AcaciaTreeGenerator(true);
                break;

            case DARK_OAK:

                for (offsetX = 0; offsetX >= -1; --offsetX)
                {
                    for (offsetZ = 0; offsetZ >= -1; --offsetZ)
                    {
                        if (this.isTypeAt(worldIn, pos.add(offsetX, 0, offsetZ), BlockPlanks.EnumType.DARK_OAK) && this.isTypeAt(worldIn, pos.add(offsetX + 1, 0, offsetZ), BlockPlanks.EnumType.DARK_OAK) && this.isTypeAt(worldIn, pos.add(offsetX, 0, offsetZ + 1), BlockPlanks.EnumType.DARK_OAK) && this.isTypeAt(worldIn, pos.add(offsetX + 1, 0, offsetZ + 1), BlockPlanks.EnumType.DARK_OAK))
                        {
                            generator = new WorldGenCanopyTree(true);
                            largeTree = true;
                            break;
                        }
                    }

                    if (largeTree)
                    {
                        break;
                    }
                }

                // A dark oak sapling without a full square returns before touching the world, so
                // it stays at stage 1 and tries again on a later call.
                if (!largeTree)
                {
                    return;
                }

            // A dark oak square reaches this point by fall-through and keeps its
            // WorldGenCanopyTree; oak does nothing here, so it uses the generator picked before
            // the switch.
            case OAK:
            default:
        }

        IBlockState air = Blocks.AIR.getDefaultState();

        // The cells are cleared before generation so the generator finds them empty, using the
        // same offsets that generate then receives.
        if (largeTree)
        {
            worldIn.setBlockState(pos.add(offsetX, 0, offsetZ), air, 4);
            worldIn.setBlockState(pos.add(offsetX + 1, 0, offsetZ), air, 4);
            worldIn.setBlockState(pos.add(offsetX, 0, offsetZ + 1), air, 4);
            worldIn.setBlockState(pos.add(offsetX + 1, 0, offsetZ + 1), air, 4);
        }
        else
        {
            worldIn.setBlockState(pos, air, 4);
        }

        // Put the saplings back if the tree could not be placed
        if (!((WorldGenerator) generator).generate(worldIn, rand, pos.add(offsetX, 0, offsetZ)))
        {
            // Each restored cell gets the triggering sapling's state, including that sapling's
            // stage, whatever stage it held before.
            if (largeTree)
            {
                worldIn.setBlockState(pos.add(offsetX, 0, offsetZ), state, 4);
                worldIn.setBlockState(pos.add(offsetX + 1, 0, offsetZ), state, 4);
                worldIn.setBlockState(pos.add(offsetX, 0, offsetZ + 1), state, 4);
                worldIn.setBlockState(pos.add(offsetX + 1, 0, offsetZ + 1), state, 4);
            }
            else
            {
                worldIn.setBlockState(pos, state, 4);
            }
        }
    }

    public boolean isTypeAt(World worldIn, BlockPos pos, BlockPlanks.EnumType type)
    {
        IBlockState existing = worldIn.getBlockState(pos);
        // Both the block and its type must match, so saplings of another type do not count toward
        // a square.
        return existing.getBlock() == this && existing.getValue(TYPE) == type;
    }

    @Override
    public int damageDropped(IBlockState state)
    {
        // The dropped item carries the wood type's metadata; the growth stage is not kept.
        return ((BlockPlanks.EnumType)state.getValue(TYPE)).getMetadata();
    }

    @Override
    public void getSubBlocks(Item itemIn, ItemGroup tab, List list)
    {
        // Adds one stack per wood type, each with that type's metadata as its damage value.
        BlockPlanks.EnumType[] types = BlockPlanks.EnumType.values();
        int count = types.length;

        for (int i = 0; i < count; ++i)
        {
            BlockPlanks.EnumType type = types[i];
            list.add(new ItemStack(itemIn, 1, type.getMetadata()));
        }
    }

    @Override
    public boolean isGrowable(World worldIn, BlockPos pos, IBlockState state, boolean flag)
    {
        // This check never blocks growth; canUseBonemeal is where the chance is decided.
        return true;
    }

    @Override
    public boolean canUseBonemeal(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        // Draws from the world's random source rather than the rand argument, and returns true on
        // about 45% of calls.
        return (double)worldIn.rand.nextFloat() < 0.45D;
    }

    @Override
    public void grow(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        // Bonemeal uses the same stage logic as random ticks, so a stage 0 sapling needs two
        // successful growths to reach generateTree.
        this.advanceStage(worldIn, pos, state, rand);
    }

    @Override
    public IBlockState getStateFromMeta(int meta)
    {
        // Example: meta 13 (binary 1101) gives type byMetadata(13 & 7 = 5) and stage (8 >> 3) = 1.
        return this.getDefaultState().withProperty(TYPE, BlockPlanks.EnumType.byMetadata(meta & 7)).withProperty(STAGE, Integer.valueOf((meta & 8) >> 3));
    }

    @Override
    public int getMetaFromState(IBlockState state)
    {
        byte base = 0;
        int meta = base | ((BlockPlanks.EnumType)state.getValue(TYPE)).getMetadata();
        // This is the inverse of getStateFromMeta: type metadata 2 with stage 1 gives 2 | (1 << 3)
        // = 10.
        meta |= ((Integer)state.getValue(STAGE)).intValue() << 3;
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Lists the two properties that make up this block's states.
        return new BlockStateContainer(this, TYPE, STAGE);
    }
}
