/*
 * Carries a single slot index, sent as a var-int, and passes itself to a PacketHandler when
 * processed.
 */
package unnamed;

import java.io.IOException;

public class PacketHeldItem
  implements Packet
{
  private int slot;
  
  public PacketHeldItem() {}
  
  public PacketHeldItem(int slot)
  {
    this.slot = slot;
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    slot = buffer.readVarInt();
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeVarInt(slot);
  }
  
  public int getSlot()
  {
    return slot;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    // A non-PacketHandler handler makes the cast throw ClassCastException.
    handle((PacketHandler) handler);
  }
}
