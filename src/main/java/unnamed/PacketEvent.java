package unnamed;

/**
 * Posted for each packet that goes out or comes in; handlers may replace or cancel it.
 */
public class PacketEvent extends CancellableEvent {
    private Packet packet;
    private final Type2 type;

    public PacketEvent(Packet packet, Type2 type) {
        this.packet = packet;
        this.type = type;
    }

    public Packet getPacket() {
        return this.packet;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    public Type2 getType() {
        return this.type;
    }

    public enum Type2 {
        SEND,
        RECEIVE
    }
}
