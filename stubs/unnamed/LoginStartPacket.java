// Stand-in for the game's first login packet: the name the client logs in with.
package unnamed;

import java.io.IOException;

public class LoginStartPacket implements Packet {
    private String name;

    public LoginStartPacket() {
    }

    public LoginStartPacket(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void read(PacketBuffer buffer) throws IOException {
        // The game keeps this name in a profile with no id.
        this.name = buffer.readString(16);
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.name);
    }

    public void processPacket(INetHandler handler) {
        ((NetHandlerLoginServer) handler).processLoginStart(this);
    }
}
