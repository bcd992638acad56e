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
    }

    public void read(PacketBuffer buffer) throws IOException {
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
