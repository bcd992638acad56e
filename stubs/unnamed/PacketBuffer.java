// Stand-in for the game's packet buffer: a Netty buffer with the game's VarInt-prefixed strings.
package unnamed;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buffer;

    public PacketBuffer(ByteBuf buffer) {
        this.buffer = buffer;
    }

    public int writerIndex() {
        return this.buffer.writerIndex();
    }

    public int readableBytes() {
        return this.buffer.readableBytes();
    }

    public ByteBuf readBytes(int length) {
        return this.buffer.readBytes(length);
    }

    public PacketBuffer writeBytes(PacketBuffer other) {
        this.buffer.writeBytes(other.buffer);
        return this;
    }

    public PacketBuffer writeBytes(byte[] bytes) {
        this.buffer.writeBytes(bytes);
        return this;
    }

    public byte readByte() {
        return this.buffer.readByte();
    }

    public PacketBuffer writeByte(int value) {
        this.buffer.writeByte(value);
        return this;
    }

    public float readFloat() {
        return this.buffer.readFloat();
    }

    public PacketBuffer writeFloat(float value) {
        this.buffer.writeFloat(value);
        return this;
    }

    public long readLong() {
        return this.buffer.readLong();
    }

    public PacketBuffer writeLong(long value) {
        this.buffer.writeLong(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    public PacketBuffer writeVarInt(int value) {
        while ((value & -128) != 0) {
            this.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.writeByte(value);
        return this;
    }

    public String readString(int maxLength) {
        int length = this.readVarInt();
        if (length > maxLength * 4 || length < 0) {
            throw new RuntimeException("String too long: " + length);
        }
        String text = this.buffer.toString(this.buffer.readerIndex(), length, StandardCharsets.UTF_8);
        this.buffer.skipBytes(length);
        return text;
    }

    public PacketBuffer writeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.writeVarInt(bytes.length);
        this.writeBytes(bytes);
        return this;
    }

    public short readShort() {
        return this.buffer.readShort();
    }

    public PacketBuffer writeShort(int value) {
        this.buffer.writeShort(value);
        return this;
    }

    public boolean readBoolean() {
        return this.buffer.readBoolean();
    }

    public PacketBuffer writeBoolean(boolean value) {
        this.buffer.writeBoolean(value);
        return this;
    }

    public int readInt() {
        return this.buffer.readInt();
    }

    public PacketBuffer writeInt(int value) {
        this.buffer.writeInt(value);
        return this;
    }

    /**
     * A stack as the game sends it: item number (-1 for none), count and damage.
     */
    public PacketBuffer writeItemStack(ItemStack stack) {
        if (stack == null) {
            return this.writeShort(-1);
        }
        this.writeShort(Item.getIdFromItem(stack.getItem()));
        this.writeByte(stack.stackSize);
        return this.writeShort(stack.getMetadata());
    }

    public ItemStack readItemStack() {
        short id = this.readShort();
        if (id < 0) {
            return null;
        }
        int count = this.readByte();
        return new ItemStack(Item.getItemById(id), count, this.readShort());
    }
}
