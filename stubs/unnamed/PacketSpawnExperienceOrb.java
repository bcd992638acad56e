// Stand-in for the game's packet that spawns an experience orb (a villager's trade drops one): its entity id, its position in 32nds of a block and the experience it carries.
package unnamed;

import java.io.IOException;

public class PacketSpawnExperienceOrb implements Packet {
    private int entityId;
    private int x;
    private int y;
    private int z;
    private int xpValue;

    public PacketSpawnExperienceOrb() {
    }

    public PacketSpawnExperienceOrb(ExperienceOrb orb) {
        this.entityId = orb.getEntityId();
        this.x = MathHelper.floor(orb.posX * 32.0D);
        this.y = MathHelper.floor(orb.posY * 32.0D);
        this.z = MathHelper.floor(orb.posZ * 32.0D);
        this.xpValue = orb.xpValue;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        this.xpValue = buffer.readShort();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.writeShort(this.xpValue);
    }

    public int getEntityId() {
        return this.entityId;
    }

    /**
     * Returns blocks, divided by 32 here; the game's packet returns the raw 1/32-block integer and
     * its handler divides.
     */
    public double getX() {
        return this.x / 32.0D;
    }

    public double getY() {
        return this.y / 32.0D;
    }

    public double getZ() {
        return this.z / 32.0D;
    }

    public int getXpValue() {
        return this.xpValue;
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
