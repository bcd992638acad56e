/*
 * Singly linked list cell holding one ClassSource2 value and the next node.
 */
package unnamed;

final class ChainNode {
	ChainNode next;
	ClassSource2 value;

	ChainNode(ClassSource2 value, ChainNode next) {
		this.next = next;
		this.value = value;
	}
}
