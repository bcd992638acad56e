// Stand-in for the game's block change packet: a position and the block now there (by its id), as the server's world has it.
package unnamed;

import java.io.IOException;

public class BlockChangePacket implements Packet {
    private BlockPos position;
    private Block block;

    public BlockChangePacket() {
    }

    public BlockChangePacket(World world, BlockPos position) {
        this.position = position;
        this.block = world.getBlockState(position).getBlock();
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public Block getBlock() {
        return this.block;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.position);
        // Only the block's id is sent, so the state's metadata is lost on the way. The game's
        // packet sends the id of the full state.
        buffer.writeVarInt(Block.getIdFromBlock(this.block));
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.position = buffer.readBlockPos();
        this.block = Block.getBlockById(buffer.readVarInt());
    }

    public void processPacket(INetHandler handler) {
        ((NetHandlerPlayClient) handler).visit(this);
    }
}
