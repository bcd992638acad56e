/*
 * A 27-slot chest block entity that stores items in an array, saves and loads them as a list of
 * tag compounds keyed by a slot byte, and tracks how many players have it open so it can animate
 * its lid. Each update first refreshes its cached links to same-type chests on the four horizontal
 * sides. On the server it then periodically recounts nearby viewers, and it moves lidAngle toward
 * open or closed while playing the open and close sounds. open and close change playersUsing and
 * broadcast it as block event 1, which receiveClientEvent applies on the receiving side.
 */
package unnamed;

import java.util.List;

public class ChestTileEntity extends LockableTileEntity implements ContainerInventory, ILockable {
    /**
     * A null entry means an empty slot; readFromNBT replaces the whole array with a fresh one of
     * getSize() length.
     */
    private ItemStack[] slots = new ItemStack[27];
    /**
     * While true, the four neighbor fields are reused without world lookups;
     * updateContainingBlockInfo or checkNeighbor clear it to force a fresh scan.
     */
    public boolean neighborsChecked;
    public ChestTileEntity northChest;
    public ChestTileEntity eastChest;
    public ChestTileEntity westChest;
    public ChestTileEntity southChest;
    /**
     * Ranges from 0 (closed) to 1 (open); prevLidAngle keeps the previous tick's value.
     */
    public float lidAngle;
    public float prevLidAngle;
    public int playersUsing;
    private int ticksSinceSync;
    /**
     * -1 means not yet resolved; getChestType fills it from the block on first use.
     */
    private int chestType;
    private String customName;

    public ChestTileEntity() {
        this.chestType = -1;
    }

    public ChestTileEntity(int type) {
        this.chestType = type;
    }

    @Override
    public int getSize() {
        return 27;
    }

    @Override
    public ItemStack getStack(int index) {
        return slots[index];
    }

    @Override
    public ItemStack getStackAt(int index, int count) {
        // Removes up to count items: the whole stack if it has count or fewer, otherwise a split,
        // e.g. a 10-item stack with count 3 returns 3 items and leaves 7.
        if (slots[index] != null) {
            if (slots[index].stackSize <= count) {
                ItemStack itemstack = slots[index];
                this.slots[index] = null;
                markDirty();
                return itemstack;
            }
            else {
                ItemStack itemstack1 = slots[index].splitStack(count);
                if (slots[index].stackSize == 0) {
                    slots[index] = null;
                }
                markDirty();
                return itemstack1;
            }
        }
        return null;
    }

    @Override
    public ItemStack removeStack(int index) {
        // Takes the whole stack out and returns it, or null for an empty slot.
        if (slots[index] != null) {
            ItemStack itemstack = slots[index];
            this.slots[index] = null;
            return itemstack;
        }
        return null;
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        slots[index] = stack;
        // The stored object is the same one being clamped, so the slot sees the reduced size, e.g.
        // a 70-item stack becomes 64.
        if (stack != null && stack.stackSize > this.getFreeSlots()) {
            stack.stackSize = this.getFreeSlots();
        }
        this.markDirty();
    }

    @Override
    public String getName() {
        // The custom name is returned only when non-empty; otherwise the translation key is used.
        return isActive() ? customName : "container.chest";
    }

    @Override
    public boolean isActive() {
        if (customName != null && customName.length() > 0) {
            return true;
        }
        return false;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        // Type 10 selects compound tags; each entry holds a Slot byte plus the item data written
        // by writeToNBT.
        NBTTagList nbttaglist = compound.getTagList("Items", 10);
        // Rebuilt before reading so slots missing from the list stay null.
        slots = new ItemStack[this.getSize()];

        if (compound.hasKey("CustomName", 8)) {
            customName = compound.getString("CustomName");
        }

        for (int i = 0; i < nbttaglist.tagCount(); ++i) {
            NBTTagCompound nbttagcompound1 = nbttaglist.getCompoundTagAt(i);
            // The mask reads the signed byte as 0 to 255, and the range check then drops any index
            // of 27 or more.
            int j = nbttagcompound1.getByte("Slot") & 255;

            if (j >= 0 && j < slots.length) {
                slots[j] = ItemStack.loadFrom(nbttagcompound1);
            }
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < slots.length; ++i) {
            if (slots[i] != null) {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.setByte("Slot", (byte)i);
                slots[i].writeTo(nbttagcompound1);
                nbttaglist.appendTag(nbttagcompound1);
            }
        }

        compound.setTag("Items", nbttaglist);
        // The name is saved only when non-empty, matching the optional CustomName read in
        // readFromNBT.
        if (isActive()) {
            compound.setString("CustomName", customName);
        }
    }

