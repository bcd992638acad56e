/*
 * A climbing plant block whose state is five booleans: UP plus one flag per horizontal side it
 * clings to. Placement sets the side facing the clicked block. Neighbour changes run
 * updateSideStates, which clears sides that lost support and removes the block when none remain.
 * Random ticks spread copies up, sideways, around corners or down, and a count of nearby vines
 * limits all but downward growth. Only the four horizontal flags are packed into metadata; UP is
 * recomputed from the block above in getActualState.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class VineBlock extends Block {
	public static final PropertyBool UP_PROPERTY = PropertyBool.create("up");
	public static final PropertyBool NORTH_PROPERTY = PropertyBool.create("north");
	public static final PropertyBool EAST_PROPERTY = PropertyBool.create("east");
	public static final PropertyBool SOUTH_PROPERTY = PropertyBool.create("south");
	public static final PropertyBool WEST_PROPERTY = PropertyBool.create("west");
	public static final PropertyBool[] ALL_PROPERTIES = new PropertyBool[] {UP_PROPERTY, NORTH_PROPERTY, SOUTH_PROPERTY, WEST_PROPERTY, EAST_PROPERTY};
	/**
	 * Each side's metadata bit is 1 shifted by the side's horizontal index, so distinct indices
	 * give distinct bits that getStateFromMeta and getMetaFromState share.
	 */
	public static final int SOUTH_BIT = getBitForFacing(EnumFacing.SOUTH);
	public static final int NORTH_BIT = getBitForFacing(EnumFacing.NORTH);
	public static final int EAST_BIT = getBitForFacing(EnumFacing.EAST);
	public static final int WEST_BIT = getBitForFacing(EnumFacing.WEST);
	
	public VineBlock() {
		super(Material.VINE);
		setDefaultState(this.blockState.getBaseState().withProperty(UP_PROPERTY, Boolean.valueOf(false)).withProperty(NORTH_PROPERTY, Boolean.valueOf(false)).withProperty(EAST_PROPERTY, Boolean.valueOf(false)).withProperty(SOUTH_PROPERTY, Boolean.valueOf(false)).withProperty(WEST_PROPERTY, Boolean.valueOf(false)));
		setTickRandomly(true);
		setCreativeTab(ItemGroup.DECORATIONS);
	};
	
	@Override
	public IBlockState getActualState(IBlockState state, World world, BlockPos pos) {
		// UP is never stored in metadata, so it is derived here each time from whether the block
		// above is a normal cube.
		return state.withProperty(UP_PROPERTY, Boolean.valueOf(world.getBlockState(pos.up()).getBlock().isBlockNormalCube()));
	}
	
	@Override
	public void setBlockBoundsForItemRender() {
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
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
	public boolean canPlaceBlockAt(World world, BlockPos pos) {
		return true;
	}
	
	@Override
	public void setBlockBoundsBasedOnState(World world, BlockPos pos) {
		float f = 0.0625F;
		float f1 = 1.0F;
		float f2 = 1.0F;
		float f3 = 1.0F;
		float f4 = 0.0F;
		float f5 = 0.0F;
		float f6 = 0.0F;
		boolean flag = false;
		// The six floats are min x, y, z then max x, y, z, and they start inverted. A single west
		// vine gives the box (0,0,0) to (0.0625,1,1). West plus east widens it: east keeps min x
		// at 0 and sets max x to 1.
		if((Boolean)world.getBlockState(pos).getValue(WEST_PROPERTY)) {
			f4 = Math.max(f4, 0.0625F);
			f1 = 0.0F;
			f2 = 0.0F;
			f5 = 1.0F;
			f3 = 0.0F;
			f6 = 1.0F;
			flag = true;
		}
		if((Boolean)world.getBlockState(pos).getValue(EAST_PROPERTY)) {
			f1 = Math.min(f1, 0.9375F);
			f4 = 1.0F;
			f2 = 0.0F;
			f5 = 1.0F;
			f3 = 0.0F;
			f6 = 1.0F;
			flag = true;
		}
		if((Boolean)world.getBlockState(pos).getValue(NORTH_PROPERTY)) {
			f6 = Math.max(f6, 0.0625F);
			f3 = 0.0F;
			f1 = 0.0F;
			f4 = 1.0F;
			f2 = 0.0F;
			f5 = 1.0F;
			flag = true;
		}
		if((Boolean)world.getBlockState(pos).getValue(SOUTH_PROPERTY)) {
			f3 = Math.min(f3, 0.9375F);
			f6 = 1.0F;
			f1 = 0.0F;
			f4 = 1.0F;
			f2 = 0.0F;
			f5 = 1.0F;
			flag = true;
		}
		// No side attached: hang from the block above
		if(!flag && isSupportingBlock(world.getBlockState(pos.up()).getBlock())) {
			f2 = Math.min(f2, 0.9375F);
			f5 = 1.0F;
			f1 = 0.0F;
			f4 = 1.0F;
			f3 = 0.0F;
			f6 = 1.0F;
		}
		setBlockBounds(f1, f2, f3, f4, f5, f6);
	}
	
	@Override
	public AxisAlignedBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
		// With no collision box, entities move through the vine.
		return null;
	}
	
	@Override
	public boolean canPlaceBlockOnSide(World world, BlockPos pos, EnumFacing side) {
		// UP needs a supporting block above. A horizontal side needs one on the clicked block's
		// side, opposite the placement side. DOWN is never allowed.
		switch(side) {
		case UP:
			return isSupportingBlock(world.getBlockState(pos.up()).getBlock());
		case NORTH:
		case SOUTH:
		case EAST:
		case WEST:
			return isSupportingBlock(world.getBlockState(pos.offset(side.getOpposite())).getBlock());
		default:
			return false;
		}
	}
	
	private boolean isSupportingBlock(Block block) {
		// Support means a full cube whose material blocks movement.
		return block.isFullCube() && (block.material.blocksMovement() ? true : false);
	}
	
	/**
	 * A set side survives if its neighbour still supports it, or if the vine directly above has
	 * the same side, so hanging strands stay. Any change is written back with flag 2 only after a
	 * side was cleared. Returns false when countAttachedSides is zero, so the caller can remove
	 * the block.
	 */
	private boolean updateSideStates(World world, BlockPos pos, IBlockState state) {
		IBlockState iblockstate = state;
		for(EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL) {
			PropertyBool propertybool = getPropertyForFacing(enumfacing);
			if(((Boolean)iblockstate.getValue(propertybool)).booleanValue() && !isSupportingBlock(world.getBlockState(pos.offset(enumfacing)).getBlock())) {
				IBlockState iblockstate1 = world.getBlockState(pos.up());
				if(iblockstate1.getBlock() != this || !((Boolean)iblockstate1.getValue(propertybool)).booleanValue()) {
					iblockstate = iblockstate.withProperty(propertybool, Boolean.valueOf(false));
				}
			}
		}
		if(countAttachedSides(iblockstate) == 0) {
			return false;
		} else {
			if(iblockstate != state) {
				world.setBlockState(pos, iblockstate, 2);
			}
			return true;
		}
	}
	
	@Override
	public int getBlockColor() {
		return BlockConstants.getDefaultColor();
	}
	
	@Override
	public int getMetaFromItemState(IBlockState item) {
		return BlockConstants.getDefaultColor();
	}
	
	@Override
	public int getColorMultiplier(World world, BlockPos pos, int renderPass) {
		return world.getBiome(pos).getFoliageColorAtPos(pos);
	}
	
	@Override
	public void neighborChanged(World world, BlockPos pos, IBlockState state, Block neighbor) {
		// This runs only on the server. An unsupported vine drops as an item and becomes air.
		if(!world.isRemote && !updateSideStates(world, pos, state)) {
			dropBlockAsItem(world, pos, state, 0);
			world.setBlockToAir(pos);
		}
	}
	
	@Override
	public void updateTick(World world, BlockPos pos, IBlockState state, Random random) {
		// Spreading is attempted on one in four random ticks.
		if(!world.isRemote && world.rand.nextInt(4) == 0) {
			byte b0 = 4;
			// The budget of 5 counts vines in a 9 by 3 by 9 box that includes this block. Once
			// five are found, flag is set and upward and sideways growth are skipped.
			int i = 5;
			boolean flag = false;
			// Too many vines nearby stop the spreading
			label146:
			for(int j = -b0; j <= b0; ++j) {
				for(int k = -b0; k <= b0; ++k) {
					for(int l = -1; l <= 1; ++l) {
						if(world.getBlockState(pos.add(j, l, k)).getBlock() != this) {
							continue;
						}
						--i;
						if(i <= 0) {
							flag = true;
							break label146;
						}
					}
				}
			}
			EnumFacing enumfacing1 = EnumFacing.random(random);
			// If UP is picked but the top height limit or a non-air block blocks it, control falls
			// through the else-if chain to the downward branch. A picked DOWN, or a side the vine
			// already has, also falls through.
			if(enumfacing1 == EnumFacing.UP && pos.getY() < 255 && world.isAirBlock(pos.up())) {
				if(!flag) {
					IBlockState iblockstate2 = state;
					for(EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL) {
						// Each side of the copy placed above is dropped on a coin flip, or if
						// nothing supports it one level up. The copy is placed only if at least
						// one side remains.
						if(random.nextBoolean() || !isSupportingBlock(world.getBlockState(pos.offset(enumfacing).up()).getBlock())) {
							iblockstate2 = iblockstate2.withProperty(getPropertyForFacing(enumfacing), Boolean.valueOf(false));
						}
					}
					if(((Boolean)iblockstate2.getValue(NORTH_PROPERTY)).booleanValue() || ((Boolean)iblockstate2.getValue(EAST_PROPERTY)).booleanValue() || ((Boolean)iblockstate2.getValue(SOUTH_PROPERTY)).booleanValue() || ((Boolean)iblockstate2.getValue(WEST_PROPERTY)).booleanValue()) {
						world.setBlockState(pos.up(), iblockstate2, 2);
					}
				}
			} else if(enumfacing1.getAxis().isHorizontal() && !((Boolean)state.getValue(getPropertyForFacing(enumfacing1))).booleanValue()) {
				if(!flag) {
					BlockPos blockpos3 = pos.offset(enumfacing1);
					Block block3 = world.getBlockState(blockpos3).getBlock();
					// When the cell ahead is air, the choices are tried in order. First, a vine
					// there on a side at right angles that this vine also has, if that side is
					// supported next to the target. Next, a vine wrapped around the outer corner
					// into the diagonal cell, facing back toward this vine. Last, a side-less vine
					// hanging under a supporting block.
					if(block3.material == Material.AIR) {
						EnumFacing enumfacing2 = enumfacing1.rotateY();
						EnumFacing enumfacing3 = enumfacing1.rotateYCCW();
						boolean flag1 = ((Boolean)state.getValue(getPropertyForFacing(enumfacing2))).booleanValue();
						boolean flag2 = ((Boolean)state.getValue(getPropertyForFacing(enumfacing3))).booleanValue();
						BlockPos blockpos = blockpos3.offset(enumfacing2);
						BlockPos blockpos1 = blockpos3.offset(enumfacing3);
						if(flag1 && isSupportingBlock(world.getBlockState(blockpos).getBlock())) {
							world.setBlockState(blockpos3, getDefaultState().withProperty(getPropertyForFacing(enumfacing2), Boolean.valueOf(true)), 2);
						} else if(flag2 && isSupportingBlock(world.getBlockState(blockpos1).getBlock())) {
							world.setBlockState(blockpos3, getDefaultState().withProperty(getPropertyForFacing(enumfacing3), Boolean.valueOf(true)), 2);
						} else if(flag1 && world.isAirBlock(blockpos) && isSupportingBlock(world.getBlockState(pos.offset(enumfacing2)).getBlock())) {
							world.setBlockState(blockpos, getDefaultState().withProperty(getPropertyForFacing(enumfacing1.getOpposite()), Boolean.valueOf(true)), 2);
						} else if(flag2 && world.isAirBlock(blockpos1) && isSupportingBlock(world.getBlockState(pos.offset(enumfacing3)).getBlock())) {
							world.setBlockState(blockpos1, getDefaultState().withProperty(getPropertyForFacing(enumfacing1.getOpposite()), Boolean.valueOf(true)), 2);
						} else if(isSupportingBlock(world.getBlockState(blockpos3.up()).getBlock())) {
							world.setBlockState(blockpos3, getDefaultState(), 2);
						}
					} else if(block3.material.isOpaque() && block3.isFullCube()) {
						world.setBlockState(pos, state.withProperty(getPropertyForFacing(enumfacing1), Boolean.valueOf(true)), 2);
					}
				}
			} else if(pos.getY() > 1) {
				BlockPos blockpos1 = pos.down();
				IBlockState iblockstate = world.getBlockState(blockpos1);
				Block block1 = iblockstate.getBlock();
				// Each side of the copy placed below is cleared on a coin flip, whatever supports
				// it there. It is placed only if a side is left.
				if(block1.material == Material.AIR) {
					IBlockState iblockstate1 = state;
					for(EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL) {
						if(random.nextBoolean()) {
							iblockstate1 = iblockstate1.withProperty(getPropertyForFacing(enumfacing), Boolean.valueOf(false));
						}
					}
					if(((Boolean)iblockstate1.getValue(NORTH_PROPERTY)).booleanValue() || ((Boolean)iblockstate1.getValue(EAST_PROPERTY)).booleanValue() || ((Boolean)iblockstate1.getValue(SOUTH_PROPERTY)).booleanValue() || ((Boolean)iblockstate1.getValue(WEST_PROPERTY)).booleanValue()) {
						world.setBlockState(blockpos1, iblockstate1, 2);
					}
				} else if(block1 == this) {
					// The vine below only gains sides: each side this vine has is added to it if
					// the coin flip allows it.
					IBlockState iblockstate3 = iblockstate;
					Iterator iterator = EnumFacing.Plane.HORIZONTAL.iterator();
					while(iterator.hasNext()) {
						EnumFacing enumfacing = (EnumFacing)iterator.next();
						PropertyBool propertybool = getPropertyForFacing(enumfacing);
						if(random.nextBoolean() && ((Boolean)state.getValue(propertybool)).booleanValue()) {
							iblockstate3 = iblockstate3.withProperty(propertybool, Boolean.valueOf(true));
						}
					}
					// The vine below is rewritten whenever it has any side, even if no side was
					// added.
					if(((Boolean)iblockstate3.getValue(NORTH_PROPERTY)).booleanValue() || ((Boolean)iblockstate3.getValue(EAST_PROPERTY)).booleanValue() || ((Boolean)iblockstate3.getValue(SOUTH_PROPERTY)).booleanValue() || ((Boolean)iblockstate3.getValue(WEST_PROPERTY)).booleanValue()) {
						world.setBlockState(blockpos1, iblockstate3, 2);
					}
				}
			}
		}
	}
	
	private static int getBitForFacing(EnumFacing side) {
		return 1 << side.getHorizontalIndex();
	}
	
	@Override
	public IBlockState onBlockPlaced(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		IBlockState iblockstate = getDefaultState().withProperty(UP_PROPERTY, Boolean.valueOf(false)).withProperty(NORTH_PROPERTY, Boolean.valueOf(false)).withProperty(EAST_PROPERTY, Boolean.valueOf(false)).withProperty(SOUTH_PROPERTY, Boolean.valueOf(false)).withProperty(WEST_PROPERTY, Boolean.valueOf(false));
		// Clicking a block's north face (facing NORTH) gives a vine with SOUTH set, clinging back
		// to that block. Clicking a top or bottom face gives a vine with no sides.
		return facing.getAxis().isHorizontal() ? iblockstate.withProperty(getPropertyForFacing(facing.getOpposite()), Boolean.valueOf(true)) : iblockstate;
	}
	
	@Override
	public Item getItemDropped(IBlockState state, Random random, int fortune) {
		// Ordinary breaking drops nothing; shears are handled in harvestBlock.
		return null;
	}
	
	@Override
	public int quantityDropped(Random random) {
		return 0;
	}
	
	@Override
	public void harvestBlock(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tileentity) {
		// On the server, shears record the mining stat and spawn one vine item in place of the
		// default harvest.
		if(!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
			player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
			spawnAsEntity(world, pos, new ItemStack(Blocks.VINE, 1, 0));
		} else {
			super.harvestBlock(world, player, pos, state, tileentity);
		}
	}
	
	@Override
	public BlockRenderLayer getBlockLayer() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public IBlockState getStateFromMeta(int meta) {
	  // UP stays false here because metadata holds only the four horizontal bits.
	  return getDefaultState().withProperty(NORTH_PROPERTY, Boolean.valueOf((meta & NORTH_BIT) > 0)).withProperty(EAST_PROPERTY, Boolean.valueOf((meta & EAST_BIT) > 0)).withProperty(SOUTH_PROPERTY, Boolean.valueOf((meta & SOUTH_BIT) > 0)).withProperty(WEST_PROPERTY, Boolean.valueOf((meta & WEST_BIT) > 0));
	}
	
	@Override
	public int getMetaFromState(IBlockState state) {
		// For example, a vine with north and south set stores NORTH_BIT | SOUTH_BIT, and
		// getStateFromMeta reads those same bits back.
		int i = 0;
		if(((Boolean)state.getValue(NORTH_PROPERTY)).booleanValue()) {
			i |= NORTH_BIT;
		}
		if(((Boolean)state.getValue(EAST_PROPERTY)).booleanValue()) {
			i |= EAST_BIT;
		}
		if(((Boolean)state.getValue(SOUTH_PROPERTY)).booleanValue()) {
			i |= SOUTH_BIT;
		}
		if(((Boolean)state.getValue(WEST_PROPERTY)).booleanValue()) {
			i |= WEST_BIT;
		}
		return i;
	}
	
	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, UP_PROPERTY, NORTH_PROPERTY, EAST_PROPERTY, SOUTH_PROPERTY, WEST_PROPERTY);
	}
	
	public static PropertyBool getPropertyForFacing(EnumFacing facing) {
		switch(facing) {
		case UP:
			return UP_PROPERTY;
		case NORTH:
			return NORTH_PROPERTY;
		case SOUTH:
			return SOUTH_PROPERTY;
		case EAST:
			return EAST_PROPERTY;
		case WEST:
			return WEST_PROPERTY;
		default:
			// Every call in this class passes a horizontal facing or UP, so DOWN would only reach
			// here from outside code.
			throw new IllegalArgumentException(facing + " is an invalid choice");
		}
	}
	
	/**
	 * This counts all five properties, UP included, so a set UP keeps the total above zero.
	 */
	public static int countAttachedSides(IBlockState state) {
		int i = 0;
		for(PropertyBool propertybool : ALL_PROPERTIES) {
			if(((Boolean)state.getValue(propertybool)).booleanValue()) {
				++i;
			}
		}
		return i;
	}
}
