// Stand-in for the game's player action packet (sneak, sprint, riding jump).
package unnamed;

import java.io.IOException;

public class EntityActionPacket implements Packet {
    private int entityId;
    private Action action;
    private int auxData;

    public EntityActionPacket() {
    }

    public EntityActionPacket(Entity entity, Action action) {
        this(entity, action, 0);
    }

    public EntityActionPacket(Entity entity, Action action, int auxData) {
        this.entityId = entity.getEntityId();
        this.action = action;
        this.auxData = auxData;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public Action getAction() {
        return this.action;
    }

    public int getAuxData() {
        return this.auxData;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeEnumValue(this.action);
        buffer.writeVarInt(this.auxData);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.action = buffer.readEnumValue(Action.class);
        this.auxData = buffer.readVarInt();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }

    public enum Action {
        START_SNEAKING,
        STOP_SNEAKING,
        STOP_SLEEPING,
        START_SPRINTING,
        STOP_SPRINTING,
        RIDING_JUMP,
        OPEN_INVENTORY
    }
}
