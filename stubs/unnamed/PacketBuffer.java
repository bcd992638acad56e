// Stand-in for the game's packet buffer: a Netty buffer with the game's VarInt-prefixed strings and byte arrays, VarInts, UUIDs, packed block positions, enums, text components (as JSON) and item stacks (with their tags).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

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
        // Only the byte length is checked here, whereas the game's buffer also rejects a decoded
        // string longer than maxLength characters.
        if (length > maxLength * 4 || length < 0) {
            throw new RuntimeException("String too long: " + length);
        }
        String text = this.buffer.toString(this.buffer.readerIndex(), length, StandardCharsets.UTF_8);
        this.buffer.skipBytes(length);
        return text;
    }

    public PacketBuffer writeString(String text) {
        // There is no size check here, whereas the game's buffer refuses a string over 32767
        // bytes.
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

    public int readInt() {
        return this.buffer.readInt();
    }

    public PacketBuffer writeInt(int value) {
        this.buffer.writeInt(value);
        return this;
    }

    public boolean readBoolean() {
        return this.buffer.readBoolean();
    }

    public PacketBuffer writeBoolean(boolean value) {
        this.buffer.writeBoolean(value);
        return this;
    }

    public short readUnsignedByte() {
        return this.buffer.readUnsignedByte();
    }

    public double readDouble() {
        return this.buffer.readDouble();
    }

    public PacketBuffer writeDouble(double value) {
        this.buffer.writeDouble(value);
        return this;
    }

    public PacketBuffer readBytes(byte[] bytes) {
        this.buffer.readBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        // The length is not limited here, whereas the game's buffer refuses an array larger than
        // it allows.
        byte[] bytes = new byte[this.readVarInt()];
        this.buffer.readBytes(bytes);
        return bytes;
    }

    public PacketBuffer writeByteArray(byte[] bytes) {
        this.writeVarInt(bytes.length);
        this.buffer.writeBytes(bytes);
        return this;
    }

    public PacketBuffer writeBytes(io.netty.buffer.ByteBuf source, int index, int length) {
        this.buffer.writeBytes(source, index, length);
        return this;
    }

    public PacketBuffer ensureWritable(int length) {
        this.buffer.ensureWritable(length);
        return this;
    }

    /**
     * The number of bytes the value takes as a VarInt (1 to 5).
     */
    public static int varIntSize(int value) {
        for (int size = 1; size < 5; ++size) {
            if ((value & -1 << size * 7) == 0) {
                return size;
            }
        }
        return 5;
    }

    public UUID readUuid() {
        return new UUID(this.readLong(), this.readLong());
    }

    public PacketBuffer writeUuid(UUID uuid) {
        this.writeLong(uuid.getMostSignificantBits());
        this.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public <T extends Enum<T>> T readEnumValue(Class<T> type) {
        return type.getEnumConstants()[this.readVarInt()];
    }

    public PacketBuffer writeEnumValue(Enum<?> value) {
        return this.writeVarInt(value.ordinal());
    }

    /**
     * A position packed into one long: 26 bits x, 12 bits y, 26 bits z.
     */
    public BlockPos readBlockPos() {
        long packed = this.readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    public PacketBuffer writeBlockPos(BlockPos pos) {
        return this.writeLong(((long) pos.getX() & 0x3FFFFFFL) << 38 | ((long) pos.getY() & 0xFFFL) << 26 | (long) pos.getZ() & 0x3FFFFFFL);
    }

    /**
     * A text component as JSON: its text, colour and italics and the components appended to it ("extra").
     */
    public ITextComponent readTextComponent() {
        return toComponent(com.google.gson.JsonParser.parseString(this.readString(32767)).getAsJsonObject());
    }

    /**
     * Only text, colour, italics and siblings are written here, whereas the game's serializer also
     * keeps the other styles, events and translation keys.
     */
    public PacketBuffer writeTextComponent(ITextComponent component) {
        return this.writeString(toJson(component).toString());
    }

    private static com.google.gson.JsonObject toJson(ITextComponent component) {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("text", component.getUnformattedText2());
        if (component.getStyle().getColor() != null) {
            json.addProperty("color", component.getStyle().getColor().name().toLowerCase(java.util.Locale.ROOT));
        }
        if (component.getStyle().getItalic()) {
            json.addProperty("italic", true);
        }
        if (!component.getSiblings().isEmpty()) {
            com.google.gson.JsonArray extra = new com.google.gson.JsonArray();
            for (ITextComponent sibling : component.getSiblings()) {
                extra.add(toJson(sibling));
            }
            json.add("extra", extra);
        }
        return json;
    }

    private static ITextComponent toComponent(com.google.gson.JsonObject json) {
        return ITextComponent.Serializer.fromJson(json.toString());
    }

    /**
     * An item stack as its item's id (-1 for none), count and damage.
     */
    public ItemStack readItemStack() {
        int id = this.readShort();
        if (id < 0) {
            return null;
        }
        int count = this.readByte();
        ItemStack stack = new ItemStack(Item.getItemById(id), count, this.readShort());
        // A boolean flag precedes the tag here, whereas the game's buffer writes no flag and
        // writes a lone 0 byte when there is no tag.
        if (this.readBoolean()) {
            stack.setTagCompound(this.readTag());
        }
        return stack;
    }

    public PacketBuffer writeItemStack(ItemStack stack) {
        if (stack == null) {
            return this.writeShort(-1);
        }
        this.writeShort(Item.getId(stack.getItem()));
        this.writeByte(stack.stackSize);
        this.writeShort(stack.getMetadata());
        this.writeBoolean(stack.hasTagCompound());
        return stack.hasTagCompound() ? this.writeTag(stack.getTagCompound()) : this;
    }

    /**
     * A stack's tag (its enchantments, name, pages), in the game's binary form.
     */
    public PacketBuffer writeTag(NBTTagCompound tag) {
        try {
            CompressedStreamTools.write(tag, new io.netty.buffer.ByteBufOutputStream(this.buffer));
        } catch (java.io.IOException e) {
            throw new io.netty.handler.codec.EncoderException(e);
        }
        return this;
    }

    public NBTTagCompound readTag() {
        try {
            return CompressedStreamTools.read(new io.netty.buffer.ByteBufInputStream(this.buffer), new NbtSizeTracker(2097152L));
        } catch (java.io.IOException e) {
            throw new io.netty.handler.codec.DecoderException(e);
        }
    }
}
