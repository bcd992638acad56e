/*
 * Implements a dye item whose metadata picks the colour, with sixteen subtypes. Using it on a
 * block either applies bone meal for white or plants cocoa on a jungle log for brown, and using it
 * on a sheep recolours the fleece. applyBonemeal and spawnBonemealParticles are static, so they
 * can be called without a dye instance.
 */
package unnamed;

import java.util.List;

public class ItemDye extends Item {

	public ItemDye() {
		setHasSubtypes(true);
		setMaxDamage(0);
		setCreativeTab(ItemGroup.MATERIALS);
	}

	@Override
	public String getUnlocalizedName(ItemStack stack) {
		return super.getUnlocalizedName() + "." + EnumDyeColor.byDyeDamage(stack.getMetadata()).getName();
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		
		// Permission is checked for the block next to the clicked face, not the clicked block.
		if (!playerIn.canPlayerEdit(pos.offset(side), side, stack))
			return false;
		else {
	
			EnumDyeColor dyeColor = EnumDyeColor.byDyeDamage(stack.getMetadata());
		
			if (dyeColor == EnumDyeColor.WHITE) {
			
				// applyBonemeal also returns true on the client, so the event is sent only on the
				// server to avoid doubling it.
				if (applyBonemeal(stack, worldIn, pos)) {
				
					if (!worldIn.isRemote) {
						worldIn.playEvent(2005, pos, 0);
					}
				
					return true;
				
				}
			
			}
			else if (dyeColor == EnumDyeColor.BROWN) {
			
				IBlockState state = worldIn.getBlockState(pos);
				Block block = state.getBlock();
			
				if (block == Blocks.LOG && state.getValue(BlockPlanks.VARIANT) == BlockPlanks.EnumType.JUNGLE) {
				
					// Cocoa goes only on the four side faces; top and bottom clicks do nothing and
					// report the use as not handled.
					if (side == EnumFacing.DOWN) {
						return false;
					}
					else if (side == EnumFacing.UP) {
						return false;
					}
				
					pos = pos.offset(side);
				
					// When the neighbouring space is occupied nothing is placed and no dye is
					// spent, yet the use still counts as handled.
					if (worldIn.isAirBlock(pos)) {
					
						IBlockState placedState = Blocks.COCOA.onBlockPlaced(worldIn, pos, side, hitX, hitY, hitZ, 0, playerIn);
						worldIn.setBlockState(pos, placedState, 2);
					
						if (!playerIn.capabilities.isCreativeMode)
							--stack.stackSize;
					
					}
				
					return true;
				
				}
			
			}
		
			return false;
		
		}
	
	}

	/**
	 * Works only on IGrowable blocks that report themselves growable. On the client it returns
	 * true without changing anything. On the server one item is spent even when canUseBonemeal
	 * declines and the block does not grow.
	 */
	public static boolean applyBonemeal(ItemStack stack, World worldIn, BlockPos pos) {
		
		IBlockState state = worldIn.getBlockState(pos);
	
		if (state.getBlock() instanceof IGrowable) {
		
			IGrowable growable = (IGrowable)state.getBlock();
		
			if (growable.isGrowable(worldIn, pos, state, worldIn.isRemote)) {
			
				if (!worldIn.isRemote) {
				
					if (growable.canUseBonemeal(worldIn, worldIn.rand, pos, state))
						growable.grow(worldIn, worldIn.rand, pos, state);
				
					--stack.stackSize;
				
				}
			
				return true;
			
			}
		
		}
	
		return false;
	
	}

	public static void spawnBonemealParticles(World worldIn, BlockPos pos, int amount) {
	
		// An amount of 0 means the default of 15 particles.
		if (amount == 0)
			amount = 15;
	
		Block block = worldIn.getBlockState(pos).getBlock();
	
		if (block.getMaterial() != Material.AIR) {
		
			// Bounds are refreshed for the current state first, so the particle height follows
			// getBlockBoundsMaxY for this state.
			block.setBlockBoundsBasedOnState(worldIn, pos);
		
			for (int i = 0; i < amount; ++i) {
			
				double d0 = Item.itemRand.nextGaussian() * 0.02D;
				double d1 = Item.itemRand.nextGaussian() * 0.02D;
				double d2 = Item.itemRand.nextGaussian() * 0.02D;
			
				worldIn.spawnParticle(EnumParticleTypes.VILLAGER_HAPPY, pos.getX() + Item.itemRand.nextFloat(), pos.getY() + Item.itemRand.nextFloat() * block.getBlockBoundsMaxY(), pos.getZ() + Item.itemRand.nextFloat(), d0, d1, d2);

			}
		
		}
	
	}

	@Override
	public boolean itemInteractionForEntity(ItemStack stack, EntityPlayer playerIn, EntityLiving target) {
	
		if (target instanceof EntitySheep) {
		
			EntitySheep sheep = (EntitySheep)target;
			EnumDyeColor dyeColor = EnumDyeColor.byDyeDamage(stack.getMetadata());
		
			// A sheared sheep, or one already this colour, is left unchanged and costs no dye, but
			// the interaction still counts as handled.
			if (!sheep.isSheared() && sheep.getFleeceColor() != dyeColor) {
			
				sheep.setFleeceColor(dyeColor);
				--stack.stackSize;
			
			}
		
			return true;
		
		}
		else
			return false;
	
	}

	@Override
	public void getSubItems(Item itemIn, ItemGroup tab, List subItems) {
		
		// Lists sixteen one-item stacks, with metadata 0 through 15.
		for (int i = 0; i < 16; ++i)
			subItems.add(new ItemStack(itemIn, 1, i));
		
	}

	public static final int[] dyeColors = new int[] {
		0x1E1B1B, 0xB3312C, 0x3B511A, 0x51301A, 0x253192, 0x7B2FBE, 0x287697, 0xABABAB,
		0x434343, 0xD88198, 0x41CD34, 0xDECF2A, 0x6689D3, 0xC354CD, 0xEB8844, 0xF0F0F0
		};

}
