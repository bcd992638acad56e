/*
 * Cancellable event that carries one integer amount, set at construction and only readable.
 */
package unnamed;

public class AmountEvent extends CancellableEvent {

	private int amount;

	public AmountEvent(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}
}
