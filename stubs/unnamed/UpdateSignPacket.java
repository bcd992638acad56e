// Stand-in for the game's sign text update.
package unnamed;

import java.io.IOException;

public class UpdateSignPacket implements Packet {
    private BlockPos pos;
    private ITextComponent[] lines;

    public UpdateSignPacket() {
    }

    public UpdateSignPacket(BlockPos pos, ITextComponent[] lines) {
        this.pos = pos;
        this.lines = lines;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public ITextComponent[] getLines() {
        return this.lines;
    }

    /**
     * Empty in this stub; the game's packet writes the position and the four lines as JSON text,
     * and read takes them back.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
