/*
 * Implements a container screen that draws inventory slots and the stack on the cursor, and turns
 * mouse and key input into window clicks that handleMouseClick forwards to the player controller.
 * Drag-splitting state is started in mouseClicked, grown in mouseClickMove, previewed by
 * drawScreen and drawSlot through updateSplitStacks, and committed or cancelled in mouseReleased.
 * A separate touchscreen path keeps a picked slot and a copied stack, places items one at a time
 * while the pointer rests on a slot, and animates a stack back to its slot. initGui must run
 * before drawing or hit-testing, because every slot position is offset by guiLeft and guiTop.
 * Subclasses supply the background layer and may override the foreground layer.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.lwjgl.input.Keyboard;

public abstract class AbstractContainerScreen extends ScreenBase {
    protected static final ResourceLocation inventoryBackground = new ResourceLocation("textures/gui/container/inventory.png");
    /**
     * Panel width and height. initGui centers the panel with them, and the click handlers use them
     * to decide whether a click landed outside it.
     */
    protected int xSize = 176;
    protected int ySize = 166;
    public Container2 container;
    protected int guiLeft;
    protected int guiTop;
    /**
     * Slot under the mouse during the last drawScreen. It is cleared at the start of each frame,
     * and keyTyped and checkHotbarKeyPressed act on it.
     */
    private Slot hoveredSlot;
    /**
     * On the touchscreen path, the slot the touch started on. It is only set when that slot held a
     * stack, and mouseReleased clears it after a release with button 0 or 1.
     */
    private Slot clickedSlot;
    private boolean isRightMouseClick;
    /**
     * On the touchscreen path, a copy of the dragged slot's stack. It is set once the pointer
     * leaves clickedSlot, and it also selects the 16-pixel cursor offset in drawScreen and the
     * overlay shift in drawItemStack.
     */
    private ItemStack dragSplittingStack;
    /**
     * touchUpX and touchUpY, returningSlot, touchUpTime and returningStack drive the 100 ms
     * animation in drawScreen that glides a dropped touch stack back toward its slot.
     */
    private int touchUpX;
    private int touchUpY;
    private Slot returningSlot;
    private long touchUpTime;
    private ItemStack returningStack;
    /**
     * Slot the touch pointer last rested on, and the time of that rest. mouseClickMove uses them
     * to pace single-item drops.
     */
    private Slot prevClickedSlot;
    private long prevClickTime;
    /**
     * Slots collected while dragging a held stack. Each is added at most once, and never more
     * slots than items held.
     */
    protected final Set dragSplittingSlots = Sets.newHashSet();
    protected boolean isDragSplitting;
    /**
     * Split mode passed to Container2. mouseClicked sets 0 for button 0, 1 for button 1 and 2 for
     * the pick-block button.
     */
    private int dragSplittingLimit;
    private int dragSplittingButton;
    /**
     * When true, the next mouseReleased only clears this flag and returns. Set after a click
     * already acted on press, and in the constructor, so that a release arriving before any click
     * here is ignored.
     */
    private boolean ignoreMouseUp;
    /**
     * Items left on the cursor after the planned drag distribution. updateSplitStacks computes it,
     * and drawScreen shows it as the cursor count.
     */
    private int dragSplittingRemnant;
    /**
     * lastClickTime, lastClickedSlot and lastClickButton record the previous press for
     * double-click detection. A time of 0 makes the next press fail the 250 ms test.
     */
    private long lastClickTime;
    private Slot lastClickedSlot;
    private int lastClickButton;
    private boolean doubleClick;
    /**
     * Stack in the slot that was shift-clicked. A shift double-click uses it as the template for
     * collecting matching stacks.
     */
    private ItemStack shiftClickItem;

    public AbstractContainerScreen(Container2 containerIn) {
        this.container = containerIn;
        this.ignoreMouseUp = true;
    }

    /**
     * Initializes the screen, opens the container for the player and centers the GUI.
     */
    @Override
    public void initGui() {
        super.initGui();
        // Binds the container to the player before centering. Example: width 400 and xSize 176
        // give guiLeft (400 - 176) / 2 = 112.
        Minecraft2.player.openContainer = this.container;
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        int leftPos = this.guiLeft;
        int topPos = this.guiTop;
        // The background is drawn in absolute screen coordinates. Everything after pushMatrix is
        // drawn relative to guiLeft and guiTop, so slot positions stay panel-local.
        this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        GlStateCache.disableRescaleNormal();
        RenderHelper.restoreTextureState();
        GlStateCache.disableLighting();
        GlStateCache.disableDepth();
        super.drawScreen(mouseX, mouseY, partialTicks);
        RenderHelper.setupGuiLighting();
        GlStateCache.pushMatrix();
        GlStateCache.translate(leftPos, topPos, 0.0F);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.enableRescaleNormal();
        // Reset before the slot loop, so a slot counts as hovered only if it is under the mouse
        // this frame and enabled. When slots overlap, the last one in list order wins.
        this.hoveredSlot = null;
        short lightmapX = 240;
        short lightmapY = 240;
        GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, (float) lightmapX, (float) lightmapY);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);

        // Each slot is drawn, then given a translucent 16x16 overlay if hovered. The colour mask
        // leaves alpha unwritten, so the overlay does not change the frame's alpha.
        for (int slotIndex = 0; slotIndex < this.container.inventorySlots.size(); ++slotIndex) {
            final Slot slot = (Slot) this.container.inventorySlots.get(slotIndex);
            this.drawSlot(slot);
            if (this.isMouseOverSlot(slot, mouseX, mouseY) && slot.isEnabled()) {
                this.hoveredSlot = slot;
                GlStateCache.disableLighting();
                GlStateCache.disableDepth();
                int slotX = slot.xPos;
                int slotY = slot.yPos;
                GlStateCache.colorMask(true, true, true, false);
                this.drawGradientRect(slotX, slotY, slotX + 16, slotY + 16, -2130706433, -2130706433);
                GlStateCache.colorMask(true, true, true, true);
                GlStateCache.enableLighting();
                GlStateCache.enableDepth();
            }
        }

        RenderHelper.restoreTextureState();
        this.drawGuiContainerForegroundLayer(mouseX, mouseY);
        RenderHelper.setupGuiLighting();
        InventoryPlayer playerInventory = Minecraft2.player.inventory;
        // While a touch drag is active, its copied stack follows the pointer. Otherwise the stack
        // held on the cursor is drawn.
        ItemStack stack = this.dragSplittingStack == null ? playerInventory.getItemStack() : this.dragSplittingStack;
        if (stack != null) {
            int offsetX = 8;
            // The item is drawn 8 pixels up and left of the pointer so it sits centred on it. A
            // touch drag lifts it 16 pixels so the finger does not hide it.
            int offsetY = this.dragSplittingStack == null ? 8 : 16;
            String altText = null;
            // A right-click touch drag shows the larger half: 5 items appear as ceil(5 / 2.0) = 3
            // on the pointer, while drawSlot shows 5 / 2 = 2 left behind. During a drag split over
            // more than one slot, the cursor shows dragSplittingRemnant, and a remnant of 0 is
            // labelled in yellow.
            if (this.dragSplittingStack != null && this.isRightMouseClick) {
                stack = stack.copy();
                stack.stackSize = MathHelper.ceil(stack.stackSize / 2.0F);
            } else if (this.isDragSplitting && this.dragSplittingSlots.size() > 1) {
                stack = stack.copy();
                stack.stackSize = this.dragSplittingRemnant;
                if (stack.stackSize == 0) {
                    altText = ChatColor.YELLOW + "0";
                }
            }

            this.drawItemStack(stack, mouseX - leftPos - offsetX, mouseY - topPos - offsetY, altText);
        }

        if (this.returningStack != null) {
            // Progress is linear over 100 ms. Example: 50 ms after touch-up with deltaX 40, the
            // stack is drawn at touchUpX + 20. At 100 ms or later it is drawn at the slot once,
            // and returningStack is cleared so the animation stops.
            float progress = (Minecraft2.getSystemTime() - this.touchUpTime) / 100.0F;
            if (progress >= 1.0F) {
                progress = 1.0F;
                this.returningStack = null;
            }

            int deltaX = this.returningSlot.xPos - this.touchUpX;
            int deltaY = this.returningSlot.yPos - this.touchUpY;
            int drawX = this.touchUpX + (int) ((float) deltaX * progress);
            int drawY = this.touchUpY + (int) ((float) deltaY * progress);
            this.drawItemStack(this.returningStack, drawX, drawY, null);
        }

        // The tooltip is drawn after popMatrix in absolute coordinates. It only appears when
        // nothing is held on the cursor.
        GlStateCache.popMatrix();
        if (playerInventory.getItemStack() == null && this.hoveredSlot != null && this.hoveredSlot.getHasStack()) {
            ItemStack hovered = this.hoveredSlot.getStack();
            this.renderItemToolTip(hovered, mouseX, mouseY);
        }

        GlStateCache.enableLighting();
        GlStateCache.enableDepth();
        RenderHelper.enableLighting();
    }

    /**
     * Draws a stack above slots by raising zLevel to 200 and translating by 32. The translation
     * builds up inside the matrix pushed in drawScreen and is undone by its popMatrix. The overlay
     * text moves up 8 pixels during a touch drag.
     */
    private void drawItemStack(ItemStack stack, int x, int y, String altText) {
        GlStateCache.translate(0.0F, 0.0F, 32.0F);
        this.zLevel = 200.0F;
        this.itemRenderer.zLevel = 200.0F;
        this.itemRenderer.renderItemIntoGUI(stack, x, y);
        this.itemRenderer.renderItemOverlayIntoGUI(this.fontRenderer, stack, x, y - (this.dragSplittingStack == null ? 0 : 8), altText);
        this.zLevel = 0.0F;
        this.itemRenderer.zLevel = 0.0F;
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of the items)
     */
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
    }

    /**
     * Draw the background layer for the GuiContainer (everything behind the items)
     */
    protected abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

    /**
     * Draws one slot. Depending on the state it shows the real stack, a halved stack left behind
     * by a right-click touch drag, a preview of what a drag split would place, or the slot's
     * background sprite when the slot is empty.
     */
    private void drawSlot(Slot slotIn) {
        int xPos = slotIn.xPos;
        int yPos = slotIn.yPos;
        ItemStack stack = slotIn.getStack();
        boolean drawHighlight = false;
        // A left-button touch drag from this slot hides the item, because drawScreen draws it on
        // the pointer instead.
        boolean isDragPreview = slotIn == this.clickedSlot && this.dragSplittingStack != null && !this.isRightMouseClick;
        ItemStack playerHeld = Minecraft2.player.inventory.getItemStack();
        String altText = null;
        if (slotIn == this.clickedSlot && this.dragSplittingStack != null && this.isRightMouseClick && stack != null) {
            stack = stack.copy();
            stack.stackSize /= 2;
        } else if (this.isDragSplitting && this.dragSplittingSlots.contains(slotIn) && playerHeld != null) {
            // With only one slot collected, nothing is drawn for that slot, since no split preview
            // applies yet.
            if (this.dragSplittingSlots.size() == 1) {
                return;
            }

            // The preview copies the held stack and lets Container2.calcStackSize set its size
            // from the slot set, the mode and the slot's current count. The result is then capped
            // by the item's maximum stack size and by the slot limit, and a yellow label shows the
            // cap that applied.
            if (Container2.canAddItemToSlot(slotIn, playerHeld, true) && this.container.canDragIntoSlot(slotIn)) {
                stack = playerHeld.copy();
                drawHighlight = true;
                Container2.calcStackSize(this.dragSplittingSlots, this.dragSplittingLimit, stack, slotIn.getStack() == null ? 0 : slotIn.getStack().stackSize);
                if (stack.stackSize > stack.getMaxStackSize()) {
                    altText = ChatColor.YELLOW + String.valueOf(stack.getMaxStackSize());
                    stack.stackSize = stack.getMaxStackSize();
                }

                if (stack.stackSize > slotIn.getItemStackLimit(stack)) {
                    altText = ChatColor.YELLOW + String.valueOf(slotIn.getItemStackLimit(stack));
                    stack.stackSize = slotIn.getItemStackLimit(stack);
                }
            } else {
                this.dragSplittingSlots.remove(slotIn);
                this.updateSplitStacks();
            }
        }

        this.zLevel = 100.0F;
        this.itemRenderer.zLevel = 100.0F;
        if (stack == null) {
            String backgroundLocation = slotIn.getBackgroundLocation();
            if (backgroundLocation != null) {
                Path sprite = this.minecraft.getTextureMap().getAtlasSprite(backgroundLocation);
                GlStateCache.disableLighting();
                this.minecraft.getTextureManager().bindTexture(TextureMap.locationBlocksTexture);
                this.drawSprite(xPos, yPos, sprite, 16, 16);
                GlStateCache.enableLighting();
                // The flag is reused here to skip item rendering once the empty-slot sprite is
                // drawn.
                isDragPreview = true;
            }
        }

        if (!isDragPreview) {
            if (drawHighlight) {
                drawRect(xPos, yPos, xPos + 16, yPos + 16, -2130706433);
            }

            GlStateCache.enableDepth();
            this.itemRenderer.renderItemIntoGUI(stack, xPos, yPos);
            this.itemRenderer.renderItemOverlayIntoGUI(this.fontRenderer, stack, xPos, yPos, altText);
        }

        this.itemRenderer.zLevel = 0.0F;
        this.zLevel = 0.0F;
    }

    /**
     * Recomputes dragSplittingRemnant, starting from the held count and subtracting what each
     * collected slot would gain. For each slot it uses the same calcStackSize and cap steps as
     * drawSlot. Example: a slot holding 2 whose result is capped at 5 uses 5 - 2 = 3 items. It
     * does nothing unless a stack is held and a drag split is active.
     */
    private void updateSplitStacks() {
        ItemStack heldStack = Minecraft2.player.inventory.getItemStack();
        if (heldStack != null && this.isDragSplitting) {
            this.dragSplittingRemnant = heldStack.stackSize;

            Iterator iterator = this.dragSplittingSlots.iterator();
            while (iterator.hasNext()) {
                final Slot slot = (Slot) iterator.next();
                ItemStack stack = heldStack.copy();
                int stackSize = slot.getStack() == null ? 0 : slot.getStack().stackSize;
                Container2.calcStackSize(this.dragSplittingSlots, this.dragSplittingLimit, stack, stackSize);
                if (stack.stackSize > stack.getMaxStackSize()) {
                    stack.stackSize = stack.getMaxStackSize();
                }

                if (stack.stackSize > slot.getItemStackLimit(stack)) {
                    stack.stackSize = slot.getItemStackLimit(stack);
                }

                this.dragSplittingRemnant -= stack.stackSize - stackSize;
            }
        }

    }

    /**
     * Returns the slot at the given coordinates or null if there is none.
     */
    private Slot getSlotAtPosition(int x, int y) {
        // Returns the first slot in list order whose 18x18 hit area contains the point. Disabled
        // slots are not skipped here.
        for (int slotIndex = 0; slotIndex < this.container.inventorySlots.size(); ++slotIndex) {
            final Slot slot = (Slot) this.container.inventorySlots.get(slotIndex);
            if (this.isMouseOverSlot(slot, x, y)) {
                return slot;
            }
        }

        return null;
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Handles a press. Either it clicks at once, when the cursor is empty, or it starts a drag
        // split that mouseReleased commits, when a stack is held. The pick-block binding is
        // recognised as a mouse button when the button number equals its key code plus 100.
        super.mouseClicked(mouseX, mouseY, mouseButton);
        boolean isPickBlock = mouseButton == this.minecraft.gameSettings.keyBindPickBlock.getKeyCode() + 100;
        Slot slot = this.getSlotAtPosition(mouseX, mouseY);
        long time = Minecraft2.getSystemTime();
        // A double click needs the same slot, including null, the same button, and less than 250
        // ms since the previous press.
        this.doubleClick = this.lastClickedSlot == slot && time - this.lastClickTime < 250L && this.lastClickButton == mouseButton;
        this.ignoreMouseUp = false;
        if (mouseButton == 0 || mouseButton == 1 || isPickBlock) {
            int left = this.guiLeft;
            int top = this.guiTop;
            boolean outside = mouseX < left || mouseY < top || mouseX >= left + this.xSize || mouseY >= top + this.ySize;
            // slotId stays -1 when the click is inside the panel but not on a slot, and then
            // nothing is sent. -999 marks a click outside the panel.
            int slotId = -1;
            if (slot != null) {
                slotId = slot.slotNumber;
            }

            if (outside) {
                slotId = -999;
            }

            // On a touchscreen, tapping outside the panel with an empty cursor closes the screen.
            if (this.minecraft.gameSettings.touchscreen && outside && Minecraft2.player.inventory.getItemStack() == null) {
                this.minecraft.displayScreen(null);
                return;
            }

            if (slotId != -1) {
                if (this.minecraft.gameSettings.touchscreen) {
                    if (slot != null && slot.getHasStack()) {
                        this.clickedSlot = slot;
                        this.dragSplittingStack = null;
                        this.isRightMouseClick = mouseButton == 1;
                    } else {
                        this.clickedSlot = null;
                    }
                } else if (!this.isDragSplitting) {
                    if (Minecraft2.player.inventory.getItemStack() == null) {
                        if (mouseButton == this.minecraft.gameSettings.keyBindPickBlock.getKeyCode() + 100) {
                            this.handleMouseClick(slot, slotId, mouseButton, 3);
                        } else {
                            // Keys 42 or 54 held make this a shift-click with click type 1. It is
                            // never a shift-click outside the panel, where click type 4 is used.
                            boolean shiftDown = slotId != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
                            byte clickType = 0;
                            if (shiftDown) {
                                this.shiftClickItem = slot != null && slot.getHasStack() ? slot.getStack() : null;
                                clickType = 1;
                            } else if (slotId == -999) {
                                clickType = 4;
                            }

                            this.handleMouseClick(slot, slotId, mouseButton, clickType);
                        }

                        // The action already happened on press, so the matching release is
                        // ignored.
                        this.ignoreMouseUp = true;
                    } else {
                        // Holding a stack defers the click. If the mouse then passes over slots,
                        // mouseClickMove collects them. If the set stays empty, mouseReleased
                        // sends an ordinary click instead.
                        this.isDragSplitting = true;
                        this.dragSplittingButton = mouseButton;
                        this.dragSplittingSlots.clear();
                        if (mouseButton == 0) {
                            this.dragSplittingLimit = 0;
                        } else if (mouseButton == 1) {
                            this.dragSplittingLimit = 1;
                        } else if (mouseButton == this.minecraft.gameSettings.keyBindPickBlock.getKeyCode() + 100) {
                            this.dragSplittingLimit = 2;
                        }
                    }
                }
            }
        }

        // Recorded for every press, including ones that sent no click, so the next press can be
        // tested for a double click.
        this.lastClickedSlot = slot;
        this.lastClickTime = time;
        this.lastClickButton = mouseButton;
    }

    /**
     * Called when a mouse button is pressed and the mouse is moved around. Parameters are : mouseX, mouseY,
     * lastButtonClicked & timeSinceMouseClick.
     */
    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        Slot slot = this.getSlotAtPosition(mouseX, mouseY);
        ItemStack heldStack = Minecraft2.player.inventory.getItemStack();
        // On the touchscreen path, the first move off the starting slot copies its stack into
        // dragSplittingStack.
        if (this.clickedSlot != null && this.minecraft.gameSettings.touchscreen) {
            if (clickedMouseButton == 0 || clickedMouseButton == 1) {
                if (this.dragSplittingStack == null) {
                    if (slot != this.clickedSlot) {
                        this.dragSplittingStack = this.clickedSlot.getStack().copy();
                    }
                } else if (this.dragSplittingStack.stackSize > 1 && slot != null && Container2.canAddItemToSlot(slot, this.dragSplittingStack, false)) {
                    long time = Minecraft2.getSystemTime();
                    if (this.prevClickedSlot == slot) {
                        if (time - this.prevClickTime > 500L) {
                            this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, 0, 0);
                            this.handleMouseClick(slot, slot.slotNumber, 1, 0);
                            this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, 0, 0);
                            this.prevClickTime = time + 750L;
                            --this.dragSplittingStack.stackSize;
                        }
                    } else {
                        this.prevClickedSlot = slot;
                        this.prevClickTime = time;
                    }
                }
            }
        } else if (this.isDragSplitting && slot != null && heldStack != null && heldStack.stackSize > this.dragSplittingSlots.size() && Container2.canAddItemToSlot(slot, heldStack, true) && slot.isItemValid(heldStack) && (this.container).canDragIntoSlot(slot)) {
            this.dragSplittingSlots.add(slot);
            this.updateSplitStacks();
        }

    }

    /**
     * Called when a mouse button is released.  Args : mouseX, mouseY, releaseButton
     */
    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        // Handles a release. In order of precedence it completes a double click, cancels a drag
        // split on a button mismatch, honours ignoreMouseUp, finishes a touch drag, commits a drag
        // split, or performs the click deferred by a press that held a stack.
        Slot slot = this.getSlotAtPosition(mouseX, mouseY);
        final int left = this.guiLeft;
        final int top = this.guiTop;
        boolean outside = mouseX < left || mouseY < top || mouseX >= left + this.xSize || mouseY >= top + this.ySize;
        int slotId = -1;
        if (slot != null) {
            slotId = slot.slotNumber;
        }

        if (outside) {
            slotId = -999;
        }

        // Only button 0 counts, and only if the container allows merging into the slot. With shift
        // held, every slot in the same inventory that holds a stack, can be taken from and can
        // accept the remembered shiftClickItem is shift-clicked in turn. Without shift, one click
        // of type 6 is sent.
        if (this.doubleClick && slot != null && state == 0 && (this.container).canMergeSlot(null, slot)) {
            if (this.isShiftKeyDown()) {
                if (slot != null && slot.inventory != null && this.shiftClickItem != null) {
                    Iterator iterator = this.container.inventorySlots.iterator();
                    while (iterator.hasNext()) {
                        final Slot otherSlot = (Slot) iterator.next();
                        if (otherSlot != null && otherSlot.canTakeStack(Minecraft2.player) && otherSlot.getHasStack() && otherSlot.inventory == slot.inventory && Container2.canAddItemToSlot(otherSlot, this.shiftClickItem, true)) {
                            this.handleMouseClick(otherSlot, otherSlot.slotNumber, state, 1);
                        }
                    }
                }
            } else {
                this.handleMouseClick(slot, slotId, state, 6);
            }

            this.doubleClick = false;
            // Resetting the time stops a third quick press from counting as another double click.
            this.lastClickTime = 0L;
        } else {
            if (this.isDragSplitting && this.dragSplittingButton != state) {
                this.isDragSplitting = false;
                this.dragSplittingSlots.clear();
                this.ignoreMouseUp = true;
                return;
            }

            if (this.ignoreMouseUp) {
                this.ignoreMouseUp = false;
                return;
            }

            if (this.clickedSlot != null && this.minecraft.gameSettings.touchscreen) {
                if (state == 0 || state == 1) {
                    if (this.dragSplittingStack == null && slot != this.clickedSlot) {
                        this.dragSplittingStack = this.clickedSlot.getStack();
                    }

                    // If the drop target can take the stack, the source is picked up and the stack
                    // is placed on the target. Anything left on the cursor goes back to the source
                    // and starts the return animation. If the drop is not valid, only the
                    // animation runs.
                    boolean validDrop = Container2.canAddItemToSlot(slot, this.dragSplittingStack, false);
                    if (slotId != -1 && this.dragSplittingStack != null && validDrop) {
                        this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, state, 0);
                        this.handleMouseClick(slot, slotId, 0, 0);
                        if (Minecraft2.player.inventory.getItemStack() != null) {
                            this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, state, 0);
                            this.touchUpX = mouseX - left;
                            this.touchUpY = mouseY - top;
                            this.returningSlot = this.clickedSlot;
                            this.returningStack = this.dragSplittingStack;
                            this.touchUpTime = Minecraft2.getSystemTime();
                        } else {
                            this.returningStack = null;
                        }
                    } else if (this.dragSplittingStack != null) {
                        this.touchUpX = mouseX - left;
                        this.touchUpY = mouseY - top;
                        this.returningSlot = this.clickedSlot;
                        this.returningStack = this.dragSplittingStack;
                        this.touchUpTime = Minecraft2.getSystemTime();
                    }

                    this.dragSplittingStack = null;
                    this.clickedSlot = null;
                }
            } else if (this.isDragSplitting && !this.dragSplittingSlots.isEmpty()) {
                // Commits the split as a three-phase sequence of type 5 clicks: a start mask at
                // -999, one add mask per collected slot, then an end mask at -999. Each mask
                // carries dragSplittingLimit as its mode.
                this.handleMouseClick(null, -999, Container2.getQuickcraftMask(0, this.dragSplittingLimit), 5);

                Iterator iterator = this.dragSplittingSlots.iterator();
                while (iterator.hasNext()) {
                    final Slot dragSlot = (Slot) iterator.next();
                    this.handleMouseClick(dragSlot, dragSlot.slotNumber, Container2.getQuickcraftMask(1, this.dragSplittingLimit), 5);
                }

                this.handleMouseClick(null, -999, Container2.getQuickcraftMask(2, this.dragSplittingLimit), 5);
            } else if (Minecraft2.player.inventory.getItemStack() != null) {
                if (state == this.minecraft.gameSettings.keyBindPickBlock.getKeyCode() + 100) {
                    this.handleMouseClick(slot, slotId, state, 3);
                } else {
                    boolean shift = slotId != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
                    if (shift) {
                        this.shiftClickItem = slot != null && slot.getHasStack() ? slot.getStack() : null;
                    }

                    this.handleMouseClick(slot, slotId, state, shift ? 1 : 0);
                }
            }
        }

        // With the cursor empty, the next press cannot count as a double click.
        if (Minecraft2.player.inventory.getItemStack() == null) {
            this.lastClickTime = 0L;
        }

        // Every release ends drag splitting. The double-click branch does not clear the slot set;
        // mouseClicked clears it when the next split starts.
        this.isDragSplitting = false;
    }

    private boolean isMouseOverSlot(Slot slotIn, int mouseX, int mouseY) {
        return this.isPointInRegion(slotIn.xPos, slotIn.yPos, 16, 16, mouseX, mouseY);
    }

    /**
     * Converts the point to panel-local coordinates, then tests the box with one extra pixel on
     * every side. The third and fourth arguments are added to left and top, so they act as
     * extents. Example: a 16x16 slot at (8, 8) accepts local x from 7 to 24 inclusive.
     */
    protected boolean isPointInRegion(int left, int top, int right, int bottom, int pointX, int pointY) {
        int leftPos = this.guiLeft;
        int topPos = this.guiTop;
        pointX -= leftPos;
        pointY -= topPos;
        return pointX >= left - 1 && pointX < left + right + 1 && pointY >= top - 1 && pointY < top + bottom + 1;
    }

    /**
     * Sends a click on the given slot of this container to the player controller.
     */
    protected void handleMouseClick(Slot slotIn, int slotId, int clickedButton, int clickType) {
        if (slotIn != null) {
            slotId = slotIn.slotNumber;
        }

        this.minecraft.playerController.windowClick(this.container.windowId, slotId, clickedButton, clickType, Minecraft2.player);
    }

    /**
     * Fired when a key is typed.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Key code 1 or the inventory binding closes the screen. The hotbar and hovered-slot keys
        // below are still processed for the same key event.
        if (keyCode == 1 || keyCode == this.minecraft.gameSettings.keyBindInventory.getKeyCode()) {
            Minecraft2.player.closeScreen();
        }

        this.checkHotbarKeyPressed(keyCode);
        // With a stack under the mouse, the pick-block key sends click type 3, and the drop key
        // sends type 4 with button 1 when Ctrl is held and 0 otherwise.
        if (this.hoveredSlot != null && this.hoveredSlot.getHasStack()) {
            if (keyCode == this.minecraft.gameSettings.keyBindPickBlock.getKeyCode()) {
                this.handleMouseClick(this.hoveredSlot, this.hoveredSlot.slotNumber, 0, 3);
            } else if (keyCode == this.minecraft.gameSettings.keyBindDrop.getKeyCode()) {
                this.handleMouseClick(this.hoveredSlot, this.hoveredSlot.slotNumber, this.isCtrlKeyDown() ? 1 : 0, 4);
            }
        }

    }

    /**
     * Swaps the hovered slot with a hotbar slot when one of the hotbar keys is pressed.
     */
    protected boolean checkHotbarKeyPressed(int keyCode) {
        // Only works with an empty cursor and a hovered slot. The matching hotbar index (0 to 8)
        // is sent as the button with click type 2, and the method returns true.
        if (Minecraft2.player.inventory.getItemStack() == null && this.hoveredSlot != null) {
            for (int i = 0; i < 9; ++i) {
                if (keyCode == this.minecraft.gameSettings.hotbarKeys[i].getKeyCode()) {
                    this.handleMouseClick(this.hoveredSlot, this.hoveredSlot.slotNumber, i, 2);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Called when the screen is unloaded.
     */
    @Override
    public void onGuiClosed() {
        // Tells the container it was closed, unless no player exists any more.
        if (Minecraft2.player != null) {
            this.container.onContainerClosed(Minecraft2.player);
        }

    }

    /**
     * Returns true if this GUI should pause the game when it is displayed in single-player
     */
    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    /**
     * Updates the screen and closes it once the player is no longer alive.
     */
    @Override
    public void updateScreen() {
        super.updateScreen();
        // Closes the screen when the player is no longer alive or is marked dead.
        if (!Minecraft2.player.isEntityAlive() || Minecraft2.player.isDead) {
            Minecraft2.player.closeScreen();
        }

    }
}
