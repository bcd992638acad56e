/*
 * Carries a player's yaw, pitch, flying flag and sneaking flag as one network packet. write sends
 * two floats followed by one flag byte, and read must take them back in that same order.
 * processPacket casts the handler to PacketHandler2 and passes this packet to its visit method.
 */
package unnamed;

import java.io.IOException;

public class PlayerLookPacket implements Packet {
    private float yaw;
    private float pitch;
    private boolean flying;
    private boolean sneaking;

    /**
     * Leaves every field at its default so that read can fill them in.
     */
    public PlayerLookPacket() {
    }

    public PlayerLookPacket(float yaw, float pitch, boolean flying, boolean sneaking) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.flying = flying;
        this.sneaking = sneaking;
    }

    @Override
    public void read(PacketBuffer data) throws IOException {
        this.yaw = data.readFloat();
        this.pitch = data.readFloat();
        byte b0 = data.readByte();
        // Each flag tests its own bit; for example, byte 3 reads as flying and sneaking, and byte
        // 2 reads as sneaking only.
        this.flying = (b0 & 1) > 0;
        this.sneaking = (b0 & 2) > 0;
    }

    @Override
    public void write(PacketBuffer data) throws IOException {
        data.writeFloat(yaw);
        data.writeFloat(pitch);
        // Bit 1 carries flying, bit 2 carries sneaking.
        byte b0 = 0;
        if (flying) {
            b0 |= 1;
        }

        if (sneaking) {
            b0 |= 2;
        }

        data.writeByte(b0);
    }

    @Override
    public void processPacket(INetHandler handler) {
        // A handler of any other type makes this cast throw a ClassCastException.
        handle((PacketHandler2) handler);
    }

    public void handle(PacketHandler2 visitor) {
        visitor.visit(this);
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public boolean isFlying() {
        return flying;
    }

    public boolean isSneaking() {
        return sneaking;
    }
}
