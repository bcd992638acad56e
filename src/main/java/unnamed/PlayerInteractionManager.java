/*
 * Tracks one player's game mode and block-digging state on the server, and carries out block
 * breaking and item use under the mode's rules. updateBlockBreaking advances a tick counter on
 * each call and uses it to compute the damage stage sent for the block being dug.
 * onPlayerDamageBlock starts digging. finishDestroyBlock either harvests the block or hands it to
 * a delayed destroy that the tick loop completes. Every block removal runs through
 * tryHarvestBlock, which checks restricted modes before calling removeBlock. The player field must
 * be set before setGameType or any digging call, since those methods dereference it.
 */
package unnamed;

public class PlayerInteractionManager {
    public World world;
    public PlayerData player;
    /**
     * Stays NOT_SET until setGameType or setDefaultGameType assigns a mode.
     */
    private WorldSettings.GameType gameType = WorldSettings.GameType.NOT_SET;
    private boolean isDestroyingBlock;
    /**
     * destroyStartTick and delayedStartTick hold curTick values, and elapsed ticks are curTick
     * minus the start.
     */
    private int destroyStartTick;
    private BlockPos destroyPos = BlockPos.ORIGIN;
    private int curTick;
    private boolean isDelayedDestroy;
    private BlockPos delayedDestroyPos = BlockPos.ORIGIN;
    private int delayedStartTick;
    /**
     * The last damage stage sent to clients. Sending -1 clears the shown crack.
     */
    private int lastDestroyStage = -1;

    public PlayerInteractionManager(World worldIn) { this.world = worldIn; }

    public void setGameType(WorldSettings.GameType newGameType) {
        this.gameType = newGameType;
        // Applies the mode's abilities, sends them to the player, and broadcasts the game-mode
        // change to all players.
        newGameType.applyAbilities(this.player.capabilities);
        this.player.sendPlayerAbilities();
        this.player.server.getPlayerList().sendPacketToAllPlayers(new PlayerListItemPacket(PlayerListItemPacket.Action.UPDATE_GAME_MODE, this.player));
    }

    public WorldSettings.GameType getGameType() { return this.gameType; }

    public boolean isSurvivalOrAdventure() { return this.gameType.isSurvivalLike(); }

    public boolean isCreative() { return this.gameType.isCreative(); }

    public void setDefaultGameType(WorldSettings.GameType defaultGameType) {
        // A mode that is already set is kept, but setGameType still runs, so abilities and the
        // player-list update are sent again.
        if (this.gameType == WorldSettings.GameType.NOT_SET) gameType = defaultGameType;
        setGameType(this.gameType);
    }

    public void updateBlockBreaking() {
        // curTick grows by one per call, so it counts ticks only if this method is called once per
        // tick.
        this.curTick++;
        float hardness;
        int progress;
        if (this.isDelayedDestroy) {
            int elapsed = this.curTick - this.delayedStartTick;
            Block block = this.world.getBlockState(this.delayedDestroyPos).getBlock();
            // If the block has turned to air, the delayed destroy just ends.
            if (block.getMaterial() == Material.AIR) {
                this.isDelayedDestroy = false;
            } else {
                // Progress is the per-tick relative hardness times the elapsed ticks, counting the
                // current tick. At 0.05 per tick and 9 elapsed ticks it is 0.5, which is stage 5;
                // reaching 1.0 harvests the block.
                hardness = block.getPlayerRelativeBlockHardness(this.player, this.player.world, this.delayedDestroyPos) * (elapsed + 1);
                progress = (int)(hardness * 10.0F);
                if (progress != this.lastDestroyStage) {
                    this.world.sendBlockBreakProgress(this.player.getEntityId(), this.delayedDestroyPos, progress);
                    this.lastDestroyStage = progress;
                }

                if (hardness >= 1.0F) {
                    this.isDelayedDestroy = false;
                    tryHarvestBlock(this.delayedDestroyPos);
                }
            }
        } else if (this.isDestroyingBlock) {
            Block block = this.world.getBlockState(this.destroyPos).getBlock();
            // If the dug block has vanished, -1 is sent to clear the crack and the stored stage is
            // reset.
            if (block.getMaterial() == Material.AIR) {
                this.world.sendBlockBreakProgress(this.player.getEntityId(), this.destroyPos, -1);
                this.lastDestroyStage = -1;
                this.isDestroyingBlock = false;
            } else {
                // Normal digging only reports stages here and never harvests. That waits for
                // finishDestroyBlock, or for a first click strong enough to break the block.
                int elapsed = this.curTick - this.destroyStartTick;
                hardness = block.getPlayerRelativeBlockHardness(this.player, this.player.world, this.destroyPos) * (elapsed + 1);
                progress = (int)(hardness * 10.0F);
                if (progress != this.lastDestroyStage) {
                    this.world.sendBlockBreakProgress(this.player.getEntityId(), this.destroyPos, progress);
                    this.lastDestroyStage = progress;
                }
            }
        }
    }

