// Stand-in for the game's packet of the player's health, as the server has it, sent to its client when it changes.
package unnamed;

import java.io.IOException;

public class UpdateHealthPacket implements Packet {
    private float health;

    public UpdateHealthPacket() {
    }

    public UpdateHealthPacket(float health) {
        this.health = health;
    }

    public float getHealth() {
        return this.health;
    }

    /**
     * The game's packet also carries the food level and saturation; this one writes the health
     * alone.
     */
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeFloat(this.health);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.health = buffer.readFloat();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
