/*
 * Carries an entity id and an animation type. write sends the id as a var-int and the type as one
 * byte, read restores them in that order, and processing hands the packet to a PacketHandler.
 */
package unnamed;

import java.io.IOException;

public class PacketAnimation
  implements Packet
{
  private int entityId;
  private int animationType;
  
  public PacketAnimation() {}
  
  public PacketAnimation(Entity entity, int animationType)
  {
    entityId = entity.getEntityId();
    this.animationType = animationType;
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    entityId = buffer.readVarInt();
    // Read back unsigned, so the type arrives in the range 0 to 255.
    animationType = buffer.readUnsignedByte();
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeVarInt(entityId);
    buffer.writeByte(animationType);
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  public int getEntityId()
  {
    return entityId;
  }
  
  public int getAnimationType()
  {
    return animationType;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    // The handler must be a PacketHandler, or the cast throws ClassCastException.
    handle((PacketHandler) handler);
  }
}