    public void onPlayerDamageBlock(BlockPos pos, EnumFacing facing) {
        if (this.isCreative()) {
            // In creative mode, a click that puts out fire does only that. Otherwise the block is
            // harvested at once.
            if (!this.world.extinguishFire(null, pos, facing)) tryHarvestBlock(pos);
        } else {
            Block block = this.world.getBlockState(pos).getBlock();
            // In restricted modes a spectator never digs. Without edit permission, digging needs a
            // held item that can destroy this block.
            if (this.gameType.isRestrictedMode()) {
                if (this.gameType == WorldSettings.GameType.SPECTATOR) return;
                if (!this.player.isAllowEdit()) {
                    ItemStack heldItem = this.player.getHeldItem();
                    if (heldItem == null) return;
                    if (!heldItem.canDestroy(block)) return;
                }
            }

            this.world.extinguishFire(null, pos, facing);
            this.destroyStartTick = this.curTick;
            // For air, progress stays 1.0, but harvesting needs a non-air block. So digging starts
            // at stage 10, and the next update clears it because the block is air.
            float progress = 1.0F;
            if (block.getMaterial() != Material.AIR) {
                block.onBlockClicked(this.world, pos, this.player);
                progress = block.getPlayerRelativeBlockHardness(this.player, this.player.world, pos);
            }

            // A relative hardness of at least 1.0 in one tick breaks the block at once, for
            // example 1.2. A value of 0.25 starts digging at stage (int)(2.5) = 2.
            if (block.getMaterial() != Material.AIR && progress >= 1.0F) tryHarvestBlock(pos);
            else {
                this.isDestroyingBlock = true;
                this.destroyPos = pos;
                int stage = (int)(progress * 10.0F);
                this.world.sendBlockBreakProgress(this.player.getEntityId(), pos, stage);
                this.lastDestroyStage = stage;
            }
        }
    }

    public void finishDestroyBlock(BlockPos pos) {
        // Only the position currently being dug counts; finishing any other position does nothing.
        if (pos.equals(this.destroyPos)) {
            int elapsed = this.curTick - this.destroyStartTick;
            Block block = this.world.getBlockState(pos).getBlock();
            if (block.getMaterial() != Material.AIR) {
                float progress = block.getPlayerRelativeBlockHardness(this.player, this.player.world, pos) * (elapsed + 1);
                // Finishing at 70 percent counts as done: 0.1 per tick with 6 elapsed ticks gives
                // 0.7 and harvests. Below that, the block moves to the delayed destroy with the
                // original start tick, so updateBlockBreaking continues the same progress and
                // harvests at 1.0.
                if (progress >= 0.7F) {
                    this.isDestroyingBlock = false;
                    this.world.sendBlockBreakProgress(this.player.getEntityId(), pos, -1);
                    tryHarvestBlock(pos);
                } else if (!this.isDelayedDestroy) {
                    this.isDestroyingBlock = false;
                    this.isDelayedDestroy = true;
                    this.delayedDestroyPos = pos;
                    this.delayedStartTick = this.destroyStartTick;
                }
            }
        }
    }

    public void cancelDestroyBlock() {
        this.isDestroyingBlock = false;
        // Only normal digging stops here; a running delayed destroy continues.
        this.world.sendBlockBreakProgress(this.player.getEntityId(), this.destroyPos, -1);
    }

    private boolean removeBlock(BlockPos pos) {
        IBlockState state = this.world.getBlockState(pos);
        // onBlockHarvested runs before removal, and onBlockDestroyedByPlayer runs only when
        // setBlockToAir reports success. Both receive the state captured before removal.
        state.getBlock().onBlockHarvested(this.world, pos, state, this.player);
        boolean removed = this.world.setBlockToAir(pos);
        if (removed) state.getBlock().onBlockDestroyedByPlayer(this.world, pos, state);

        return removed;
    }

