// Stand-in for the game's chat line the player sends.
package unnamed;

import java.io.IOException;

public class ChatMessagePacket implements Packet {
    private String message;

    public ChatMessagePacket() {
    }

    /**
     * The game's packet cuts an overlong message in its constructor; this stub keeps the message
     * whole.
     */
    public ChatMessagePacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.message);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.message = buffer.readString(100);
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
