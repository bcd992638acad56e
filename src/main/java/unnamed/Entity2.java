package unnamed;

import java.io.IOException;

/**
 * Base packet carrying only an entity id; subclasses append their own fields after it on the wire.
 */
public class Entity2 implements Packet
{
    protected int entityId;

    protected byte byteA;
    protected byte byteB;
    protected byte byteC;
    protected byte byteD;
    protected byte byteE;

    protected boolean flagA;
    protected boolean flagB;

    public Entity2() { /* default */ }

    public Entity2(int entityId)
    {
        this.entityId = entityId;
    }

    /**
     * Subclasses call this first, so the id is always the leading field when read.
     */
    @Override
    public void read(PacketBuffer data) throws IOException
    {
        entityId = data.readVarInt();
    }

    @Override
    public void write(PacketBuffer data) throws IOException
    {
        data.writeVarInt(entityId);
    }

    public void accept(PacketHandler handler)
    {
        handler.visit(this);
    }

    @Override
    public String toString()
    {
        // Produces "Entity_" followed by the default Object string of this instance.
        return new StringBuilder("Entity_").append(super.toString()).toString();
    }

    /**
     * The stored id is only resolved against the given world here, not when the packet is read.
     */
    public Entity getEntityFromWorld(World worldIn)
    {
        return worldIn.getEntityById(this.entityId);
    }

    public byte getByteA()
    {
        return byteA;
    }

    public byte getByteB()
    {
        return byteB;
    }

    public byte getByteC()
    {
        return byteC;
    }

    public byte getByteD()
    {
        return byteD;
    }

    public byte getByteE()
    {
        return byteE;
    }

    public boolean isFlagB()
    {
        return flagB;
    }

    public boolean isFlagA()
    {
        return flagA;
    }

    /**
     * Throws ClassCastException if the handler is not also an ItemVisitor.
     */
    @Override
    public void processPacket(INetHandler iNetHandler) {
        this.accept((PacketHandler) iNetHandler);
    }

    /**
     * Wire layout: id VarInt, then three bytes and one boolean. With a one-byte id that is 5
     * bytes.
     */
    public static class BasicEntity extends Entity2 {
        public BasicEntity() { /* default */ }
        public BasicEntity(int entityId, byte byteA, byte byteB, byte byteC, boolean flagA)
        {
            super(entityId);
            this.byteA = byteA;
            this.byteB = byteB;
            this.byteC = byteC;
            this.flagA = flagA;
        }

        @Override
        public void read(PacketBuffer data) throws IOException {
            // Reads must follow the same order as writeToBuffer, or every later field is shifted.
            super.read(data);
            this.byteA = data.readByte();
            this.byteB = data.readByte();
            this.byteC = data.readByte();
            this.flagA = data.readBoolean();
        }

        @Override
        public void write(PacketBuffer data) throws IOException {
            super.write(data);
            data.writeByte(byteA);
            data.writeByte(byteB);
            data.writeByte(byteC);
            data.writeBoolean(flagA);
        }

        @Override
        public void processPacket(INetHandler iNetHandler) {
            super.accept((PacketHandler) iNetHandler);
        }
    }
    /**
     * Wire layout: id VarInt, then two bytes and one boolean.
     */
    public static class FlaggedEntity extends Entity2 {
        public FlaggedEntity() {
            // flagB is never sent or read, so it is true only because of this subclass's
            // constructors. BasicEntity leaves it false.
            this.flagB = true;
        }
        public FlaggedEntity(int entityId, byte byteD, byte byteE, boolean flagA)
        {
            super(entityId);
            this.byteD = byteD;
            this.byteE = byteE;
            this.flagB = true;
            this.flagA = flagA;
        }

        @Override
        public void read(PacketBuffer data) throws IOException {
            // Same field order as writeToBuffer below. byteA to byteC stay at their default of 0.
            super.read(data);
            this.byteD = data.readByte();
            this.byteE = data.readByte();
            this.flagA = data.readBoolean();
        }

        @Override
        public void write(PacketBuffer data) throws IOException {
            super.write(data);
            data.writeByte(byteD);
            data.writeByte(byteE);
            data.writeBoolean(flagA);
        }

        @Override
        public void processPacket(INetHandler iNetHandler) {
            super.accept((PacketHandler) iNetHandler);
        }
    }
    /**
     * Wire layout: id VarInt, then five bytes and one boolean. With a one-byte id that is 7 bytes.
     */
    public static class ExtendedEntity extends Entity2  {
        public ExtendedEntity() {
            // Set locally like FlaggedEntity, because flagB is not part of the wire data.
            this.flagB = true;
        }

        public ExtendedEntity(int entityId, byte byteA, byte byteB, byte byteC, byte byteD, byte byteE, boolean flagA)
        {
            super(entityId);
            this.byteA = byteA;
            this.byteB = byteB;
            this.byteC = byteC;
            this.byteD = byteD;
            this.byteE = byteE;
            this.flagA = flagA;
            this.flagB = true;
        }

        @Override
        public void read(PacketBuffer data) throws IOException {
            // Field order must mirror writeToBuffer exactly.
            super.read(data);
            this.byteA = data.readByte();
            this.byteB = data.readByte();
            this.byteC = data.readByte();
            this.byteD = data.readByte();
            this.byteE = data.readByte();
            this.flagA = data.readBoolean();
        }

        @Override
        public void write(PacketBuffer data) throws IOException {
            super.write(data);
            data.writeByte(byteA);
            data.writeByte(byteB);
            data.writeByte(byteC);
            data.writeByte(byteD);
            data.writeByte(byteE);
            data.writeBoolean(flagA);
        }

        @Override
        public void processPacket(INetHandler iNetHandler) {
            super.accept((PacketHandler) iNetHandler);
        }
    }
}
