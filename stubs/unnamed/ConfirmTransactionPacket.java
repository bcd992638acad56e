// Stand-in for the game's transaction confirmation.
package unnamed;

import java.io.IOException;

public class ConfirmTransactionPacket implements Packet {
    private int windowId;
    private short uid;
    private boolean accepted;

    public ConfirmTransactionPacket() {
    }

    public ConfirmTransactionPacket(int windowId, short uid, boolean accepted) {
        this.windowId = windowId;
        this.uid = uid;
        this.accepted = accepted;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public short getUid() {
        return this.uid;
    }

    public boolean isAccepted() {
        return this.accepted;
    }

    /**
     * Writes and reads nothing in this stub; the game's packet writes the window id, the uid and
     * the accepted flag.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
