// Stand-in for the game's packet that spawns an object (item, cart, arrow, falling block, ...): its id, type, position, data and speed.
package unnamed;

import java.io.IOException;

public class PacketSpawnObject implements Packet {
    private int entityId;
    private int type;
    private int data;
    private int x;
    private int y;
    private int z;
    private int speedX;
    private int speedY;
    private int speedZ;

    public PacketSpawnObject() {
    }

    public PacketSpawnObject(Entity entity, int type) {
        this(entity, type, 0);
    }

    public PacketSpawnObject(Entity entity, int type, int data) {
        this.entityId = entity.getEntityId();
        this.type = type;
        this.data = data;
        // Speeds stay zero unless set, where the game's takes them from the entity's motion when
        // data is above zero.
        this.x = MathHelper.floor(entity.posX * 32.0D);
        this.y = MathHelper.floor(entity.posY * 32.0D);
        this.z = MathHelper.floor(entity.posZ * 32.0D);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public void setSpeedX(int speedX) {
        this.speedX = speedX;
    }

    public void setSpeedY(int speedY) {
        this.speedY = speedY;
    }

    public void setSpeedZ(int speedZ) {
        this.speedZ = speedZ;
    }

    /**
     * Always carries the three speeds and never pitch or yaw, unlike the game's, which has both
     * rotation bytes and the speeds only when data is above zero.
     */
    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.type = buffer.readByte();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        this.data = buffer.readInt();
        this.speedX = buffer.readShort();
        this.speedY = buffer.readShort();
        this.speedZ = buffer.readShort();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeByte(this.type);
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.writeInt(this.data);
        buffer.writeShort(this.speedX);
        buffer.writeShort(this.speedY);
        buffer.writeShort(this.speedZ);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getType() {
        return this.type;
    }

    public int getData() {
        return this.data;
    }

    public double getX() {
        return this.x / 32.0D;
    }

    public double getY() {
        return this.y / 32.0D;
    }

    public double getZ() {
        return this.z / 32.0D;
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
