// Stand-in for the game's packet that spawns an object (item, cart, arrow, ...): the stand-in world has none, so nothing here sends it.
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

    public PacketSpawnObject(Entity entity, int type) {
        this(entity, type, 0);
    }

    public PacketSpawnObject(Entity entity, int type, int data) {
        this.entityId = entity.getEntityId();
        this.type = type;
        this.data = data;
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

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
