/*
 * Carries an entity id and a snapshot of its attributes, each with a name, base value and
 * modifiers. The constructor copies these from AttributeInstance objects, write serialises them,
 * read rebuilds them on the receiving side, and processPacket hands the packet to a PacketHandler
 * visitor.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class UpdateAttributesPacket implements Packet
{
    private int entityId;
    /**
     * Holds AttributeSnapshot objects, filled by either the second constructor or read.
     */
    private final List attributes = Lists.newArrayList();

    public UpdateAttributesPacket()
    {
    }

    public UpdateAttributesPacket(int entityId, Collection attributes)
    {
        this.entityId = entityId;
        Iterator iterator = attributes.iterator();

        while (iterator.hasNext())
        {
            AttributeInstance attributeinstance = (AttributeInstance)iterator.next();
            // Only the attribute's name, base value and modifiers are captured.
            this.attributes.add(new UpdateAttributesPacket.AttributeSnapshot(attributeinstance.getAttribute().getName(), attributeinstance.getBaseValue(), attributeinstance.getModifiers()));
        }
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer data) throws IOException
    {
        this.entityId = data.readVarInt();
        // Reads fields in exactly the order write emits them; attribute names are read with a
        // 64-character limit.
        int i = data.readInt();

        for (int j = 0; j < i; ++j)
        {
            String s = data.readString(64);
            double d0 = data.readDouble();
            List list = Lists.newArrayList();
            int k = data.readVarInt();

            for (int l = 0; l < k; ++l)
            {
                UUID uuid = data.readUuid();
                // Modifier names are never sent, so received modifiers carry a fixed placeholder
                // name; only id, amount and operation survive.
                list.add(new AttributeModifier(uuid, "Unknown synced attribute modifier", data.readDouble(), data.readByte()));
            }

            this.attributes.add(new UpdateAttributesPacket.AttributeSnapshot(s, d0, list));
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer data) throws IOException
    {
        // Layout: varint entity id, int attribute count, then per attribute a string name, double
        // base value and varint modifier count, then per modifier a UUID, double amount and
        // operation byte.
        data.writeVarInt(this.entityId);
        data.writeInt(this.attributes.size());
        Iterator iterator = this.attributes.iterator();

        while (iterator.hasNext())
        {
            UpdateAttributesPacket.AttributeSnapshot snapshot = (UpdateAttributesPacket.AttributeSnapshot)iterator.next();
            data.writeString(snapshot.getName());
            data.writeDouble(snapshot.getBaseValue());
            data.writeVarInt(snapshot.getModifiers().size());
            Iterator iterator1 = snapshot.getModifiers().iterator();

            while (iterator1.hasNext())
            {
                AttributeModifier sharedmonsterattributemodifier = (AttributeModifier)iterator1.next();
                data.writeUuid(sharedmonsterattributemodifier.getId());
                data.writeDouble(sharedmonsterattributemodifier.getAmount());
                data.writeByte(sharedmonsterattributemodifier.getOperation());
            }
        }
    }

    public void accept(PacketHandler handler)
    {
        handler.visit(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public List getAttributes()
    {
        return this.attributes;
    }

    @Override
    public void processPacket(INetHandler handler)
    {
        // The cast requires the handler to be a PacketHandler; any other INetHandler fails with
        // ClassCastException.
        this.accept((PacketHandler)handler);
    }

    /**
     * Value holder for one attribute; the modifiers collection is stored as given, not copied.
     */
    public class AttributeSnapshot
    {
        private final String name;
        private final double baseValue;
        private final Collection modifiers;

        public AttributeSnapshot(String name, double baseValue, Collection modifiers)
        {
            this.name = name;
            this.baseValue = baseValue;
            this.modifiers = modifiers;
        }

        public String getName()
        {
            return this.name;
        }

        public double getBaseValue()
        {
            return this.baseValue;
        }

        public Collection getModifiers()
        {
            return this.modifiers;
        }
    }
}
