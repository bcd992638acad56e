/*
 * Defines a translucent block with one variant per dye colour, held in a single colour property
 * and stored as that colour's metadata. damageDropped, getMetaFromState and getStateFromMeta
 * therefore map between colour and number the same way, and each colour gets its own creative
 * stack. On the server side, adding or breaking the block calls ContainerBlock.updateBeamsAsync at
 * its position.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ColoredBlock2
  extends ColoredBlockBase
{
  public static final PropertyEnum COLOR = PropertyEnum.create("color", EnumDyeColor.class);
  
  public ColoredBlock2(Material materialIn)
  {
    super(materialIn, false);
    setDefaultState(blockState.getBaseState().withProperty(COLOR, EnumDyeColor.WHITE));
    setCreativeTab(ItemGroup.BUILDING_BLOCKS);
  }
  
  @Override
  public int damageDropped(IBlockState state)
  {
    return ((EnumDyeColor)state.getValue(COLOR)).getMetadata();
  }
  
  @Override
  public void getSubBlocks(Item itemIn, ItemGroup tab, List list)
  {
    EnumDyeColor[] colors;
    // One stack per EnumDyeColor value, with damage set to the colour's metadata to match
    // damageDropped.
    int j = (colors = EnumDyeColor.values()).length;
    for (int i = 0; i < j; i++)
    {
      EnumDyeColor color = colors[i];
      list.add(new ItemStack(itemIn, 1, color.getMetadata()));
    }
  }
  
  @Override
  public MapColor getMapColor(IBlockState state)
  {
    return ((EnumDyeColor)state.getValue(COLOR)).getMapColor();
  }
  
  @Override
  public BlockRenderLayer getBlockLayer()
  {
    return BlockRenderLayer.TRANSLUCENT;
  }
  
  @Override
  public int quantityDropped(Random random)
  {
    // Drops nothing from an ordinary break; canSilkHarvest below returns true.
    return 0;
  }
  
  @Override
  protected boolean canSilkHarvest()
  {
    return true;
  }
  
  @Override
  public boolean isFullCube()
  {
    return false;
  }
  
  @Override
  public IBlockState getStateFromMeta(int meta)
  {
    return getDefaultState().withProperty(COLOR, EnumDyeColor.byMetadata(meta));
  }
  
  @Override
  public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state)
  {
    // isRemote is false on the server, so the update runs there and not on clients.
    if (!worldIn.isRemote) {
      ContainerBlock.updateBeamsAsync(worldIn, pos);
    }
  }
  
  @Override
  public void breakBlock(World worldIn, BlockPos pos, IBlockState state)
  {
    if (!worldIn.isRemote) {
      ContainerBlock.updateBeamsAsync(worldIn, pos);
    }
  }
  
  @Override
  public int getMetaFromState(IBlockState state)
  {
    return ((EnumDyeColor)state.getValue(COLOR)).getMetadata();
  }
  
  @Override
  protected BlockStateContainer createBlockState()
  {
    return new BlockStateContainer(this, COLOR);
  }
}
