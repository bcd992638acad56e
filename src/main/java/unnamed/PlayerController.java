/*
 * Runs the local player's block breaking, item use, entity interaction and inventory clicks
 * against the client world. Each action also sends matching packets over the shared connection,
 * with rules chosen by the stored game type. Block breaking works as a small state machine:
 * startDestroyBlock begins tracking a position and held item, and repeated continueDestroyBlock
 * calls add the block's relative hardness to curBlockDamage until it reaches 1, at which point
 * breakBlock removes the block locally. resetBlockRemoving aborts the process. Many actions first
 * call syncCurrentSlot so the server sees the current hotbar slot before the action packet, and
 * the world and player are read from static fields on Minecraft2.
 */
package unnamed;

public class PlayerController {
    private final Minecraft2 mc;
    private final NetHandlerPlayClient connection;
    /**
     * Position being mined, compared in isHittingPosition; starts at (-1, -1, -1).
     */
    private BlockPos currentPos = new BlockPos(-1, -1, -1);
    /**
     * Held stack captured when mining began. Switching to a different item makes isHittingPosition
     * false and restarts mining.
     */
    private ItemStack currentItem;
    /**
     * Mining progress for currentPos, the sum of per-call relative hardness; 1.0 or more breaks
     * the block.
     */
    public float curBlockDamage;
    /**
     * Counts continueDestroyBlock calls on the current block so the digging sound plays on every
     * fourth call.
     */
    private float stepCounter;
    /**
     * Number of continueDestroyBlock calls left to skip after a creative click or a finished
     * break; set to 5.
     */
    public int blockHitDelay;
    private boolean isHittingBlock;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;
    /**
     * Last hotbar slot sent to the server by syncCurrentSlot; starts at 0, so a first sync while
     * on slot 0 sends nothing.
     */
    private int currentSlot;

    public PlayerController(Minecraft2 mcIn, NetHandlerPlayClient connectionIn)
    {
        this.mc = mcIn;
        this.connection = connectionIn;
    }

    /**
     * Breaks the block unless the click put out a fire on it.
     */
    public static void clickBlock(Minecraft2 mcIn, PlayerController playerController, BlockPos pos, EnumFacing side)
    {
        if (!Minecraft2.world.extinguishFire(Minecraft2.player, pos, side))
        {
        	playerController.breakBlock(pos, side);
        }
    }

    public void syncPlayerAbilities(EntityPlayer playerIn)
    {
        this.gameType.applyAbilities(playerIn.capabilities);
    }

    public boolean isSpectator()
    {
        return this.gameType == WorldSettings.GameType.SPECTATOR;
    }

    /**
     * Applies the new mode's abilities to the static player straight away. syncPlayerAbilities
     * does the same for any given player.
     */
    public void setGameType(WorldSettings.GameType gameTypeIn)
    {
        this.gameType = gameTypeIn;
        this.gameType.applyAbilities(Minecraft2.player.capabilities);
    }

    /**
     * Sets yaw to -180 degrees and leaves pitch unchanged.
     */
    public void resetRotation(EntityPlayer playerIn)
    {
        playerIn.rotationYaw = -180.0F;
    }

    public boolean isSurvivalLike()
    {
        return this.gameType.isSurvivalLike();
    }

