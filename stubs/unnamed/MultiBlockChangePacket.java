// Stand-in for the game's packet of changed blocks: each position and its block state (Block.getStateId); the client sets them in its world.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiBlockChangePacket implements Packet {
    private final List<BlockPos> positions = new ArrayList<BlockPos>();
    private final List<Integer> states = new ArrayList<Integer>();

    public MultiBlockChangePacket() {
    }

    public MultiBlockChangePacket(World world, Collection<BlockPos> changed) {
        for (BlockPos pos : changed) {
            this.positions.add(pos);
            this.states.add(Block.getStateId(world.getBlockState(pos)));
        }
    }

    public int getCount() {
        return this.positions.size();
    }

    public BlockPos getPosition(int i) {
        return this.positions.get(i);
    }

    public IBlockState getState(int i) {
        return Block.getStateById(this.states.get(i));
    }

    public void read(PacketBuffer buffer) throws IOException {
        int count = buffer.readVarInt();
        for (int i = 0; i < count; i++) {
            this.positions.add(buffer.readBlockPos());
            this.states.add(buffer.readVarInt());
        }
    }

    /**
     * Writes every full position, so entries may lie in different chunks; the game's packet writes
     * one chunk's coordinates and a short offset per block.
     */
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.positions.size());
        for (int i = 0; i < this.positions.size(); i++) {
            buffer.writeBlockPos(this.positions.get(i));
            buffer.writeVarInt(this.states.get(i));
        }
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
