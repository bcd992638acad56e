/*
 * Carries the contents of one slot in a window: a var-int window id, a short slot index and an
 * item stack that may be null.
 */
package unnamed;

import java.io.IOException;

public class PacketSetSlot2
  implements Packet
{
  private int windowId;
  private int slot;
  private ItemStack stack;
  
  public PacketSetSlot2() {}
  
  public PacketSetSlot2(int windowId, int slot, ItemStack stack)
  {
    this.windowId = windowId;
    this.slot = slot;
    // Stores the result of copy() rather than the caller's object. A null stack stays null.
    this.stack = (stack == null ? null : stack.copy());
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    windowId = buffer.readVarInt();
    // Sent as a short, so only slot values within short range arrive unchanged.
    slot = buffer.readShort();
    stack = buffer.readItemStack();
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeVarInt(windowId);
    buffer.writeShort(slot);
    buffer.writeItemStack(stack);
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  public ItemStack getStack()
  {
    return stack;
  }
  
  public int getWindowId()
  {
    return windowId;
  }
  
  public int getSlot()
  {
    return slot;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    handle((PacketHandler) handler);
  }
}
