// Stand-in for the game's digging packet.
package unnamed;

import java.io.IOException;

public class PlayerDiggingPacket implements Packet {
    private Action action;
    private BlockPos position;
    private EnumFacing facing;

    public PlayerDiggingPacket() {
    }

    public PlayerDiggingPacket(Action action, BlockPos position, EnumFacing facing) {
        this.action = action;
        this.position = position;
        this.facing = facing;
    }

    public Action getAction() {
        return this.action;
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public EnumFacing getFacing() {
        return this.facing;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeEnumValue(this.action);
        buffer.writeBlockPos(this.position);
        buffer.writeByte(this.facing.ordinal());
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.action = buffer.readEnumValue(Action.class);
        this.position = buffer.readBlockPos();
        // A face byte above 5 throws here; the game wraps it into range.
        this.facing = EnumFacing.values()[buffer.readUnsignedByte()];
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }

    public enum Action {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        DROP_ALL_ITEMS,
        DROP_ITEM,
        RELEASE_USE_ITEM
    }
}
