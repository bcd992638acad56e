// Stand-in for the game's position-and-look packet built from a world position.
package unnamed;

import java.io.IOException;

public class PlayerPositionPacket implements Packet {
    private double x;
    private double y;
    private double z;
    public float yaw;
    public float pitch;
    private int flags;

    public PlayerPositionPacket() {
    }

    public PlayerPositionPacket(World world, double x, double y, double z, float yaw, float pitch, int flags) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flags = flags;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public int getFlags() {
        return this.flags;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeFloat(this.yaw);
        buffer.writeFloat(this.pitch);
        buffer.writeByte(this.flags);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.yaw = buffer.readFloat();
        this.pitch = buffer.readFloat();
        this.flags = buffer.readUnsignedByte();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
