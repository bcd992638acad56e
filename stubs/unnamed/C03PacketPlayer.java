// Stand-in for the game's player movement packet and its position / rotation forms.
package unnamed;

import java.io.IOException;

public class C03PacketPlayer implements Packet {
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    protected boolean onGround;
    protected boolean moving;
    protected boolean rotating;

    public C03PacketPlayer() {
    }

    public C03PacketPlayer(boolean onGround) {
        this.onGround = onGround;
    }

    /**
     * Returns the field even when moving is false; the game's getX takes a default that it returns
     * in that case.
     */
    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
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

    public boolean isOnGround() {
        return this.onGround;
    }

    public boolean isMoving() {
        return this.moving;
    }

    public boolean isRotating() {
        return this.rotating;
    }

    public void write(PacketBuffer buffer) throws IOException {
        if (this.moving) {
            buffer.writeDouble(this.x);
            buffer.writeDouble(this.y);
            buffer.writeDouble(this.z);
        }
        if (this.rotating) {
            buffer.writeFloat(this.yaw);
            buffer.writeFloat(this.pitch);
        }
        buffer.writeByte(this.onGround ? 1 : 0);
    }

    public void read(PacketBuffer buffer) throws IOException {
        if (this.moving) {
            this.x = buffer.readDouble();
            this.y = buffer.readDouble();
            this.z = buffer.readDouble();
        }
        if (this.rotating) {
            this.yaw = buffer.readFloat();
            this.pitch = buffer.readFloat();
        }
        this.onGround = buffer.readUnsignedByte() != 0;
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }

    public static class Position extends C03PacketPlayer {
        public Position() {
            this.moving = true;
        }

        public Position(double x, double y, double z, boolean onGround) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.onGround = onGround;
            this.moving = true;
        }
    }

    public static class Rotation extends C03PacketPlayer {
        public Rotation() {
            this.rotating = true;
        }

        public Rotation(float yaw, float pitch, boolean onGround) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.rotating = true;
        }
    }

    public static class PositionRotation extends C03PacketPlayer {
        public PositionRotation() {
            this.moving = true;
            this.rotating = true;
        }

        public PositionRotation(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.moving = true;
            this.rotating = true;
        }
    }
}
