/*
 * Carries the settings a client gets on joining: entity id, game type, hardcore flag, dimension,
 * difficulty, player limit, world type and debug-info flag. write folds the hardcore flag into the
 * game type byte and read separates them again. The world type travels as its name, read with a
 * limit of 16 characters, and falls back to the default type when the name is not recognised.
 */
package unnamed;

import java.io.IOException;

public class PacketJoinGame
  implements Packet
{
  private int entityId;
  private boolean hardcore;
  private WorldSettings.GameType gameType;
  private int dimension;
  private Difficulty difficulty;
  private int maxPlayers;
  private WorldType worldType;
  private boolean reducedDebugInfo;
  
  public PacketJoinGame() {}
  
  public PacketJoinGame(int entityId, WorldSettings.GameType gameType, boolean hardcore, int dimension, Difficulty difficulty, int maxPlayers, WorldType worldType, boolean reducedDebugInfo)
  {
    this.entityId = entityId;
    this.dimension = dimension;
    this.difficulty = difficulty;
    this.gameType = gameType;
    this.maxPlayers = maxPlayers;
    this.hardcore = hardcore;
    this.worldType = worldType;
    this.reducedDebugInfo = reducedDebugInfo;
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    entityId = buffer.readInt();
    // bit 3 of the game type byte carries the hardcore flag
    int flags = buffer.readUnsignedByte();
    hardcore = ((flags & 0x8) == 8);
    // Clearing the flag bit leaves the game type id. For example 9 gives hardcore true and id 1.
    flags &= 0xFFFFFFF7;
    gameType = WorldSettings.GameType.getById(flags);
    // Read as a signed byte, unlike the unsigned fields around it, so negative dimension values
    // are kept.
    dimension = buffer.readByte();
    difficulty = Difficulty.getById(buffer.readUnsignedByte());
    // One unsigned byte, so the limit arrives in the range 0 to 255.
    maxPlayers = buffer.readUnsignedByte();
    worldType = WorldType.getByName(buffer.readString(16));
    if (worldType == null) {
      worldType = WorldType.DEFAULT;
    }
    reducedDebugInfo = buffer.readBoolean();
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeInt(entityId);
    // A game type id must not use bit 3 itself, or read would take it for the hardcore flag.
    int flags = gameType.getId();
    if (hardcore) {
      flags |= 0x8;
    }
    buffer.writeByte(flags);
    buffer.writeByte(dimension);
    buffer.writeByte(difficulty.getId());
    buffer.writeByte(maxPlayers);
    // Only names of up to 16 characters pass the read limit on the other side.
    buffer.writeString(worldType.getName());
    buffer.writeBoolean(reducedDebugInfo);
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  public int getEntityId()
  {
    return entityId;
  }
  
  public boolean isHardcore()
  {
    return hardcore;
  }
  
  public WorldSettings.GameType getGameType()
  {
    return gameType;
  }
  
  public int getDimension()
  {
    return dimension;
  }
  
  public Difficulty getDifficulty()
  {
    return difficulty;
  }
  
  public int getMaxPlayers()
  {
    return maxPlayers;
  }
  
  public WorldType getWorldType()
  {
    return worldType;
  }
  
  public boolean isReducedDebugInfo()
  {
    return reducedDebugInfo;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    handle((PacketHandler) handler);
  }
}
