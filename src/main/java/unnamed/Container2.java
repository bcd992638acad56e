/*
 * Tracks a window's slots and turns player clicks into item moves between those slots, the held
 * cursor stack and the world. addSlot registers each slot and also grows inventoryItemStacks, a
 * parallel list of last-sent copies. detectAndSendChanges compares the two lists and pushes each
 * difference to every listener. slotClick dispatches on mode: plain and shift clicks, hotbar
 * swaps, creative copying, dropping, double-click collecting, and a three-stage drag (mode 5)
 * whose progress is kept in quickCraftStage, quickCraftButton and quickCraftSlots across calls.
 * Static helpers pack drag masks, size drag splits and turn how full an inventory is into a
 * redstone level.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class Container2 {
   /**
    * Indexed like inventorySlots; holds the copy of each slot's stack as last reported to
    * listeners, null for an empty or newly added slot.
    */
   public List inventoryItemStacks;
   public List inventorySlots;
   public int windowId;
   /**
    * Counter behind getNextTransactionId; starts at 0, so the first id handed out is 1.
    */
   private short nextTransactionId;
   /**
    * Drag type decoded from the mask when a drag starts: 0 splits evenly, 1 gives one per slot, 2
    * gives full stacks and is creative only.
    */
   private int quickCraftButton;
   /**
    * Drag progress: 0 idle, 1 collecting slots, 2 ending; any non-drag click while it is nonzero
    * only resets it.
    */
   private int quickCraftStage;
   /**
    * Slots picked during the current drag; because it is a set, passing over a slot twice does not
    * count it twice.
    */
   private final Set quickCraftSlots;
   protected List listeners;
   /**
    * getCanCraft refuses players listed here; every other player may craft.
    */
   private Set nonCraftingPlayers;

   public Container2() {
      this.inventoryItemStacks = Lists.<ItemStack>newArrayList();
      this.inventorySlots = Lists.<Slot>newArrayList();
      this.quickCraftButton = -1;
      this.quickCraftSlots = Sets.<Slot>newHashSet();
      this.listeners = Lists.<ContainerListener>newArrayList();
      this.nonCraftingPlayers = Sets.<EntityPlayer>newHashSet();
   }

   /**
    * Numbers the slot by its position and appends a null snapshot so both lists stay the same
    * length; the next detectAndSendChanges then reports the slot if it holds anything.
    */
   protected Slot addSlot(Slot slot) {
      slot.slotNumber = this.inventorySlots.size();
      this.inventorySlots.add(slot);
      this.inventoryItemStacks.add((Object)null);
      return slot;
   }

   /**
    * Rejects a listener that is already present, then sends it the full slot contents before
    * syncing the snapshot, so the new listener starts from a complete picture.
    */
   public void addListener(ContainerListener listener) {
      if(this.listeners.contains(listener)) {
         throw new IllegalArgumentException("Listener already listening");
      } else {
         this.listeners.add(listener);
         listener.updateInventory(this, this.getInventory());
         this.detectAndSendChanges();
      }
   }

   /**
    * Remove the given Listener.
    */
   public void removeListener(ContainerListener listener) {
      this.listeners.remove(listener);
   }

   /**
    * Builds a new list of each slot's current stack in slot order; null entries stand for empty
    * slots.
    */
   public List getInventory() {
      ArrayList stacks = Lists.newArrayList();

      for(int index = 0; index < this.inventorySlots.size(); ++index) {
         stacks.add(((Slot)this.inventorySlots.get(index)).getStack());
      }

      return stacks;
   }

   /**
    * Looks for changes made in the container, sends them to every listener.
    */
   public void detectAndSendChanges() {
      for(int index = 0; index < this.inventorySlots.size(); ++index) {
         ItemStack current = ((Slot)this.inventorySlots.get(index)).getStack();
         ItemStack previous = (ItemStack)this.inventoryItemStacks.get(index);
         if(!ItemStack.areItemStacksEqual(previous, current)) {
            // Stores a copy rather than the slot's own stack, so later in-place count changes on
            // that stack still show up as differences on the next pass.
            previous = current == null?null:current.copy();
            this.inventoryItemStacks.set(index, previous);

            for(int listenerIndex = 0; listenerIndex < this.listeners.size(); ++listenerIndex) {
               ((ContainerListener)this.listeners.get(listenerIndex)).setSlot(this, index, previous);
            }
         }
      }
   }

   public boolean enchantItem(EntityPlayer playerIn, int id) {
      return false;
   }

   /**
    * Returns the first slot whose isHere accepts the inventory and index, or null if no slot does.
    */
   public Slot findSlot(ContainerInventory inv, int index) {
      for(int i = 0; i < this.inventorySlots.size(); ++i) {
         Slot slot = (Slot)this.inventorySlots.get(i);
         if(slot.isHere(inv, index)) {
            return slot;
         }
      }

      return null;
   }

   public Slot getSlot(int index) {
      return (Slot)this.inventorySlots.get(index);
   }

   /**
    * Take a stack from the specified inventory slot.
    */
   public ItemStack transferStackInSlot(EntityPlayer playerIn, int index) {
      // The default returns the slot's stack unchanged; mode 1 compares this result with the slot
      // afterwards to decide whether to repeat the shift click.
      Slot slot = (Slot)this.inventorySlots.get(index);
      return slot != null?slot.getStack():null;
   }

   /**
    * Returns a copy of the clicked slot's stack for plain clicks on an occupied slot, and a copy
    * of transferStackInSlot's result for shift clicks; every other case returns null.
    */
   public ItemStack slotClick(int slotId, int clickedButton, int mode, EntityPlayer playerIn) {
      ItemStack result = null;
      InventoryPlayer inventory = playerIn.inventory;
      int count;
      if(mode == 5) {
         // dragging the held stack across several slots
         int previousStage = this.quickCraftStage;
         this.quickCraftStage = getQuickcraftHeader(clickedButton);
         // Only a repeat of the same stage or the step from 1 to 2 keeps the drag going; any other
         // jump, such as 0 straight to 2, cancels it.
         if((previousStage != 1 || this.quickCraftStage != 2) && previousStage != this.quickCraftStage) {
            this.resetQuickcraft();
         } else if(inventory.getItemStack() == null) {
            this.resetQuickcraft();
         } else if(this.quickCraftStage == 0) {
            // Starting a drag: the mask's type bits choose the split, and type 2 outside creative
            // mode resets instead.
            this.quickCraftButton = getQuickcraftType(clickedButton);
            if(canAddItemsForQuickcraft(this.quickCraftButton, playerIn)) {
               this.quickCraftStage = 1;
               this.quickCraftSlots.clear();
            } else {
               this.resetQuickcraft();
            }
         } else if(this.quickCraftStage == 1) {
            Slot dragSlot = this.isSlotIndex(slotId)?(Slot)this.inventorySlots.get(slotId):null;
            // A new slot is accepted only while the held stack has more items than slots already
            // chosen, so each chosen slot can get at least one item.
            if(dragSlot != null && canAddItemToSlot(dragSlot, inventory.getItemStack(), true) && dragSlot.isItemValid(inventory.getItemStack()) && inventory.getItemStack().stackSize > this.quickCraftSlots.size() && canDragIntoSlot(dragSlot)) {
               this.quickCraftSlots.add(dragSlot);
            }
         } else if(this.quickCraftStage == 2) {
            if(!this.quickCraftSlots.isEmpty()) {
               ItemStack dragStack = inventory.getItemStack().copy();
               count = inventory.getItemStack().stackSize;
               Iterator slotIterator = this.quickCraftSlots.iterator();

               while(slotIterator.hasNext()) {
                  Slot targetSlot = (Slot)slotIterator.next();
                  if(targetSlot != null && canAddItemToSlot(targetSlot, inventory.getItemStack(), true) && targetSlot.isItemValid(inventory.getItemStack()) && inventory.getItemStack().stackSize >= this.quickCraftSlots.size() && canDragIntoSlot(targetSlot)) {
                     ItemStack splitStack = dragStack.copy();
                     int existing = targetSlot.getHasStack()?targetSlot.getStack().stackSize:0;
                     calcStackSize(this.quickCraftSlots, this.quickCraftButton, splitStack, existing);
                     // Caps the result at the item's maximum, then at the slot's own limit, before
                     // the hand count is reduced.
                     if(splitStack.stackSize > splitStack.getMaxStackSize()) {
                        splitStack.stackSize = splitStack.getMaxStackSize();
                     }

                     if(splitStack.stackSize > targetSlot.getItemStackLimit(splitStack)) {
                        splitStack.stackSize = targetSlot.getItemStackLimit(splitStack);
                     }

                     // Only the added items leave the hand, since existing is subtracted back out.
                     // Example: holding 10 and dragging type 0 over 3 slots, each split is
                     // floor(10/3)=3 plus the slot's count; a slot already holding 5 is set to 8
                     // and count drops by 3, so after all three slots 1 item stays held.
                     count -= splitStack.stackSize - existing;
                     targetSlot.putStack(splitStack);
                  }
               }

               // Whatever was not placed stays held; a count of zero or less empties the hand.
               dragStack.stackSize = count;
               if(dragStack.stackSize <= 0) {
                  dragStack = null;
               }

               inventory.setItemStack(dragStack);
            }

            this.resetQuickcraft();
         } else {
            this.resetQuickcraft();
         }
      } else if(this.quickCraftStage != 0) {
         this.resetQuickcraft();
      } else {
         Slot slot;
         int step;
         ItemStack stack;
         if((mode == 0 || mode == 1) && (clickedButton == 0 || clickedButton == 1)) {
            if(slotId == -999) {
               // click outside the window drops the held stack
               if(inventory.getItemStack() != null) {
                  if(clickedButton == 0) {
                     playerIn.dropItem(inventory.getItemStack(), true);
                     inventory.setItemStack((ItemStack)null);
                  }

                  // Right click drops a single item and clears the hand once the split leaves it
                  // at zero.
                  if(clickedButton == 1) {
                     playerIn.dropItem(inventory.getItemStack().splitStack(1), true);
                     if(inventory.getItemStack().stackSize == 0) {
                        inventory.setItemStack((ItemStack)null);
                     }
                  }
               }
            } else if(mode == 1) {
               if(!this.isSlotIndex(slotId)) {
                  return null;
               }

               slot = (Slot)this.inventorySlots.get(slotId);
               // Shift click: the subclass's transferStackInSlot does the move; if the slot still
               // holds the same item afterwards, quickClickSlot runs the shift click again to move
               // more.
               if(slot != null && slot.canTakeStack(playerIn)) {
                  stack = this.transferStackInSlot(playerIn, slotId);
                  if(stack != null) {
                     Item item = stack.getItem();
                     result = stack.copy();
                     if(slot.getStack() != null && slot.getStack().getItem() == item) {
                        this.quickClickSlot(slotId, clickedButton, true, playerIn);
                     }
                  }
               }
            } else {
               if(!this.isSlotIndex(slotId)) {
                  return null;
               }

               slot = (Slot)this.inventorySlots.get(slotId);
               if(slot != null) {
                  ItemStack slotStack = slot.getStack();
                  ItemStack heldStack = inventory.getItemStack();
                  if(slotStack != null) {
                     result = slotStack.copy();
                  }

                  // Empty slot: left click places the whole held stack, right click one item, both
                  // capped by the slot's limit.
                  if(slotStack == null) {
                     if(heldStack != null && slot.isItemValid(heldStack)) {
                        count = clickedButton == 0?heldStack.stackSize:1;
                        if(count > slot.getItemStackLimit(heldStack)) {
                           count = slot.getItemStackLimit(heldStack);
                        }

                        if(heldStack.stackSize >= count) {
                           slot.putStack(heldStack.splitStack(count));
                        }

                        if(heldStack.stackSize == 0) {
                           inventory.setItemStack((ItemStack)null);
                        }
                     }
                  } else if(slot.canTakeStack(playerIn)) {
                     if(heldStack == null) {
                        // Empty hand: left click takes the whole slot, right click takes half
                        // rounded up; 5 items gives 3 to the hand and leaves 2.
                        count = clickedButton == 0?slotStack.stackSize:(slotStack.stackSize + 1) / 2;
                        ItemStack takenStack = slot.decrStackSize(count);
                        inventory.setItemStack(takenStack);
                        if(slotStack.stackSize == 0) {
                           slot.putStack((ItemStack)null);
                        }

                        slot.onPickupFromSlot(playerIn, inventory.getItemStack());
                     } else if(slot.isItemValid(heldStack)) {
                        // Same item, metadata and tags tops the slot up. Example with a max and
                        // slot limit of 64: slot holds 60, left-clicking with 10 moves 4 and
                        // leaves 6 held.
                        if(slotStack.getItem() == heldStack.getItem() && slotStack.getMetadata() == heldStack.getMetadata() && ItemStack.areItemStackTagsEqual(slotStack, heldStack)) {
                           count = clickedButton == 0?heldStack.stackSize:1;
                           if(count > slot.getItemStackLimit(heldStack) - slotStack.stackSize) {
                              count = slot.getItemStackLimit(heldStack) - slotStack.stackSize;
                           }

                           if(count > heldStack.getMaxStackSize() - slotStack.stackSize) {
                              count = heldStack.getMaxStackSize() - slotStack.stackSize;
                           }

                           heldStack.splitStack(count);
                           if(heldStack.stackSize == 0) {
                              inventory.setItemStack((ItemStack)null);
                           }

                           slotStack.stackSize += count;
                        } else if(heldStack.stackSize <= slot.getItemStackLimit(heldStack)) {
                           slot.putStack(heldStack);
                           inventory.setItemStack(slotStack);
                        }
                     } else if(slotStack.getItem() == heldStack.getItem() && heldStack.getMaxStackSize() > 1 && (!slotStack.getHasSubtypes() || slotStack.getMetadata() == heldStack.getMetadata()) && ItemStack.areItemStackTagsEqual(slotStack, heldStack)) {
                        count = slotStack.stackSize;
                        if(count > 0 && count + heldStack.stackSize <= heldStack.getMaxStackSize()) {
                           heldStack.stackSize += count;
                           slotStack = slot.decrStackSize(count);
                           if(slotStack.stackSize == 0) {
                              slot.putStack((ItemStack)null);
                           }

                           slot.onPickupFromSlot(playerIn, inventory.getItemStack());
                        }
                     }
                  }

                  // Runs for every mode 0 click on a slot that exists, whether or not anything
                  // moved.
                  slot.onSlotChanged();
               }
            }
         } else if(mode == 2 && clickedButton >= 0 && clickedButton < 9 && this.isSlotIndex(slotId)) {
            // swap with a hotbar slot
            slot = (Slot)this.inventorySlots.get(slotId);
            if(slot.canTakeStack(playerIn)) {
               stack = inventory.getStack(clickedButton);
               count = -1;
               // The hotbar item can go straight into the slot only if the hotbar spot is empty,
               // or the slot belongs to the player's own inventory and accepts it; otherwise the
               // swap needs a free inventory space, whose index count keeps.
               boolean canSwap = stack == null || slot.inventory == inventory && slot.isItemValid(stack);
               if(!canSwap) {
                  count = inventory.getFirstEmptyStack();
                  canSwap |= count > -1;
               }

               if(slot.getHasStack() && canSwap) {
                  ItemStack slotStack = slot.getStack();
                  // The hotbar spot always receives a copy of the slot's stack first.
                  inventory.setStack(clickedButton, slotStack.copy());
                  // When the hotbar item cannot enter the slot, it is added to the player's
                  // inventory and the slot is emptied; otherwise the two stacks trade places.
                  if((slot.inventory != inventory || !slot.isItemValid(stack)) && stack != null) {
                     if(count > -1) {
                        inventory.addItemStackToInventory(stack);
                        slot.decrStackSize(slotStack.stackSize);
                        slot.putStack((ItemStack)null);
                        slot.onPickupFromSlot(playerIn, slotStack);
                     }
                  } else {
                     slot.decrStackSize(slotStack.stackSize);
                     slot.putStack(stack);
                     slot.onPickupFromSlot(playerIn, slotStack);
                  }
               } else if(!slot.getHasStack() && stack != null && slot.isItemValid(stack)) {
                  inventory.setStack(clickedButton, (ItemStack)null);
                  slot.putStack(stack);
               }
            }
         } else if(mode == 3 && playerIn.capabilities.isCreativeMode && inventory.getItemStack() == null && this.isSlotIndex(slotId)) {
            // Creative only, with an empty hand: fills the hand with a maximum-size copy of the
            // slot's stack and leaves the slot as it was.
            slot = (Slot)this.inventorySlots.get(slotId);
            if(slot != null && slot.getHasStack()) {
               stack = slot.getStack().copy();
               stack.stackSize = stack.getMaxStackSize();
               inventory.setItemStack(stack);
            }
         } else if(mode == 4 && inventory.getItemStack() == null && this.isSlotIndex(slotId)) {
            // Drops from the slot without touching the hand: button 0 drops one item, any other
            // button the whole stack.
            slot = (Slot)this.inventorySlots.get(slotId);
            if(slot != null && slot.getHasStack() && slot.canTakeStack(playerIn)) {
               stack = slot.decrStackSize(clickedButton == 0?1:slot.getStack().stackSize);
               slot.onPickupFromSlot(playerIn, stack);
               playerIn.dropItem(stack, true);
            }
         } else if(mode == 6 && this.isSlotIndex(slotId)) {
            // collect matching items into the held stack, partial stacks first
            slot = (Slot)this.inventorySlots.get(slotId);
            stack = inventory.getItemStack();
            // Collecting runs only when something is held and the clicked slot is empty or cannot
            // be taken from.
            if(stack != null && (slot == null || !slot.getHasStack() || !slot.canTakeStack(playerIn))) {
               // Button 0 scans from the first slot upward; any other button scans from the last
               // slot downward.
               count = clickedButton == 0?0:this.inventorySlots.size() - 1;
               step = clickedButton == 0?1:-1;

               // Pass 0 skips stacks that are already full so partial stacks are drained first;
               // pass 1 takes from any match. Both stop once the held stack reaches its maximum.
               for(int pass = 0; pass < 2; ++pass) {
                  for(int index = count; index >= 0 && index < this.inventorySlots.size() && stack.stackSize < stack.getMaxStackSize(); index += step) {
                     Slot source = (Slot)this.inventorySlots.get(index);
                     if(source.getHasStack() && canAddItemToSlot(source, stack, true) && source.canTakeStack(playerIn) && canMergeSlot(stack, source) && (pass != 0 || source.getStack().stackSize != source.getStack().getMaxStackSize())) {
                        // Takes only what fits: holding 60 of a 64-max item next to a slot of 10
                        // moves 4.
                        int moved = Math.min(stack.getMaxStackSize() - stack.stackSize, source.getStack().stackSize);
                        ItemStack taken = source.decrStackSize(moved);
                        stack.stackSize += moved;
                        if(taken.stackSize <= 0) {
                           source.putStack((ItemStack)null);
                        }

                        source.onPickupFromSlot(playerIn, taken);
                     }
                  }
               }
            }

            // Mode 6 is the only branch that syncs listeners inside slotClick.
            this.detectAndSendChanges();
         }
      }

      return result;
   }

   /**
    * The default lets every slot feed a double-click collect; a subclass can exclude slots by
    * overriding it.
    */
   public boolean canMergeSlot(ItemStack stack, Slot slot) {
      return true;
   }

   /**
    * Bounds check used before indexing inventorySlots; -999, the outside-window id, fails it.
    */
   private boolean isSlotIndex(int slotId) {
      return slotId >= 0 && slotId < this.inventorySlots.size();
   }

   /**
    * Args : clickedSlot, button , shift, entityPlayer
    */
   protected void quickClickSlot(int slotId, int clickedButton, boolean shift, EntityPlayer playerIn) {
      // Enters slotClick again as a shift click, mode 1.
      this.slotClick(slotId, clickedButton, 1, playerIn);
   }

   /**
    * Drops whatever is still held, so the cursor stack goes into the world instead of staying in
    * the hand.
    */
   public void onContainerClosed(EntityPlayer playerIn) {
      InventoryPlayer inventory = playerIn.inventory;
      if(inventory.getItemStack() != null) {
         playerIn.dropItem(inventory.getItemStack(), false);
         inventory.setItemStack((ItemStack)null);
      }

   }

   /**
    * A change in a crafting inventory simply triggers a sync to listeners.
    */
   public void onCraftMatrixChanged(ContainerInventory inventory) {
      this.detectAndSendChanges();
   }

   public void putStackInSlot(int slotIndex, ItemStack stack) {
      this.getSlot(slotIndex).putStack(stack);
   }

   /**
    * Fills slots from index 0 in array order; an array longer than the slot list makes getSlot
    * throw.
    */
   public void putStacksInSlots(ItemStack[] stacks) {
      for(int index = 0; index < stacks.length; ++index) {
         this.getSlot(index).putStack(stacks[index]);
      }

   }

   public void updateProgressBar(int id, int value) {}

   /**
    * Increments before returning, so ids start at 1; because the counter is a short, it wraps to
    * -32768 after 32767.
    */
   public short getNextTransactionId(InventoryPlayer inventory) {
      ++this.nextTransactionId;
      return this.nextTransactionId;
   }

   public boolean getCanCraft(EntityPlayer player) {
      return !this.nonCraftingPlayers.contains(player);
   }

   /**
    * Adding to and removing from a set make repeated calls harmless.
    */
   public void setCanCraft(EntityPlayer player, boolean canCraft) {
      if(canCraft) {
         this.nonCraftingPlayers.remove(player);
      } else {
         this.nonCraftingPlayers.add(player);
      }

   }

   public abstract boolean canInteractWith(EntityPlayer playerIn);

   /**
    * Moves stack into the slots from startIndex up to endIndex minus one, scanning backward from
    * the end when useEndIndex is set. For stackable items it first tops up stacks with the same
    * item, subtype and tags, then puts any remainder, as a copy, into the first empty slot. The
    * caller's stack count is reduced in place; returns true if any items moved.
    */
   protected boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex, boolean useEndIndex) {
      boolean merged = false;
      int index = startIndex;
      if(useEndIndex) {
         index = endIndex - 1;
      }

      Slot slot;
      ItemStack slotStack;
      if(stack.isStackable()) {
         while(stack.stackSize > 0 && (!useEndIndex && index < endIndex || useEndIndex && index >= startIndex)) {
            slot = (Slot)this.inventorySlots.get(index);
            slotStack = slot.getStack();
            if(slotStack != null && slotStack.getItem() == stack.getItem() && (!stack.getHasSubtypes() || stack.getMetadata() == slotStack.getMetadata()) && ItemStack.areItemStackTagsEqual(stack, slotStack)) {
               int combined = slotStack.stackSize + stack.stackSize;
               if(combined <= stack.getMaxStackSize()) {
                  stack.stackSize = 0;
                  slotStack.stackSize = combined;
                  slot.onSlotChanged();
                  merged = true;
               } else if(slotStack.stackSize < stack.getMaxStackSize()) {
                  // Fills the slot to the maximum and keeps the rest: slot 60, stack 10 and max 64
                  // leave 6 in stack.
                  stack.stackSize -= stack.getMaxStackSize() - slotStack.stackSize;
                  slotStack.stackSize = stack.getMaxStackSize();
                  slot.onSlotChanged();
                  merged = true;
               }
            }

            if(useEndIndex) {
               --index;
            } else {
               ++index;
            }
         }
      }

      // The empty-slot pass starts again from the range's beginning, in the same direction.
      if(stack.stackSize > 0) {
         if(useEndIndex) {
            index = endIndex - 1;
         } else {
            index = startIndex;
         }

         while(!useEndIndex && index < endIndex || useEndIndex && index >= startIndex) {
            slot = (Slot)this.inventorySlots.get(index);
            slotStack = slot.getStack();
            if(slotStack == null) {
               slot.putStack(stack.copy());
               slot.onSlotChanged();
               stack.stackSize = 0;
               merged = true;
               break;
            }

            if(useEndIndex) {
               --index;
            } else {
               ++index;
            }
         }
      }

      return merged;
   }

   // the drag mask keeps the stage in bits 0-1 and the drag type in bits 2-3
   public static int getQuickcraftType(int mask) {
      return mask >> 2 & 3;
   }

   public static int getQuickcraftHeader(int mask) {
      return mask & 3;
   }

   /**
    * Example: header 2 with type 1 gives 2 | 4 = 6; getQuickcraftHeader(6) is 2 and
    * getQuickcraftType(6) is 1.
    */
   public static int getQuickcraftMask(int header, int type) {
      return header & 3 | (type & 3) << 2;
   }

   /**
    * Types 0 and 1 are open to every player, type 2 needs creative mode, and any other type is
    * refused.
    */
   public static boolean canAddItemsForQuickcraft(int type, EntityPlayer playerIn) {
      return type == 0?true:(type == 1?true:type == 2 && playerIn.capabilities.isCreativeMode);
   }

   protected void resetQuickcraft() {
      this.quickCraftStage = 0;
      this.quickCraftSlots.clear();
   }

   /**
    * A missing or empty slot always fits. An occupied slot fits only the same item with equal
    * tags, and only if its count plus extra stays within the max; with stackSizeMatters true,
    * extra is 0, so only the existing count is checked.
    */
   public static boolean canAddItemToSlot(Slot slotIn, ItemStack stack, boolean stackSizeMatters) {
      boolean fits = slotIn == null || !slotIn.getHasStack();
      if(slotIn != null && slotIn.getHasStack() && stack != null && stack.isItemEqual(slotIn.getStack()) && ItemStack.areItemStackTagsEqual(slotIn.getStack(), stack)) {
         int extra = stackSizeMatters?0:stack.stackSize;
         fits |= slotIn.getStack().stackSize + extra <= stack.getMaxStackSize();
      }

      return fits;
   }

   /**
    * Type 0 splits evenly, rounded down: 10 items over 3 slots gives 3 each. Type 1 gives 1 per
    * slot. Type 2 gives the item's full limit. extra, the slot's current count, is then added.
    */
   public static void calcStackSize(Set slots, int type, ItemStack stack, int extra) {
      // Any other type leaves the count as it is before extra is added.
      switch(type) {
      case 0:
         stack.stackSize = MathHelper.floor((float)stack.stackSize / (float)slots.size());
         break;
      case 1:
         stack.stackSize = 1;
         break;
      case 2:
         stack.stackSize = stack.getItem().getItemStackLimit();
      }

      stack.stackSize += extra;
   }

   /**
    * The default accepts every slot for drags; the drag checks it both when a slot is picked and
    * when items are placed.
    */
   public boolean canDragIntoSlot(Slot slot) {
      return true;
   }

   public static int calcRedstoneFromTileEntity(TileEntity te) {
      // Anything that is not a ContainerInventory gives level 0.
      return te instanceof ContainerInventory?calcRedstoneFromInventory((ContainerInventory)te):0;
   }

   /**
    * Averages each occupied slot's fill fraction over all slots, scales by 14 and adds 1 if
    * anything is present, so a single item gives at least 1 and a null or empty inventory gives 0.
    */
   public static int calcRedstoneFromInventory(ContainerInventory inv) {
      if(inv == null) {
         return 0;
      } else {
         int filledSlots = 0;
         float fullness = 0.0F;

         for(int slot = 0; slot < inv.getSize(); ++slot) {
            ItemStack stack = inv.getStack(slot);
            if(stack != null) {
               // Each slot's fraction divides by the smaller of getFreeSlots() and the item's max
               // stack size.
               fullness += (float)stack.stackSize / (float)Math.min(inv.getFreeSlots(), stack.getMaxStackSize());
               ++filledSlots;
            }
         }

         fullness /= (float)inv.getSize();
         // Example with 9 slots and a divisor of 64: one slot holding 32 gives 0.5/9 ≈ 0.056,
         // times 14 ≈ 0.78, ceiling 1, plus 1 = 2. Every slot full gives 14 + 1 = 15.
         return MathHelper.ceil(fullness * 14.0F) + (filledSlots > 0?1:0);
      }
   }
}