    /**
     * Removes the block locally and returns whether setBlockToAir succeeded. It returns false with
     * no changes in these cases: spectator mode; a restricted-mode player who may not edit and
     * holds nothing or an item that cannot destroy the block; a creative player holding a Vehicle
     * item; or an air block.
     */
    public boolean breakBlock(BlockPos pos, EnumFacing side)
    {
        if (this.gameType.isRestrictedMode())
        {
            if (this.gameType == WorldSettings.GameType.SPECTATOR)
            {
                return false;
            }

            if (!Minecraft2.player.isAllowEdit())
            {
                Block block = Minecraft2.world.getBlockState(pos).getBlock();
                ItemStack itemstack = Minecraft2.player.getHeldItem();

                if (itemstack == null)
                {
                    return false;
                }

                if (!itemstack.canDestroy(block))
                {
                    return false;
                }
            }
        }

        if (this.gameType.isCreative() && Minecraft2.player.getHeldItem() != null && Minecraft2.player.getHeldItem().getItem() instanceof Vehicle)
        {
            return false;
        }
        else
        {
            World worldclient = Minecraft2.world;
            IBlockState iblockstate = worldclient.getBlockState(pos);

            Block block1 = iblockstate.getBlock();
            if (block1.getMaterial() == Material.AIR)
            {
                return false;
            }
            else
            {
                // The effect plays before the block is removed and uses the state id of the block
                // as it was.
                worldclient.playAuxSFX(2001, pos, Block.getStateId(iblockstate));
                boolean flag = worldclient.setBlockToAir(pos);

                if (flag)
                {
                    block1.onBlockDestroyedByPlayer(worldclient, pos, iblockstate);
                }

                // Moves currentPos to y -1 while keeping x and z, so isHittingPosition no longer
                // matches the broken position.
                this.currentPos = new BlockPos(this.currentPos.getX(), -1, this.currentPos.getZ());

                // Outside creative, the held stack is told of the break, which may use it up. A
                // stack left at size 0 is removed from the hand.
                if (!this.gameType.isCreative())
                {
                    ItemStack itemstack1 = Minecraft2.player.getHeldItem();

                    if (itemstack1 != null)
                    {
                        itemstack1.onBlockDestroyed(worldclient, block1, pos, Minecraft2.player);

                        if (itemstack1.stackSize == 0)
                        {
                            Minecraft2.player.destroyCurrentEquippedItem();
                        }
                    }
                }

                return flag;
            }
        }
    }

