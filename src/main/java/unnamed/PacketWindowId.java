/*
 * Carries a single window id, sent and read as one byte, and dispatches itself to a PacketHandler.
 */
package unnamed;

import java.io.IOException;

public class PacketWindowId
  implements Packet
{
  private int windowId;
  
  public PacketWindowId() {}
  
  public PacketWindowId(int windowId)
  {
    this.windowId = windowId;
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    // Only one byte travels, so ids outside byte range cannot come back unchanged.
    windowId = buffer.readByte();
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeByte(windowId);
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  public int getWindowId()
  {
    return windowId;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    handle((PacketHandler) handler);
  }
}
