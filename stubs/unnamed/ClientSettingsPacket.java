// Stand-in for the game's client settings packet.
package unnamed;

import java.io.IOException;

public class ClientSettingsPacket implements Packet {
    private String lang;

    public ClientSettingsPacket() {
    }

    public ClientSettingsPacket(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return this.lang;
    }

    /**
     * Writes and reads nothing in this stub; the game's packet writes the language and the other
     * settings.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
