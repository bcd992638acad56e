// Stand-in for the game's entity interaction packet.
package unnamed;

import java.io.IOException;

public class InteractPacket implements Packet {
    private int entityId;
    private Action action;
    private Vec3 hitVec;

    public InteractPacket() {
    }

    public InteractPacket(Entity entity, Action action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    public InteractPacket(Entity entity, Vec3 hitVec) {
        this(entity, Action.INTERACT_AT);
        this.hitVec = hitVec;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public Action getAction() {
        return this.action;
    }

    public Vec3 getHitVec() {
        return this.hitVec;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeEnumValue(this.action);
        if (this.action == Action.INTERACT_AT) {
            buffer.writeFloat((float) this.hitVec.xCoord);
            buffer.writeFloat((float) this.hitVec.yCoord);
            buffer.writeFloat((float) this.hitVec.zCoord);
        }
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.action = buffer.readEnumValue(Action.class);
        if (this.action == Action.INTERACT_AT) {
            this.hitVec = new Vec3(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
        }
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }

    public enum Action {
        INTERACT,
        ATTACK,
        INTERACT_AT
    }
}