    public boolean tryHarvestBlock(BlockPos pos) {
        // A creative player holding a Vehicle item never breaks blocks.
        if (this.gameType.isCreative() && this.player.getHeldItem() != null && this.player.getHeldItem().getItem() instanceof Vehicle) {
            return false;
        } else {
            IBlockState state = this.world.getBlockState(pos);
            // The state and tile entity are read before removeBlock, so the event and harvestBlock
            // still receive them after the block is gone.
            TileEntity tileEntity = this.world.getTileEntity(pos);
            if (this.gameType.isRestrictedMode()) {
                if (this.gameType == WorldSettings.GameType.SPECTATOR) return false;

                if (!this.player.isAllowEdit()) {
                    ItemStack heldItem = this.player.getHeldItem();
                    if (heldItem == null) return false;

                    if (!heldItem.canDestroy(state.getBlock())) return false;
                }
            }

            this.world.playEvent(this.player, 2001, pos, Block.getStateId(state));
            boolean removed = removeBlock(pos);

            if (this.isCreative()) {
                // In creative mode the block change is resent to this player, and there is no tool
                // wear or drop.
                this.player.connection.sendPacket(new BlockChangePacket(this.world, pos));
            } else {
                ItemStack heldItem = this.player.getHeldItem();
                // canHarvest is evaluated before onBlockDestroyed can change or remove the held
                // stack.
                boolean canHarvest = this.player.canHarvestBlock(state.getBlock());
                if (heldItem != null) {
                    heldItem.onBlockDestroyed(this.world, state.getBlock(), pos, this.player);
                    if (heldItem.stackSize == 0) this.player.destroyCurrentEquippedItem();
                }

                // Drops happen only when removal succeeded and the player can harvest the block.
                if (removed && canHarvest) state.getBlock().harvestBlock(this.world, this.player, pos, state, tileEntity);
            }

            return removed;
        }
    }

    public boolean tryUseItem(EntityPlayer entityPlayer, World worldIn, ItemStack stack) {
        // Spectators cannot use items.
        if (this.gameType == WorldSettings.GameType.SPECTATOR) return false;
        else {
            int origCount = stack.stackSize;
            int origDamage = stack.getMetadata();
            ItemStack result = stack.useItemRightClick(worldIn, entityPlayer);
            // The use counts as nothing only when the same stack comes back with its count and
            // metadata unchanged and no use duration.
            if (result == stack && (result == null || result.stackSize == origCount && result.getMaxItemUseDuration() <= 0 && result.getMetadata() == origDamage)) {
                return false;
            } else {
                // The returned stack, which may be a different object, replaces the held slot.
                entityPlayer.inventory.mainInventory[entityPlayer.inventory.currentItem] = result;
                if (this.isCreative()) {
                    // Count and, for the same stack or items with subtypes, metadata are restored
                    // so the use consumes nothing.
                    result.stackSize = origCount;
                    if (result.getHasSubtypes() || result == stack) result.setItemDamage(origDamage);
                }

                // A stack left empty is cleared from the slot.
                if (result.stackSize == 0) entityPlayer.inventory.mainInventory[entityPlayer.inventory.currentItem] = null;
                // The inventory is resent unless the player is still in the middle of using the
                // item.
                if (!entityPlayer.isUsingItem()) ((PlayerData)entityPlayer).sendContainerToPlayer(entityPlayer.inventoryContainer);

                return true;
            }
        }
    }

    public boolean tryUseItemOnBlock(EntityPlayer entityPlayer, World worldIn, ItemStack stack, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Spectators can only open containers: a lockable tile entity, with a chest going through
        // its combined container, or a plain container inventory. Anything else returns false.
        if (this.gameType == WorldSettings.GameType.SPECTATOR) {
            TileEntity tileEntity = worldIn.getTileEntity(pos);
            ILockable holder;
            if (tileEntity instanceof ILockable) {
                Block block = worldIn.getBlockState(pos).getBlock();
                holder = (ILockable)tileEntity;
                // getLockableContainer may return null, in which case nothing opens and the result
                // is false.
                if (holder instanceof ChestTileEntity && block instanceof BlockChest) holder = ((BlockChest)block).getLockableContainer(worldIn, pos);
                if (holder != null) {
                    entityPlayer.displayGui((ContainerInventory)holder);
                    return true;
                }
            } else if (tileEntity instanceof ContainerInventory) {
                entityPlayer.displayGui((ContainerInventory)tileEntity);
                return true;
            }

            return false;
        } else {
            // Block activation comes first unless the player is sneaking with an item. If
            // activation succeeds, the call ends without using the stack.
            if (!entityPlayer.isSneaking() || entityPlayer.getHeldItem() == null) {
                IBlockState state = worldIn.getBlockState(pos);
                if (state.getBlock().onBlockActivated(worldIn, pos, state, entityPlayer, facing, hitX, hitY, hitZ)) return true;
            }

            if (stack == null) return false;
            else if (this.isCreative()) {
                // In creative mode, metadata and count are saved and restored, so item use
                // consumes nothing but its result is still returned.
                int origDamage = stack.getMetadata();
                int origCount = stack.stackSize;
                boolean result = stack.onItemUse(entityPlayer, worldIn, pos, facing, hitX, hitY, hitZ);
                stack.setItemDamage(origDamage);
                stack.stackSize = origCount;
                return result;
            } else {
                return stack.onItemUse(entityPlayer, worldIn, pos, facing, hitX, hitY, hitZ);
            }
        }
    }

    public void setWorld(WorldServer newWorld) { this.world = newWorld; }
}
