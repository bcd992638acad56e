/*
 * A block with one "color" property holding a dye color, which is stored as the block's metadata.
 * getStateFromMeta and getMetaFromState convert in both directions through the dye's metadata.
 * damageDropped returns that same number, so a dropped item keeps its color, and the map color
 * also follows the dye.
 */
package unnamed;

import java.util.List;

public class ColoredBlock extends Block {
    public static final PropertyEnum COLOR = PropertyEnum.create("color", EnumDyeColor.class);

    public ColoredBlock(Material materialIn) {
        super(materialIn);
        setDefaultState(blockState.getBaseState().withProperty(COLOR, EnumDyeColor.WHITE));
        this.setCreativeTab(ItemGroup.BUILDING_BLOCKS);
    }

    @Override
    public int damageDropped(IBlockState state) {
        return ((EnumDyeColor)state.getValue(COLOR)).getMetadata();
    }

    @Override
    public void getSubBlocks(Item itemIn, ItemGroup tab, List list) {
        // Adds one stack per dye color, each using the dye's metadata as its damage value, so
        // every color shows up in the creative tab.
        for (EnumDyeColor enumdyecolor : EnumDyeColor.values())
            list.add(new ItemStack(itemIn, 1, enumdyecolor.getMetadata()));
    }

    @Override
    public MapColor getMapColor(IBlockState state) {
        return ((EnumDyeColor)state.getValue(COLOR)).getMapColor();
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return getDefaultState().withProperty(COLOR, EnumDyeColor.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        return ((EnumDyeColor)state.getValue(COLOR)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, COLOR);
    }
}
