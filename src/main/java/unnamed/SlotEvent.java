package unnamed;

/**
 * Posted when the held hotbar slot changes; handlers may change the slot.
 */
public class SlotEvent extends CancellableEvent {
    private int amount;

    public SlotEvent(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
