/*
 * Runs the enchanting-table screen: two table slots (item, blue dye) plus the player's inventory,
 * and three enchantment offers. Any change to the table slots calls onCraftMatrixChanged, which on
 * the server counts nearby bookshelves and derives each offer's level cost and clue from a Random
 * seeded by xpSeed. The seven offer values go to listeners as properties 0–6 and come back on the
 * client through updateProgressBar. enchantItem rebuilds the chosen offer from the same seed, so
 * the applied enchantments match the clue shown, then re-reads the seed and recomputes the offers.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EnchantmentTableContainer extends Container2 {
    /**
     * Holds the item at index 0 and the blue dye at index 1; its markDirty override makes every
     * change recompute the offers.
     */
    public ContainerInventory enchantInventory;
    private World world;
    private BlockPos pos;
    private Random random;
    /**
     * Seed shared by cost and enchantment generation; the same seed gives the same offers.
     */
    public int xpSeed;
    /**
     * Level cost for each of the three offers; 0 means the offer is unavailable.
     */
    public int[] levelRequirements;
    /**
     * Per offer, effectId | level << 8 of one enchantment from its list, or -1 when there is none.
     */
    public int[] enchantClues;

    /**
     * Uses BlockPos.ORIGIN as the table position.
     */
    public EnchantmentTableContainer(InventoryPlayer inventoryPlayer, World worldIn) {
        this(inventoryPlayer, worldIn, BlockPos.ORIGIN);
    }

    public EnchantmentTableContainer(InventoryPlayer inventoryPlayer, World worldIn, BlockPos blockPos) {
        this.random = new Random();
        this.levelRequirements = new int[3];
        this.enchantClues = new int[] { -1, -1, -1 };
        this.enchantInventory = new RepairInventory("Enchant", true, 2) {
            @Override
            public int getFreeSlots() {
                return 64;
            }

            @Override
            public void markDirty() {
                super.markDirty();
                EnchantmentTableContainer.this.onCraftMatrixChanged(this);
            }
        };
        this.world = worldIn;
        this.pos = blockPos;
        this.xpSeed = inventoryPlayer.player.getXpSeed();
        this.addSlot(new Slot(this.enchantInventory, 0, 15, 47) {
            @Override
            public boolean isItemValid(ItemStack stack) {
                return true;
            }

            @Override
            public int getSlotStackLimit() {
                return 1;
            }
        });
        this.addSlot(new Slot(this.enchantInventory, 1, 35, 47) {
            @Override
            public boolean isItemValid(ItemStack stack) {
                if (stack.getItem() == Items.DYE
                        && EnumDyeColor.byDyeDamage(stack.getMetadata()) == EnumDyeColor.BLUE) {
                    return true;
                }
                return false;
            }
        });
        // Main inventory indices 9–35 become container slots 2–28; e.g. row 2, column 8 is index
        // 35 drawn at (152, 120).
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(inventoryPlayer, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        // Hotbar indices 0–8 become container slots 29–37.
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(inventoryPlayer, column, 8 + column * 18, 142));
        }
    }

    @Override
    public void addListener(ContainerListener listener) {
        super.addListener(listener);
        listener.setProperty(this, 0, this.levelRequirements[0]);
        listener.setProperty(this, 1, this.levelRequirements[1]);
        listener.setProperty(this, 2, this.levelRequirements[2]);
        // Clears the low four bits, e.g. 0x1234ABCD is sent as 0x1234ABC0, so clients only receive
        // the masked seed.
        listener.setProperty(this, 3, this.xpSeed & ~0xF);
        listener.setProperty(this, 4, this.enchantClues[0]);
        listener.setProperty(this, 5, this.enchantClues[1]);
        listener.setProperty(this, 6, this.enchantClues[2]);
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();
        // Sends all seven properties to every listener on each call, without comparing them to
        // earlier values.
        for (int i = 0; i < this.listeners.size(); ++i) {
            final ContainerListener listener = (ContainerListener) this.listeners.get(i);
            listener.setProperty(this, 0,
                    this.levelRequirements[0]);
            listener.setProperty(this, 1,
                    this.levelRequirements[1]);
            listener.setProperty(this, 2,
                    this.levelRequirements[2]);
            listener.setProperty(this, 3, this.xpSeed & ~0xF);
            listener.setProperty(this, 4, this.enchantClues[0]);
            listener.setProperty(this, 5, this.enchantClues[1]);
            listener.setProperty(this, 6, this.enchantClues[2]);
        }
    }

    @Override
    public void updateProgressBar(int id, int data) {
        // Ids match those sent in addListener: 0–2 costs, 3 masked seed, 4–6 clues; other ids go
        // to the superclass.
        if (id >= 0 && id <= 2) {
            this.levelRequirements[id] = data;
        } else if (id == 3) {
            this.xpSeed = data;
        } else if (id >= 4 && id <= 6) {
            this.enchantClues[id - 4] = data;
        } else {
            super.updateProgressBar(id, data);
        }
    }

    @Override
    public void onCraftMatrixChanged(final ContainerInventory inventory) {
        if (inventory == this.enchantInventory) {
            final ItemStack stack = inventory.getStack(0);
            // An empty or unenchantable item clears all offers, on client and server alike.
            if (stack == null || !stack.isItemEnchantable()) {
                for (int i = 0; i < 3; ++i) {
                    this.levelRequirements[i] = 0;
                    this.enchantClues[i] = -1;
                }
            } else if (!this.world.isRemote) {
                int bookshelves = 0;
                // For each of the 8 neighbouring columns whose two blocks at heights 0 and 1 are
                // air, checks the blocks two steps out at both heights. Diagonal neighbours also
                // check the two side-offset blocks, e.g. (1,1) checks (2,·,2), (2,·,1) and
                // (1,·,2). The count is at most 4×2 + 4×6 = 32.
                for (int dz = -1; dz <= 1; ++dz) {
                    for (int dx = -1; dx <= 1; ++dx) {
                        if ((dz != 0 || dx != 0)
                                && this.world.isAirBlock(this.pos.add(dx, 0, dz))
                                && this.world.isAirBlock(this.pos.add(dx, 1, dz))) {
                            if (this.world.getBlockState(this.pos.add(dx * 2, 0, dz * 2)).getBlock() == Blocks.BOOKSHELF) {
                                ++bookshelves;
                            }
                            if (this.world.getBlockState(this.pos.add(dx * 2, 1, dz * 2)).getBlock() == Blocks.BOOKSHELF) {
                                ++bookshelves;
                            }
                            if (dx != 0 && dz != 0) {
                                if (this.world.getBlockState(this.pos.add(dx * 2, 0, dz)).getBlock() == Blocks.BOOKSHELF) {
                                    ++bookshelves;
                                }
                                if (this.world.getBlockState(this.pos.add(dx * 2, 1, dz)).getBlock() == Blocks.BOOKSHELF) {
                                    ++bookshelves;
                                }
                                if (this.world.getBlockState(this.pos.add(dx, 0, dz * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++bookshelves;
                                }
                                if (this.world.getBlockState(this.pos.add(dx, 1, dz * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++bookshelves;
                                }
                            }
                        }
                    }
                }
                // Costs are drawn in slot order from one reseeded stream, so the same seed and
                // bookshelf count give the same costs.
                this.random.setSeed((long) this.xpSeed);
                for (int i = 0; i < 3; ++i) {
                    this.levelRequirements[i] = EnchantmentHelper.calcEnchantmentCost(this.random, i, bookshelves, stack);
                    this.enchantClues[i] = -1;
                    // An offer must cost at least its slot number plus one; e.g. a computed cost
                    // of 2 for slot 2 becomes 0.
                    if (this.levelRequirements[i] < i + 1) {
                        this.levelRequirements[i] = 0;
                    }
                }
                for (int i = 0; i < 3; ++i) {
                    if (this.levelRequirements[i] > 0) {
                        // getEnchantmentList reseeds with xpSeed + i, so the clue is picked from
                        // the same list enchantItem will later rebuild.
                        final List list = this.getEnchantmentList(stack, i, this.levelRequirements[i]);
                        if (list != null && !list.isEmpty()) {
                            final WrappedSlot wrappedSlot = (WrappedSlot) list
                                    .get(this.random.nextInt(list.size()));
                            // e.g. effectId 16 at level 3 gives 16 | 768 = 784.
                            this.enchantClues[i] = (wrappedSlot.enchantment.effectId | wrappedSlot.level << 8);
                        }
                    }
                }
                this.detectAndSendChanges();
            }
        }
    }

    @Override
    public boolean enchantItem(final EntityPlayer playerIn, final int id) {
        final ItemStack stack = this.enchantInventory.getStack(0);
        final ItemStack stack2 = this.enchantInventory.getStack(1);
        if (id < 0 || id >= this.levelRequirements.length) {
            return false;
        }
        // Offer id n costs n + 1 dye and n + 1 levels; creative mode skips both checks but not the
        // missing-item or zero-cost checks.
        int cost = id + 1;
        if ((stack2 == null || stack2.stackSize < cost)
                && !playerIn.capabilities.isCreativeMode) {
            return false;
        }
        if (this.levelRequirements[id] <= 0 || stack == null
                || (playerIn.experienceLevel < cost || playerIn.experienceLevel < this.levelRequirements[id]) && !playerIn.capabilities.isCreativeMode) {
            return false;
        }
        // On the client nothing is applied, yet the method still returns true once the checks
        // pass.
        if (!this.world.isRemote) {
            final List enchantmentList = this.getEnchantmentList(stack, id, this.levelRequirements[id]);
            final boolean isBook = stack.getItem() == Items.BOOK;
            if (enchantmentList != null) {
                playerIn.removeExperienceLevel(cost);
                // A book is turned into an enchanted book before the enchantments are added,
                // through the enchanted-book item instead of the stack.
                if (isBook) {
                    stack.setItem(Items.ENCHANTED_BOOK);
                }
                for (int i = 0; i < enchantmentList.size(); ++i) {
                    final WrappedSlot wrappedSlot = (WrappedSlot) enchantmentList.get(i);
                    if (isBook) {
                        Items.ENCHANTED_BOOK.addEnchantment(stack, wrappedSlot);
                    } else {
                        stack.addEnchantment(wrappedSlot.enchantment, wrappedSlot.level);
                    }
                }
                if (!playerIn.capabilities.isCreativeMode) {
                    stack2.stackSize -= cost;
                    if (stack2.stackSize <= 0) {
                        this.enchantInventory.setStack(1, null);
                    }
                }
                // markDirty already recomputes the offers with the old seed; the call after the
                // seed is re-read recomputes them with the new one, and that second result is what
                // remains.
                this.enchantInventory.markDirty();
                this.xpSeed = playerIn.getXpSeed();
                this.onCraftMatrixChanged(this.enchantInventory);
            }
        }
        return true;
    }

    private List getEnchantmentList(final ItemStack stack, final int enchantSlot, final int level) {
        // Seeding with xpSeed plus the slot makes the list for a given seed, slot and level
        // repeatable between the clue and the actual enchanting.
        this.random.setSeed(this.xpSeed + enchantSlot);
        final List buildEnchantmentList = EnchantmentHelper.buildEnchantmentList(this.random, stack, level);
        // Books lose one random entry when more than one enchantment was rolled.
        if (stack.getItem() == Items.BOOK && buildEnchantmentList != null && buildEnchantmentList.size() > 1) {
            buildEnchantmentList.remove(this.random.nextInt(buildEnchantmentList.size()));
        }
        return buildEnchantmentList;
    }

    public int getLapisCount() {
        final ItemStack stack = this.enchantInventory.getStack(1);
        return (stack == null) ? 0 : stack.stackSize;
    }

    @Override
    public void onContainerClosed(final EntityPlayer player) {
        super.onContainerClosed(player);
        if (!this.world.isRemote) {
            // On the server, whatever is left in the table slots is dropped at the player.
            for (int i = 0; i < this.enchantInventory.getSize(); ++i) {
                final ItemStack itemStack = this.enchantInventory.removeStack(i);
                if (itemStack != null) {
                    player.dropItem(itemStack, false);
                }
            }
        }
    }

    @Override
    public boolean canInteractWith(final EntityPlayer playerIn) {
        if (this.world.getBlockState(this.pos).getBlock() != Blocks.ENCHANTING_TABLE) {
            return false;
        }
        // 64.0 is a squared distance, so the player must be within 8 blocks of the table's centre.
        return playerIn.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack transferStackInSlot(final EntityPlayer playerIn, final int index) {
        ItemStack original = null;
        final Slot slot = (Slot) this.inventorySlots.get(index);
        if (slot != null && slot.getHasStack()) {
            final ItemStack stackInSlot = slot.getStack();
            original = stackInSlot.copy();
            // Table slots 0 and 1 move into the player slots 2–37.
            if (index == 0) {
                if (!this.mergeItemStack(stackInSlot, 2, 38, true)) {
                    return null;
                }
            } else if (index == 1) {
                if (!this.mergeItemStack(stackInSlot, 2, 38, true)) {
                    return null;
                }
            } else if (stackInSlot.getItem() == Items.DYE
                    && EnumDyeColor.byDyeDamage(stackInSlot.getMetadata()) == EnumDyeColor.BLUE) {
                if (!this.mergeItemStack(stackInSlot, 1, 2, true)) {
                    return null;
                }
            } else {
                // Anything else goes to the item slot only if that slot is empty and accepts it.
                if (((Slot) this.inventorySlots.get(0)).getHasStack()
                        || !((Slot) this.inventorySlots.get(0)).isItemValid(stackInSlot)) {
                    return null;
                }
                // A single stack with a tag is moved whole; otherwise one item is split off as a
                // new stack of the same item and metadata, without the tag.
                if (stackInSlot.hasTagCompound() && stackInSlot.stackSize == 1) {
                    ((Slot) this.inventorySlots.get(0)).putStack(stackInSlot.copy());
                    stackInSlot.stackSize = 0;
                } else if (stackInSlot.stackSize >= 1) {
                    ((Slot) this.inventorySlots.get(0)).putStack(new ItemStack(stackInSlot.getItem(), 1, stackInSlot.getMetadata()));
                    --stackInSlot.stackSize;
                }
            }
            if (stackInSlot.stackSize == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
            // Returns null when nothing moved, since the count is unchanged from the copy.
            if (stackInSlot.stackSize == original.stackSize) {
                return null;
            }
            slot.onPickupFromSlot(playerIn, stackInSlot);
        }
        return original;
    }
}