    /**
     * Begins mining pos and returns true whenever pos lies inside the world border, even when
     * nothing new starts because the same position and item are already being mined. Returns false
     * for spectators, for restricted players lacking a suitable tool, and outside the border.
     */
    public boolean startDestroyBlock(BlockPos pos, EnumFacing side)
    {
        if (this.gameType.isRestrictedMode())
        {
            if (this.gameType == WorldSettings.GameType.SPECTATOR)
            {
                return false;
            }

            if (!Minecraft2.player.isAllowEdit())
            {
                Block block = Minecraft2.world.getBlockState(pos).getBlock();
                ItemStack itemstack = Minecraft2.player.getHeldItem();

                if (itemstack == null)
                {
                    return false;
                }

                if (!itemstack.canDestroy(block))
                {
                    return false;
                }
            }
        }

        if (!Minecraft2.world.getWorldBorder().contains(pos))
        {
            return false;
        }
        else
        {
            // Creative breaks on the first click and sets the 5-call delay, so holding the button
            // does not break a block on every call.
            if (this.gameType.isCreative())
            {
                this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.START_DESTROY_BLOCK, pos, side));
                PlayerController.clickBlock(this.mc, this, pos, side);
                this.blockHitDelay = 5;
            }
            else if (!this.isHittingBlock || !this.isHittingPosition(pos))
            {
                // When switching targets, the old position is aborted on the server before the new
                // start packet goes out.
                if (this.isHittingBlock)
                {
                    this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.ABORT_DESTROY_BLOCK, this.currentPos, side));
                }

                this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.START_DESTROY_BLOCK, pos, side));
                Block block1 = Minecraft2.world.getBlockState(pos).getBlock();
                boolean flag = block1.getMaterial() != Material.AIR;

                // onBlockClicked runs only while curBlockDamage is 0, so it is skipped when
                // progress is left over from a previous target.
                if (flag && this.curBlockDamage == 0.0F)
                {
                    block1.onBlockClicked(Minecraft2.world, pos, Minecraft2.player);
                }

                // A relative hardness of 1 or more means one call's damage would finish the block,
                // so it breaks at once instead of being tracked.
                if (flag && block1.getPlayerRelativeBlockHardness(Minecraft2.player, Minecraft2.player.world, pos) >= 1.0F)
                {
                    this.breakBlock(pos, side);
                }
                else
                {
                    this.isHittingBlock = true;
                    this.currentPos = pos;
                    this.currentItem = Minecraft2.player.getHeldItem();
                    this.curBlockDamage = 0.0F;
                    this.stepCounter = 0.0F;
                    // Progress is sent as (int)(damage * 10) - 1. Damage 0 gives -1, and damage
                    // 0.35 gives 3 - 1 = 2.
                    Minecraft2.world.sendBlockBreakProgress(Minecraft2.player.getEntityId(), this.currentPos, (int)(this.curBlockDamage * 10.0F) - 1);
                }
            }

            return true;
        }
    }

    /**
     * Cancels tracked mining by sending an abort, clearing progress and sending -1 as the progress
     * for currentPos. Does nothing when not mining.
     */
    public void resetBlockRemoving()
    {
        if (this.isHittingBlock)
        {
            this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.ABORT_DESTROY_BLOCK, this.currentPos, EnumFacing.DOWN));
            this.isHittingBlock = false;
            this.curBlockDamage = 0.0F;
            Minecraft2.world.sendBlockBreakProgress(Minecraft2.player.getEntityId(), this.currentPos, -1);
        }
    }

    /**
     * Called repeatedly while the attack button is held on pos, and the order of checks matters. A
     * pending delay is consumed first, and a creative player inside the border re-clicks after
     * each 5 skipped calls. A matching target gains damage, and anything else falls through to
     * startDestroyBlock. Returns false only when the tracked block has become air or
     * startDestroyBlock refuses.
     */
    public boolean continueDestroyBlock(BlockPos pos, EnumFacing side)
    {
        this.syncCurrentSlot();

        if (this.blockHitDelay > 0)
        {
            --this.blockHitDelay;
            return true;
        }
        else if (this.gameType.isCreative() && Minecraft2.world.getWorldBorder().contains(pos))
        {
            this.blockHitDelay = 5;
            this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.START_DESTROY_BLOCK, pos, side));
            PlayerController.clickBlock(this.mc, this, pos, side);
            return true;
        }
        else if (this.isHittingPosition(pos))
        {
            Block block = Minecraft2.world.getBlockState(pos).getBlock();

            if (block.getMaterial() == Material.AIR)
            {
                this.isHittingBlock = false;
                return false;
            }
            else
            {
                // For example, a relative hardness of 0.25 per call reaches 1.0 on the fourth
                // call, which breaks the block.
                this.curBlockDamage += block.getPlayerRelativeBlockHardness(Minecraft2.player, Minecraft2.player.world, pos);

                // Sound plays when stepCounter is 0, 4, 8 and so on, at (volume + 1) / 8 and half
                // the block's step frequency, centred on the block.
                if (this.stepCounter % 4.0F == 0.0F)
                {
                    this.mc.getSoundHandler().playSound(new AttenuatedSound(new ResourceLocation(block.stepSound.getStepSound()), (block.stepSound.getVolume() + 1.0F) / 8.0F, block.stepSound.getFrequency() * 0.5F, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F));
                }

                ++this.stepCounter;

                // On completion the server gets a stop packet before the local break. Progress,
                // the sound counter and the delay are then reset, so the next block starts from
                // zero after 5 skipped calls.
                if (this.curBlockDamage >= 1.0F)
                {
                    this.isHittingBlock = false;
                    this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK, pos, side));
                    this.breakBlock(pos, side);
                    this.curBlockDamage = 0.0F;
                    this.stepCounter = 0.0F;
                    this.blockHitDelay = 5;
                }

                // Also runs right after a finish, where damage 0 sends -1.
                Minecraft2.world.sendBlockBreakProgress(Minecraft2.player.getEntityId(), this.currentPos, (int)(this.curBlockDamage * 10.0F) - 1);
                return true;
            }
        }
        else
        {
            return this.startDestroyBlock(pos, side);
        }
    }

    public float getBlockReachDistance()
    {
        // Creative reaches 5 blocks; other modes reach 4.5.
        return this.gameType.isCreative() ? 5.0F : 4.5F;
    }

    public void updateController()
    {
        // Incoming packets are processed only while the channel is open; otherwise
        // checkDisconnected is called.
        this.syncCurrentSlot();

        if (connection.getNetworkManager().isChannelOpen())
        {
            connection.getNetworkManager().processReceivedPackets();
        }
        else
        {
            connection.getNetworkManager().checkDisconnected();
        }
    }

    /**
     * True only when pos equals currentPos and the held item still matches the one captured at
     * start. A match means both are empty, or both are the same item with equal tags and, for
     * items that are not damageable, the same metadata. Damageable items may differ in metadata,
     * so wear during mining does not reset progress.
     */
    private boolean isHittingPosition(BlockPos pos)
    {
        ItemStack itemstack = Minecraft2.player.getHeldItem();
        boolean flag = this.currentItem == null && itemstack == null;

        if (this.currentItem != null && itemstack != null)
        {
            flag = itemstack.getItem() == this.currentItem.getItem() && ItemStack.areItemStackTagsEqual(itemstack, this.currentItem) && (itemstack.isItemStackDamageable() || itemstack.getMetadata() == this.currentItem.getMetadata());
        }

        return pos.equals(this.currentPos) && flag;
    }

    /**
     * Sends a held-item change only when the slot differs from the last one sent, so repeated
     * calls add no traffic.
     */
    public void syncCurrentSlot()
    {
        int i = Minecraft2.player.inventory.currentItem;

        if (i != this.currentSlot)
        {
            this.currentSlot = i;
            this.connection.sendPacket(new HeldItemChangePacket(this.currentSlot));
        }
    }

    /**
     * Handles a right-click on a block face. Returns false outside the world border or when a held
     * block item cannot be placed there. Otherwise it sends the placement packet and returns true
     * if the block reacted or the player is a spectator, else the result of using the held item.
     */
    public boolean rightClickBlock(ClientPlayer playerIn, World worldIn, ItemStack itemStackIn, BlockPos pos, EnumFacing side, Vec3 hitVec)
    {
        this.syncCurrentSlot();
        // Offsets inside the block are hitVec minus the block corner; a hit at x 10.25 on block x
        // 10 gives 0.25.
        float f = (float)(hitVec.xCoord - (double)pos.getX());
        float f1 = (float)(hitVec.yCoord - (double)pos.getY());
        float f2 = (float)(hitVec.zCoord - (double)pos.getZ());
        boolean flag = false;

        if (!Minecraft2.world.getWorldBorder().contains(pos))
        {
            return false;
        }
        else
        {
            if (this.gameType != WorldSettings.GameType.SPECTATOR)
            {
                IBlockState iblockstate = worldIn.getBlockState(pos);

                // A sneaking player holding something skips the block's own activation and goes
                // straight to item use.
                if ((!playerIn.isSneaking() || playerIn.getHeldItem() == null) && iblockstate.getBlock().onBlockActivated(worldIn, pos, iblockstate, playerIn, side, f, f1, f2))
                {
                    flag = true;
                }

                if (!flag && itemStackIn != null && itemStackIn.getItem() instanceof ItemBlock)
                {
                    ItemBlock itemblock = (ItemBlock)itemStackIn.getItem();

                    if (!itemblock.canPlaceBlockOnSide(worldIn, pos, side, playerIn, itemStackIn))
                    {
                        return false;
                    }
                }
            }

            // Sent whenever the click passed the checks above, including for spectators and when
            // the block already handled the click.
            this.connection.sendPacket(new BlockItemPacket(pos, side.getIndex(), playerIn.inventory.getCurrentItem(), f, f1, f2));

            if (!flag && this.gameType != WorldSettings.GameType.SPECTATOR)
            {
                if (itemStackIn == null)
                {
                    return false;
                }
                else if (this.gameType.isCreative())
                {
                    // Creative use restores the stack's metadata and size afterwards, so placing
                    // or using does not consume or damage it.
                    int i = itemStackIn.getMetadata();
                    int j = itemStackIn.stackSize;
                    boolean flag1 = itemStackIn.onItemUse(playerIn, worldIn, pos, side, f, f1, f2);
                    itemStackIn.setItemDamage(i);
                    itemStackIn.stackSize = j;
                    return flag1;
                }
                else
                {
                    return itemStackIn.onItemUse(playerIn, worldIn, pos, side, f, f1, f2);
                }
            }
            return true;
        }
    }

    /**
     * Handles a right-click with an item in the air and returns false for spectators. Otherwise it
     * returns true when using the item gave back a different stack or changed its size. That
     * result is stored in the current hotbar slot, and the slot is emptied when the size reached
     * 0.
     */
    public boolean useItem(EntityPlayer playerIn, World worldIn, ItemStack itemStackIn)
    {
        if (this.gameType == WorldSettings.GameType.SPECTATOR)
        {
            return false;
        }
        else
        {
            this.syncCurrentSlot();
            this.connection.sendPacket(new BlockItemPacket(playerIn.inventory.getCurrentItem()));
            int i = itemStackIn.stackSize;
            ItemStack itemstack = itemStackIn.useItemRightClick(worldIn, playerIn);

            if (itemstack != itemStackIn || itemstack != null && itemstack.stackSize != i)
            {
                playerIn.inventory.mainInventory[playerIn.inventory.currentItem] = itemstack;

                if (itemstack.stackSize == 0)
                {
                    playerIn.inventory.mainInventory[playerIn.inventory.currentItem] = null;
                }

                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Returns a new EventfulClientPlayer for the given world.
     */
    public EventfulClientPlayer createPlayer(World worldIn, StatFileWriter info)
    {
        return new EventfulClientPlayer(this.mc, worldIn, this.connection, info);
    }

    public void attackEntity(EntityPlayer playerIn, Entity targetEntity)
    {
        // A PRE event is posted first and can cancel both the attack packet and the local attack.
        // The POST event is posted either way.
        CancellableEvent event = EventBus.callEvent(new EntityTypeEvent(EntityType.PRE, targetEntity));
        if(!event.isCancelled()) {
            this.syncCurrentSlot();
            this.connection.sendPacket(new InteractPacket(targetEntity, InteractPacket.Action.ATTACK));

            if (this.gameType != WorldSettings.GameType.SPECTATOR) {
                playerIn.attackTargetEntityWithCurrentItem(targetEntity);
            }
        }

        EventBus.callEvent(new EntityTypeEvent(EntityType.POST, targetEntity));
    }

    /**
     * The interact packet is sent even for spectators, who then get false without any local
     * interaction; interactWithEntityAt follows the same rule.
     */
    public boolean interactWithEntity(EntityPlayer playerIn, Entity targetEntity)
    {
        this.syncCurrentSlot();
        this.connection.sendPacket(new InteractPacket(targetEntity, InteractPacket.Action.INTERACT));
        return this.gameType != WorldSettings.GameType.SPECTATOR && playerIn.interactWith(targetEntity);
    }

    public boolean interactWithEntityAt(EntityPlayer playerIn, Entity targetEntity, HitResult hitResult)
    {
        this.syncCurrentSlot();
        // Hit point relative to the entity's position, as sent to the server and passed to
        // interactAt.
        Vec3 vec3 = new Vec3(hitResult.hitVector.xCoord - targetEntity.posX, hitResult.hitVector.yCoord - targetEntity.posY, hitResult.hitVector.zCoord - targetEntity.posZ);
        this.connection.sendPacket(new InteractPacket(targetEntity, vec3));
        return this.gameType != WorldSettings.GameType.SPECTATOR && targetEntity.interactAt(playerIn, vec3);
    }

    public ItemStack windowClick(int windowId, int slotId, int mouseButton, int clickType, EntityPlayer playerIn)
    {
        // The transaction id is taken before the local click, so the packet carries the id
        // together with the stack this click produced.
        short short1 = playerIn.openContainer.getNextTransactionId(playerIn.inventory);
        ItemStack itemstack = playerIn.openContainer.slotClick(slotId, mouseButton, clickType, playerIn);
        this.connection.sendPacket(new ClickWindowPacket(windowId, slotId, mouseButton, clickType, itemstack, short1));
        return itemstack;
    }

    public void clickEnchantButton(int windowId, int button)
    {
        // Only a packet is sent; nothing changes locally.
        this.connection.sendPacket(new BytePositionPacket(windowId, button));
    }

    public void sendCreativeSlot(ItemStack itemStackIn, int slotId)
    {
        if (this.gameType.isCreative())
        {
            this.connection.sendPacket(new CreativeInventoryActionPacket(slotId, itemStackIn));
        }
    }

    public void dropCreativeItem(ItemStack itemStackIn)
    {
        // Sends the stack with slot -1. Nothing is sent outside creative or for a null stack.
        if (this.gameType.isCreative() && itemStackIn != null)
        {
            this.connection.sendPacket(new CreativeInventoryActionPacket(-1, itemStackIn));
        }
    }

    public void releaseUsingItem(EntityPlayer playerIn)
    {
        this.syncCurrentSlot();
        // The release packet carries the origin position and DOWN because no block is involved.
        this.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
        playerIn.stopUsingItem();
    }

    public boolean isInSurvivalOrAdventure()
    {
        return this.gameType.isSurvivalLike();
    }

    public boolean isNotCreative()
    {
        return !this.gameType.isCreative();
    }

    /**
     * isCreative and isInCreativeMode give the same answer, and isNotCreative gives its negation.
     */
    public boolean isCreative() {return this.gameType.isCreative();
    }

    public boolean isInCreativeMode()
    {
        return this.gameType.isCreative();
    }

    public boolean isRidingJumpable()
    {
        return Minecraft2.player.isRiding() && Minecraft2.player.ridingEntity instanceof Horse;
    }

    public boolean isSpectatorMode()
    {
        return this.gameType == WorldSettings.GameType.SPECTATOR;
    }

    public WorldSettings.GameType getGameType()
    {
        return this.gameType;
    }
}
