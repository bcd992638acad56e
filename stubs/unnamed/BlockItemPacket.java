// Stand-in for the game's block placement / item use packet: the block and face clicked (255 for a use in the air), the held stack and the point hit on the face (in sixteenths).
package unnamed;

import java.io.IOException;

public class BlockItemPacket implements Packet {
    private BlockPos position;
    private int placedBlockDirection;
    private ItemStack stack;
    private float facingX;
    private float facingY;
    private float facingZ;

    public BlockItemPacket() {
    }

    public BlockItemPacket(BlockPos position, int placedBlockDirection, ItemStack stack, float facingX, float facingY, float facingZ) {
        this.position = position;
        this.placedBlockDirection = placedBlockDirection;
        this.stack = stack;
        this.facingX = facingX;
        this.facingY = facingY;
        this.facingZ = facingZ;
    }

    public BlockItemPacket(ItemStack stack) {
        this(new BlockPos(-1, -1, -1), 255, stack, 0.0F, 0.0F, 0.0F);
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public int getPlacedBlockDirection() {
        return this.placedBlockDirection;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public float getFacingX() {
        return this.facingX;
    }

    public float getFacingY() {
        return this.facingY;
    }

    public float getFacingZ() {
        return this.facingZ;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.position);
        buffer.writeByte(this.placedBlockDirection);
        buffer.writeItemStack(this.stack);
        buffer.writeByte((int) (this.facingX * 16.0F));
        buffer.writeByte((int) (this.facingY * 16.0F));
        buffer.writeByte((int) (this.facingZ * 16.0F));
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.position = buffer.readBlockPos();
        this.placedBlockDirection = buffer.readUnsignedByte();
        this.stack = buffer.readItemStack();
        this.facingX = buffer.readUnsignedByte() / 16.0F;
        this.facingY = buffer.readUnsignedByte() / 16.0F;
        this.facingZ = buffer.readUnsignedByte() / 16.0F;
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
