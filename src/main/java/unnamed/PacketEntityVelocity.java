/*
 * Sends an entity's velocity as three fixed-point components. The constructors bound each
 * component and scale it by 8000. read and write move the id as a var-int followed by three
 * shorts. The getters return the scaled integers as they are, with no conversion back.
 */
package unnamed;

import java.io.IOException;

public class PacketEntityVelocity
  implements Packet
{
  public int entityId;
  public int motionX;
  public int motionY;
  public int motionZ;
  
  public PacketEntityVelocity() {}
  
  public PacketEntityVelocity(Entity entity)
  {
    this(entity.getEntityId(), entity.motionX, entity.motionY, entity.motionZ);
  }
  
  public PacketEntityVelocity(int entityId, double velocityX, double velocityY, double velocityZ)
  {
    this.entityId = entityId;
    // clamp each component before storing it in units of 1/8000
    double maxVelocity = 3.9D;
    if (velocityX < -maxVelocity) {
      velocityX = -maxVelocity;
    }
    if (velocityY < -maxVelocity) {
      velocityY = -maxVelocity;
    }
    if (velocityZ < -maxVelocity) {
      velocityZ = -maxVelocity;
    }
    if (velocityX > maxVelocity) {
      velocityX = maxVelocity;
    }
    if (velocityY > maxVelocity) {
      velocityY = maxVelocity;
    }
    if (velocityZ > maxVelocity) {
      velocityZ = maxVelocity;
    }
    // Plus or minus 3.9 scales to plus or minus 31200, which fits in a short, so write keeps it
    // intact. For example 0.25 becomes 2000 and 5.0 is bounded to 31200. The cast truncates toward
    // zero.
    motionX = ((int)(velocityX * 8000.0D));
    motionY = ((int)(velocityY * 8000.0D));
    motionZ = ((int)(velocityZ * 8000.0D));
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    entityId = buffer.readVarInt();
    // The short is widened to int with its sign kept, so negative components stay negative.
    motionX = buffer.readShort();
    motionY = buffer.readShort();
    motionZ = buffer.readShort();
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeVarInt(entityId);
    buffer.writeShort(motionX);
    buffer.writeShort(motionY);
    buffer.writeShort(motionZ);
  }
  
  public void handle(NetHandlerPlayClient handler)
  {
    handler.visit(this);
  }
  
  public int getEntityId()
  {
    return entityId;
  }
  
  public int getMotionX()
  {
    return motionX;
  }
  
  public int getMotionY()
  {
    return motionY;
  }
  
  public int getMotionZ()
  {
    return motionZ;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    // The handler must be a NetHandlerPlayClient, or the cast throws.
    handle((NetHandlerPlayClient) handler);
  }
}
