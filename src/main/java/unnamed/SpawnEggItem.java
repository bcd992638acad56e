/*
 * Item whose metadata holds an entity id. The id picks the display name suffix, the two tint
 * colours and the creature that is spawned. Using the item on a block either retargets a mob
 * spawner or spawns the creature on the adjacent block face. Right-clicking while aiming at liquid
 * spawns it inside that block. All spawning goes through spawnEntity, and it only runs on the
 * server side.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class SpawnEggItem extends Item {
	public SpawnEggItem() {
		this.setHasSubtypes(true);
		this.setCreativeTab(ItemGroup.MISC);
	}

	/**
	 * Returns the display name of the stack, followed by the entity name when the stack's damage maps to a known entity.
	 */
	@Override
	public String getItemStackDisplayName(ItemStack stack) {
		String string = Translations.translate(this.getUnlocalizedName() + ".name").trim();
		// A metadata value that matches no entity leaves the plain item name without a suffix.
		String string1 = EntityList.getStringFromID(stack.getMetadata());

		if (string1 != null) {
			string = string + " " + Translations.translate("entity." + string1 + ".name");
		}

		return string;
	}

	@Override
	public int getColorFromItemStack(ItemStack stack, int renderPass) {
		EntityList.SpawnEggInfo eggInfo = (EntityList.SpawnEggInfo) EntityList.spawnEggs.get(Integer.valueOf(stack.getMetadata()));
		// Render pass 0 takes the primary colour and any other pass takes the secondary one. An
		// unregistered id gives 16777215 (0xFFFFFF, white).
		return eggInfo != null ? (renderPass == 0 ? eggInfo.primaryColor : eggInfo.secondaryColor)
				: 16777215;
	}

	/**
	 * Gets called when a Block is right-clicked with this Item
	 */
	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY,
			float hitZ) {
		// The client side reports success without acting. The server performs the change.
		if (worldIn.isRemote) {
			return true;
		} else if (!playerIn.canPlayerEdit(pos.offset(side), side, stack)) {
			return false;
		} else {
			IBlockState iblockstate = worldIn.getBlockState(pos);

			if (iblockstate.getBlock() == Blocks.MOB_SPAWNER) {
				TileEntity tileentity = worldIn.getTileEntity(pos);

				if (tileentity instanceof TileEntityMobSpawner) {
					MobSpawnerLogic mobspawnerlogic = ((TileEntityMobSpawner) tileentity).getSpawnerLogic();
					// A spawner block is given this egg's entity instead of spawning one.
					// markDirty and markBlockForUpdate make the change persist and reach clients,
					// and the method returns before any creature is spawned.
					mobspawnerlogic.setEntityName(EntityList.getStringFromID(stack.getMetadata()));
					tileentity.markDirty();
					worldIn.markBlockForUpdate(pos);

					if (!playerIn.capabilities.isCreativeMode) {
						--stack.stackSize;
					}

					return true;
				}
			}

			pos = pos.offset(side);
			double d0 = 0.0D;

			// Spawning on top of a fence lifts the creature by half a block. Clicking the top of a
			// fence at (10, 64, -3) spawns it at (10.5, 65.5, -2.5).
			if (side == EnumFacing.UP && iblockstate.getBlock() instanceof BlockFence) {
				d0 = 0.5D;
			}

			Entity entity = spawnEntity(worldIn, stack.getMetadata(), (double) pos.getX() + 0.5D, (double) pos.getY() + d0, (double) pos.getZ() + 0.5D);

			if (entity != null) {
				// A renamed egg gives its name to the spawned creature.
				if (entity instanceof EntityLivingBase && stack.hasDisplayName()) {
					((CreatureEntity) entity).setCustomNameTag(stack.getDisplayName());
				}

				// The stack shrinks only when an entity came back, and never in creative mode. The
				// method still returns true when nothing spawned.
				if (!playerIn.capabilities.isCreativeMode) {
					--stack.stackSize;
				}
			}

			return true;
		}
	}

	/**
	 * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
	 */
	@Override
	public ItemStack onItemRightClick(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		if (worldIn.isRemote) {
			return itemStackIn;
		} else {
			HitResult movingobjectposition = this.getMovingObjectPositionFromPlayer(worldIn, playerIn, true);

			if (movingobjectposition == null) {
				return itemStackIn;
			} else {
				if (movingobjectposition.typeOfHit == HitResult.HitType.BLOCK) {
					BlockPos blockpos = movingobjectposition.getBlockPos();

					if (!worldIn.canMineBlock(playerIn, blockpos)) {
						return itemStackIn;
					}

					if (!playerIn.canPlayerEdit(blockpos, movingobjectposition.sideHit, itemStackIn)) {
						return itemStackIn;
					}

					// Only a targeted liquid block leads to a spawn. It is centred on all three
					// axes, and the use statistic is counted only when an entity comes back.
					if (worldIn.getBlockState(blockpos).getBlock() instanceof LiquidBlock) {
						Entity entity = spawnEntity(worldIn, itemStackIn.getMetadata(), (double) blockpos.getX() + 0.5D, (double) blockpos.getY() + 0.5D,
								(double) blockpos.getZ() + 0.5D);

						if (entity != null) {
							if (entity instanceof EntityLivingBase && itemStackIn.hasDisplayName()) {
								((CreatureEntity) entity).setCustomNameTag(itemStackIn.getDisplayName());
							}

							if (!playerIn.capabilities.isCreativeMode) {
								--itemStackIn.stackSize;
							}

							playerIn.addStat(StatList.objectUseStats[Item.getIdFromItem(this)]);
						}
					}
				}

				return itemStackIn;
			}
		}
	}

	/**
	 * Spawns the creature specified by the egg's type in the location specified by the last three parameters. Parameters: world, entityID, x, y, z.
	 */
	public static Entity spawnEntity(World worldIn, int entityID, double x, double y, double z) {
		// Ids without an egg entry give null and nothing is created.
		if (!EntityList.spawnEggs.containsKey(Integer.valueOf(entityID))) {
			return null;
		} else {
			Entity entity = null;

			// The loop body runs exactly once.
			for (int i = 0; i < 1; ++i) {
				entity = EntityList.createEntity(entityID, worldIn);

				// Only living entities are positioned, initialised and added to the world. Any
				// other entity is returned without being spawned.
				if (entity instanceof EntityLivingBase) {
					CreatureEntity entityliving = (CreatureEntity) entity;
					// The random yaw is also copied to the head and body so the creature faces one
					// direction. onInitialSpawn runs before the entity joins the world.
					entity.setLocationAndAngles(x, y, z, MathHelper.wrapDegrees(worldIn.rand.nextFloat() * 360.0F), 0.0F);
					entityliving.rotationYawHead = entityliving.rotationYaw;
					entityliving.renderYawOffset = entityliving.rotationYaw;
					entityliving.onInitialSpawn(worldIn.getDifficultyForLocation(new BlockPos(entityliving)), null);
					worldIn.spawnEntityInWorld(entity);
					entityliving.playLivingSound();
				}
			}

			return entity;
		}
	}

	/**
	 * Returns the sub items
	 */
	@Override
	public void getSubItems(Item itemIn, ItemGroup tab, List subItems) {
		// Each registered egg adds one stack whose damage is its id, in the map's iteration order.
		Iterator iterator = EntityList.spawnEggs.values().iterator();

		while (iterator.hasNext()) {
			EntityList.SpawnEggInfo eggInfo = (EntityList.SpawnEggInfo) iterator.next();
			subItems.add(new ItemStack(itemIn, 1, eggInfo.id));
		}
	}
}
