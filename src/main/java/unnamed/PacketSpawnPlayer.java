/*
 * Describes a player to spawn: entity id, profile UUID, fixed-point position, packed yaw and
 * pitch, held item id and entity data. Sending and receiving hold the data differently. The player
 * constructor keeps the player's data list, which write serialises, while read decodes the entries
 * into a list. getWatchedData returns the decoded list, or fetches all entries from the data list
 * once and caches them.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class PacketSpawnPlayer
  implements Packet
{
  private int entityId;
  private UUID uuid;
  private int x;
  private int y;
  private int z;
  private byte yaw;
  private byte pitch;
  private int currentItem;
  private EntityDataList dataManager;
  private List watchedData;
  
  public PacketSpawnPlayer() {}
  
  public PacketSpawnPlayer(EntityPlayer player)
  {
    entityId = player.getEntityId();
    uuid = player.getGameProfile().getId();
    // positions as fixed-point values scaled by 32, angles packed into a byte
    x = MathHelper.floorDouble(player.posX * 32.0D);
    y = MathHelper.floorDouble(player.posY * 32.0D);
    z = MathHelper.floorDouble(player.posZ * 32.0D);
    // A yaw of 90 packs to 64, while 270 gives 192, which wraps to -64 in the byte cast.
    yaw = ((byte)(int)(player.rotationYaw * 256.0F / 360.0F));
    pitch = ((byte)(int)(player.rotationPitch * 256.0F / 360.0F));
    ItemStack heldItem = player.inventory.getCurrentItem();
    // An empty hand is sent as item id 0.
    currentItem = (heldItem == null ? 0 : Item.getId(heldItem.getItem()));
    dataManager = player.getDataList();
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    entityId = buffer.readVarInt();
    uuid = buffer.readUuid();
    x = buffer.readInt();
    y = buffer.readInt();
    z = buffer.readInt();
    yaw = buffer.readByte();
    pitch = buffer.readByte();
    currentItem = buffer.readShort();
    this.watchedData = EntityDataList.readEntries(buffer);
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeVarInt(entityId);
    buffer.writeUuid(uuid);
    buffer.writeInt(x);
    buffer.writeInt(y);
    buffer.writeInt(z);
    buffer.writeByte(yaw);
    buffer.writeByte(pitch);
    buffer.writeShort(currentItem);
    // Needs dataManager, which only the player constructor sets. A packet filled by read has none.
    dataManager.writeTo(buffer);
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  public List getWatchedData()
  {
    // Caches the entries on first call, so later changes to the data list are not seen here.
    if (watchedData == null) {
      watchedData = dataManager.getAllEntries();
    }
    return watchedData;
  }
  
  public int getEntityId()
  {
    return entityId;
  }
  
  public UUID getUuid()
  {
    return uuid;
  }
  
  public int getX()
  {
    return x;
  }
  
  public int getY()
  {
    return y;
  }
  
  public int getZ()
  {
    return z;
  }
  
  public byte getYaw()
  {
    return yaw;
  }
  
  public byte getPitch()
  {
    return pitch;
  }
  
  public int getCurrentItem()
  {
    return currentItem;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    handle((PacketHandler) handler);
  }
}
