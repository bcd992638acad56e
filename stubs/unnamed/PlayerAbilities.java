// Stand-in for the game's player abilities packet.
package unnamed;

import java.io.IOException;

public class PlayerAbilities implements Packet {
    private boolean flying;
    private boolean allowFlying;

    public PlayerAbilities() {
    }

    public PlayerAbilities(PlayerCapabilities capabilities) {
        this.flying = capabilities.isFlying;
        this.allowFlying = capabilities.allowFlying;
    }

    public boolean isFlying() {
        return this.flying;
    }

    public boolean isAllowFlying() {
        return this.allowFlying;
    }

    public void write(PacketBuffer buffer) throws IOException {
        // Only two bits, no speeds; the game's packet also sends invulnerable, creative and both
        // speeds.
        buffer.writeByte((this.flying ? 2 : 0) | (this.allowFlying ? 4 : 0));
    }

    public void read(PacketBuffer buffer) throws IOException {
        byte flags = buffer.readByte();
        this.flying = (flags & 2) != 0;
        this.allowFlying = (flags & 4) != 0;
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
