// Stand-in for the game's tab-completion request.
package unnamed;

import java.io.IOException;

public class TabCompleteRequestPacket implements Packet {
    private String message;

    public TabCompleteRequestPacket() {
    }

    public TabCompleteRequestPacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Both this and read are empty, where the game's packet writes and reads the message text.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
