/*
 * Carries a hotbar slot number through event handlers; the slot can be changed, so the number read
 * after posting is whatever the handlers left.
 */
package unnamed;

/**
 * Posted when the held hotbar slot changes; handlers may change the slot.
 */
public class SlotEvent extends CancellableEvent {
    private int slot;

    public SlotEvent(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return this.slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}