    @Override
    public int getFreeSlots() {
        return 64;
    }

    @Override
    public boolean canUse(EntityPlayer player) {
        // Usable only while this object is still the tile entity at its position and the player is
        // within squared distance 64 (8 blocks) of the block center.
        return this.world.getTileEntity(this.pos) != this ? false : player.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void updateContainingBlockInfo() {
        super.updateContainingBlockInfo();
        // Clearing the flag makes the next checkForAdjacentChests look up all four neighbors
        // again.
        neighborsChecked = false;
    }

    /**
     * Called by a neighbor that has just found this chest; if that neighbor is invalid, or differs
     * from the link cached on that side, the cache is cleared so this chest rescans on its next
     * update.
     */
    private void checkNeighbor(ChestTileEntity neighbor, EnumFacing side) {
        if (neighbor.isInvalid()) {
            neighborsChecked = false;
        }
        else if (neighborsChecked) {
            switch (side) {
                case NORTH:
                    if (northChest != neighbor) {
                        neighborsChecked = false;
                    }

                    break;

                case SOUTH:
                    if (southChest != neighbor) {
                        neighborsChecked = false;
                    }

                    break;

                case EAST:
                    if (eastChest != neighbor) {
                        neighborsChecked = false;
                    }

                    break;

                case WEST:
                    if (westChest != neighbor) {
                        neighborsChecked = false;
                    }
            }
        }
    }

    public void checkForAdjacentChests() {
        if (!this.neighborsChecked) {
            // The flag is set before the lookups, and they only touch the neighbors' flags, so a
            // scan happens once per invalidation.
            this.neighborsChecked = true;
            westChest = getAdjacentChest(EnumFacing.WEST);
            eastChest = getAdjacentChest(EnumFacing.EAST);
            northChest = getAdjacentChest(EnumFacing.NORTH);
            southChest = getAdjacentChest(EnumFacing.SOUTH);
        }
    }

    protected ChestTileEntity getAdjacentChest(EnumFacing side) {
        BlockPos offsetPos = pos.offset(side);

        if (this.isChestAt(offsetPos)) {
            TileEntity tileentity = world.getTileEntity(offsetPos);

            if (tileentity instanceof ChestTileEntity) {
                ChestTileEntity tileentitychest = (ChestTileEntity)tileentity;
                // Seen from the neighbor, this chest lies on the opposite side.
                tileentitychest.checkNeighbor(this, side.getOpposite());
                return tileentitychest;
            }
        }

        return null;
    }

    private boolean isChestAt(BlockPos posChest) {
        if (world == null) {
            return false;
        }
        else {
            Block block = world.getBlockState(posChest).getBlock();
            // Only chests of the same type count as adjacent, so different types never link.
            return block instanceof BlockChest && ((BlockChest)block).chestType == this.getChestType();
        }
    }

    @Override
    public void update() {
        checkForAdjacentChests();
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();
        ++ticksSinceSync;
        float f;

        // every 200 ticks the server recounts the players that have this chest open
        if (!world.isRemote && playersUsing != 0 && (ticksSinceSync + i + j + k) % 200 == 0) {
            // Adding the coordinates offsets the tick on which each chest recounts; the count
            // includes players within 5 blocks whose open container is this chest or a combined
            // inventory containing it.
            playersUsing = 0;
            f = 5.0F;
            List<EntityPlayer> list = world.getEntitiesWithinAABB(EntityPlayer.class, new AxisAlignedBox((i - f), j - f, k - f, i + 1 + f, j + 1 + f, k + 1 + f));

            for (EntityPlayer entityplayer : list) {
                if (entityplayer.openContainer instanceof ChestContainer) {
                    ContainerInventory iinventory = ((ChestContainer) entityplayer.openContainer).getChestInventory();

                    if (iinventory == this || iinventory instanceof CombinedInventory && ((CombinedInventory) iinventory).containsInventory(this)) {
                        ++playersUsing;
                    }
                }
            }
        }

        prevLidAngle = lidAngle;
        f = 0.1F;
        double d1;

        // The open sound plays only from the half with no north or west neighbor, so a linked pair
        // sounds once; the position shifts 0.5 toward a south or east neighbor, to the pair's
        // center.
        if (playersUsing > 0 && lidAngle == 0.0F && northChest == null && westChest == null) {
            double d0 = i + 0.5D;
            d1 = k + 0.5D;

            if (southChest != null) {
                d1 += 0.5D;
            }

            if (eastChest != null) {
                d0 += 0.5D;
            }

            world.playSound(d0, j + 0.5D, d1, "random.chestopen", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        }

        // The lid moves 0.1 per tick, so opening from 0 reaches 1 after 10 ticks.
        if (playersUsing == 0 && lidAngle > 0.0F || playersUsing > 0 && lidAngle < 1.0F) {
            float f1 = lidAngle;
            if (playersUsing > 0) {
                lidAngle += f;
            }
            else {
                lidAngle -= f;
            }

            if (lidAngle > 1.0F) {
                lidAngle = 1.0F;
            }

            float f2 = 0.5F;

            // The close sound fires on the tick the angle drops below 0.5, e.g. from 0.55 to 0.45,
            // again only from the half with no north or west neighbor.
            if (lidAngle < f2 && f1 >= f2 && northChest == null && westChest == null) {
                d1 = i + 0.5D;
                double d2 = k + 0.5D;

                if (southChest != null) {
                    d2 += 0.5D;
                }

                if (eastChest != null) {
                    d1 += 0.5D;
                }

                world.playSound(d1, j + 0.5D, d2, "random.chestclosed", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
            }

            // Clamping comes after the sound check, so a step from 0.05 to -0.05 ends at 0.
            if (lidAngle < 0.0F) {
                lidAngle = 0.0F;
            }
        }
    }

    @Override
    public boolean receiveClientEvent(int id, int type) {
        // Event 1 carries the viewer count sent by open and close through addBlockEvent.
        if (id == 1) {
            playersUsing = type;
            return true;
        }
        else {
            return super.receiveClientEvent(id, type);
        }
    }

    @Override
    public void open(EntityPlayer playerIn) {
        if (!playerIn.isSpectator()) {
            // A negative count left by close is reset before incrementing.
            if (playersUsing < 0) {
                playersUsing = 0;
            }

            ++playersUsing;
            // Broadcasts the new count, then notifies blocks around this position and the one
            // below it.
            world.addBlockEvent(pos, getBlockType(), 1, playersUsing);
            world.notifyNeighborsOfStateChange(pos, getBlockType());
            world.notifyNeighborsOfStateChange(pos.down(), getBlockType());
        }
    }

    @Override
    public void close(EntityPlayer playerIn) {
        // Close only counts down when the block is still a BlockChest; the count can go below
        // zero, which open later corrects.
        if (!playerIn.isSpectator() && getBlockType() instanceof BlockChest) {
            --playersUsing;
            world.addBlockEvent(pos, getBlockType(), 1, playersUsing);
            world.notifyNeighborsOfStateChange(pos, getBlockType());
            world.notifyNeighborsOfStateChange(pos.down(), getBlockType());
        }
    }

    @Override
    public boolean canInsert(int index, ItemStack stack) {
        return true;
    }

    @Override
    public void validate() {
        super.validate();
        // The cache is cleared and then rebuilt at once, so links are fresh when the entity
        // becomes valid.
        updateContainingBlockInfo();
        checkForAdjacentChests();
    }

    public int getChestType() {
        if (chestType == -1)
        {
            // Returns 0 without caching when the type cannot be resolved yet, so later calls
            // retry.
            if (world == null || !(getBlockType() instanceof BlockChest)) {
                return 0;
            }

            chestType = ((BlockChest)getBlockType()).chestType;
        }

        return chestType;
    }

    @Override
    public String getGuiID() {
        return "minecraft:chest";
    }

    @Override
    public Container2 createContainer(InventoryPlayer playerInventory, EntityPlayer playerIn) {
        return new ChestContainer(playerInventory, this, playerIn);
    }

    @Override
    public int getMaxStackSize(int id) {
        return 0;
    }

    @Override
    public void setField(int id, int value) {}

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {
        for (int i = 0; i < slots.length; ++i) {
            slots[i] = null;
        }
    }
}
