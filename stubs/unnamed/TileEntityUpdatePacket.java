// Stand-in for the game's packet of a block entity's data (its position, a kind and its tag); nothing here sends it yet.
package unnamed;

import java.io.IOException;

public class TileEntityUpdatePacket implements Packet {
    private BlockPos pos;
    private int kind;
    private NBTTagCompound tag;

    public TileEntityUpdatePacket() {
    }

    public TileEntityUpdatePacket(BlockPos pos, int kind, NBTTagCompound tag) {
        this.pos = pos;
        this.kind = kind;
        this.tag = tag;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public int getKind() {
        return this.kind;
    }

    public NBTTagCompound getTag() {
        return this.tag;
    }

    /**
     * The stand-in sends the position and kind (the tag is not written).
     */
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.pos);
        buffer.writeByte(this.kind);
    }

    /**
     * Leaves the tag out, as write does; the game's packet reads the tag after the position and
     * kind.
     */
    public void read(PacketBuffer buffer) throws IOException {
        this.pos = buffer.readBlockPos();
        this.kind = buffer.readUnsignedByte();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
