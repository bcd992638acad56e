/*
 * A packet carrying a player's entity id and a block position; write's field order must match
 * read's.
 */
package unnamed;

import java.io.IOException;

public class EntityBlockPacket implements Packet {

    private int entityId;
    private BlockPos pos;

    /**
     * Used before read fills the fields from the buffer.
     */
    public EntityBlockPacket() {
    }

    public EntityBlockPacket(EntityPlayer player, BlockPos pos) {
        this.entityId = player.getEntityId();
        this.pos = pos;
    }

    @Override
    public void read(PacketBuffer data) throws IOException {
        this.entityId = data.readVarInt();
        this.pos = data.readBlockPos();
    }

    @Override
    public void write(PacketBuffer data) throws IOException {
        data.writeVarInt(this.entityId);
        data.writeBlockPos(this.pos);
    }

    public void handle(PacketHandler visitor) {
        visitor.visit(this);
    }

    public EntityPlayer getEntity(World worldIn) {
        // The cast throws if the entity with this id is not an EntityPlayer.
        return (EntityPlayer) worldIn.getEntityById(this.entityId);
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public void processPacket(INetHandler handler) {
        handle((PacketHandler) handler);
    }
}
