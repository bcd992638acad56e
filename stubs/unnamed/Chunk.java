// Stand-in for what PacketHeldItemSlot's constructor reads a slot from.
package unnamed;

public class Chunk {
    private int slot;

    public int getSlot() {
        return this.slot;
    }
}
