/*
 * Carries an entity's movement update over the network. Entity2 itself writes and reads only the
 * entity id as a VarInt; each nested subclass calls super first and then appends its own bytes, so
 * the id always leads. BasicEntity adds three position deltas, FlaggedEntity adds yaw and pitch,
 * and ExtendedEntity adds both, each ending with onGround. processPacket casts the net handler to
 * PacketHandler and lets it visit the packet.
 */
package unnamed;

import java.io.IOException;

public class Entity2 implements Packet
{
    protected int entityId;

    /**
     * Each value is one signed byte, so it holds only -128 to 127; a subclass that does not read a
     * field leaves it at 0.
     */
    protected byte deltaX;
    protected byte deltaY;
    protected byte deltaZ;
    protected byte yaw;
    protected byte pitch;

    protected boolean onGround;
    protected boolean hasRotation;

    public Entity2() { /* default */ }

    public Entity2(int entityId)
    {
        this.entityId = entityId;
    }

    /**
     * Reads only the id; the subclass reads that follow depend on it being consumed first.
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

    /**
     * Because this has static type Entity2 here, Java picks the visit overload for Entity2 at
     * compile time, even for subclass instances.
     */
    public void accept(PacketHandler handler)
    {
        handler.visit(this);
    }

    @Override
    public String toString()
    {
        // Gives Entity_ followed by Object's default class-name-and-hash string, since Entity2
        // extends Object directly.
        return new StringBuilder("Entity_").append(super.toString()).toString();
    }

    /**
     * Resolves the id against the given world, so the packet refers to an entity without holding
     * one.
     */
    public Entity getEntityFromWorld(World worldIn)
    {
        return worldIn.getEntityById(this.entityId);
    }

    public byte getDeltaX()
    {
        return deltaX;
    }

    public byte getDeltaY()
    {
        return deltaY;
    }

    public byte getDeltaZ()
    {
        return deltaZ;
    }

    public byte getYaw()
    {
        return yaw;
    }

    public byte getPitch()
    {
        return pitch;
    }

    public boolean hasRotation()
    {
        return hasRotation;
    }

    public boolean isOnGround()
    {
        return onGround;
    }

    @Override
    public void processPacket(INetHandler iNetHandler) {
        // The cast throws ClassCastException if the handler is not a PacketHandler.
        this.accept((PacketHandler) iNetHandler);
    }

    /**
     * Wire order: VarInt id, deltaX, deltaY, deltaZ, onGround; yaw, pitch and hasRotation stay at
     * their defaults.
     */
    public static class BasicEntity extends Entity2 {
        public BasicEntity() { /* default */ }
        public BasicEntity(int entityId, byte deltaX, byte deltaY, byte deltaZ, boolean onGround)
        {
            super(entityId);
            this.deltaX = deltaX;
            this.deltaY = deltaY;
            this.deltaZ = deltaZ;
            this.onGround = onGround;
        }

        /**
         * Must read in the same order write uses, or every later field shifts by a byte.
         */
        @Override
        public void read(PacketBuffer data) throws IOException {
            super.read(data);
            this.deltaX = data.readByte();
            this.deltaY = data.readByte();
            this.deltaZ = data.readByte();
            this.onGround = data.readBoolean();
        }

        @Override
        public void write(PacketBuffer data) throws IOException {
            super.write(data);
            data.writeByte(deltaX);
            data.writeByte(deltaY);
            data.writeByte(deltaZ);
            data.writeBoolean(onGround);
        }

        @Override
        public void processPacket(INetHandler iNetHandler) {
            super.accept((PacketHandler) iNetHandler);
        }
    }
    /**
     * Wire order: VarInt id, yaw, pitch, onGround; the deltas are not sent.
     */
    public static class FlaggedEntity extends Entity2 {
        public FlaggedEntity() {
            // hasRotation is never sent or read, so it is true only because of this subclass's
            // constructors. BasicEntity leaves it false.
            this.hasRotation = true;
        }
        public FlaggedEntity(int entityId, byte yaw, byte pitch, boolean onGround)
        {
            super(entityId);
            this.yaw = yaw;
            this.pitch = pitch;
            this.hasRotation = true;
            this.onGround = onGround;
        }

        @Override
        public void read(PacketBuffer data) throws IOException {
            // Same field order as writeToBuffer below. deltaX to deltaZ stay at their default of 0.
            super.read(data);
            this.yaw = data.readByte();
            this.pitch = data.readByte();
            this.onGround = data.readBoolean();
        }

        @Override
        public void write(PacketBuffer data) throws IOException {
            super.write(data);
            data.writeByte(yaw);
            data.writeByte(pitch);
            data.writeBoolean(onGround);
        }

        @Override
        public void processPacket(INetHandler iNetHandler) {
            super.accept((PacketHandler) iNetHandler);
        }
    }
    /**
     * Wire order: VarInt id, deltaX, deltaY, deltaZ, yaw, pitch, onGround, the longest of the
     * three layouts at up to five id bytes plus six single-byte fields.
     */
    public static class ExtendedEntity extends Entity2  {
        public ExtendedEntity() {
            // Set locally like FlaggedEntity, because hasRotation is not part of the wire data.
            this.hasRotation = true;
        }

        public ExtendedEntity(int entityId, byte deltaX, byte deltaY, byte deltaZ, byte yaw, byte pitch, boolean onGround)
        {
            super(entityId);
            this.deltaX = deltaX;
            this.deltaY = deltaY;
            this.deltaZ = deltaZ;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.hasRotation = true;
        }

        @Override
        public void read(PacketBuffer data) throws IOException {
            super.read(data);
            this.deltaX = data.readByte();
            this.deltaY = data.readByte();
            this.deltaZ = data.readByte();
            this.yaw = data.readByte();
            this.pitch = data.readByte();
            this.onGround = data.readBoolean();
        }

        @Override
        public void write(PacketBuffer data) throws IOException {
            super.write(data);
            data.writeByte(deltaX);
            data.writeByte(deltaY);
            data.writeByte(deltaZ);
            data.writeByte(yaw);
            data.writeByte(pitch);
            data.writeBoolean(onGround);
        }

        @Override
        public void processPacket(INetHandler iNetHandler) {
            super.accept((PacketHandler) iNetHandler);
        }
    }
}
