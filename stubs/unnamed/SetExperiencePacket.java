// Stand-in for the game's packet of the player's experience, as the server has it: the bar's share, the level and the total.
package unnamed;

import java.io.IOException;

public class SetExperiencePacket implements Packet {
    private float experience;
    private int level;
    private int total;

    public SetExperiencePacket() {
    }

    public SetExperiencePacket(float experience, int level, int total) {
        this.experience = experience;
        this.level = level;
        this.total = total;
    }

    public float getExperience() {
        return this.experience;
    }

    public int getLevel() {
        return this.level;
    }

    public int getTotal() {
        return this.total;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeFloat(this.experience);
        buffer.writeVarInt(this.level);
        buffer.writeVarInt(this.total);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.experience = buffer.readFloat();
        this.level = buffer.readVarInt();
        this.total = buffer.readVarInt();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
