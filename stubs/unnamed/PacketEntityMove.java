// Stand-in for the game's packet of a potion effect on an entity (EntityTrackerEntry sends one per active effect).
package unnamed;

import java.io.IOException;

public class PacketEntityMove implements Packet {
    private int entityId;
    private int effectId;
    private int amplifier;
    private int duration;

    public PacketEntityMove() {
    }

    public PacketEntityMove(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        this.effectId = effect.getPotionID();
        this.amplifier = effect.getAmplifier();
        // Duration is sent uncapped and no particle flag is kept; the game's packet caps it at
        // 32767 and sends that flag.
        this.duration = effect.getDuration();
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.effectId = buffer.readByte();
        this.amplifier = buffer.readByte();
        this.duration = buffer.readVarInt();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeByte(this.effectId);
        buffer.writeByte(this.amplifier);
        buffer.writeVarInt(this.duration);
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public PotionEffect getEffect() {
        return new PotionEffect(this.effectId, this.duration, this.amplifier);
    }
}
