/*
 * Carries one text-component reason across the connection. read fills the reason from a
 * PacketBuffer and write puts it back the same way, so both sides must agree on that single field.
 * processPacket casts the generic handler and goes through handle, which passes the packet to the
 * ExtendedMessageHandler overload for it.
 */
package unnamed;

import java.io.IOException;

public class DisconnectPacket implements Packet
{
    private ITextComponent reason;

    /**
     * Leaves reason null until read runs, so getReason and write only have a value after read or
     * the one-argument constructor.
     */
    public DisconnectPacket()
    {
    }

    public DisconnectPacket(ITextComponent reasonIn)
    {
        this.reason = reasonIn;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.reason = buf.readTextComponent();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeTextComponent(this.reason);
    }

    /**
     * Passes this Packet on to the NetHandler for processing.
     */
    public void handle(ExtendedMessageHandler handler)
    {
        handler.handle(this);
    }

    public ITextComponent getReason()
    {
        return this.reason;
    }

    @Override
    public void processPacket(INetHandler handler) {
        // A handler that is not an ExtendedMessageHandler makes this cast throw
        // ClassCastException.
        handle((ExtendedMessageHandler) handler);
    }
}
