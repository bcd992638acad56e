// Stand-in for the game's chunk loader of one dimension's folder: a chunk's blocks (16 sections of 16x16x16 block ids and metadata), entities and block entities in the game's chunk NBT layout, through RegionFileCache.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkSaveHandler implements ChunkLoader {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File directory;

    public ChunkSaveHandler(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return this.directory;
    }

    /**
     * Sets each block of the chunk that differs from the saved one, then its block entities. A chunk
     * the save does not have, or cannot read (reported), stays as it is.
     */
    @Override
    public boolean loadChunk(World world, int chunkX, int chunkZ) {
        NBTTagCompound level;
        try (DataInputStream input = RegionFileCache.getChunkInputStream(this.directory, chunkX, chunkZ)) {
            if (input == null) {
                return false;
            }
            level = CompressedStreamTools.read(input, NbtSizeTracker.INFINITE).getCompoundTag("Level");
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Couldn't load chunk {} {} from {}", chunkX, chunkZ, this.directory, e);
            return false;
        }
        if (level.getInteger("xPos") != chunkX || level.getInteger("zPos") != chunkZ) {
            LOGGER.error("Chunk file at {} {} is in the wrong location ({} {})", chunkX, chunkZ, level.getInteger("xPos"), level.getInteger("zPos"));
            return false;
        }
        byte[][] ids = new byte[16][];
        byte[][] metas = new byte[16][];
        NBTTagList sections = level.getTagList("Sections", 10);
        for (int i = 0; i < sections.tagCount(); i++) {
            NBTTagCompound section = sections.getCompoundTagAt(i);
            int y = section.getByte("Y");
            if (y >= 0 && y < 16 && section.getByteArray("Blocks").length == 4096 && section.getByteArray("Data").length == 2048) {
                ids[y] = section.getByteArray("Blocks");
                metas[y] = section.getByteArray("Data");
            }
        }
        for (int index = 0; index < 65536; index++) {
            int section = index >> 12;
            int i = index & 4095;
            BlockPos pos = new BlockPos(chunkX * 16 + (i & 15), index >> 8, chunkZ * 16 + (i >> 4 & 15));
            IBlockState state = Blocks.AIR;
            if (ids[section] != null) {
                int meta = metas[section][i >> 1] >> ((i & 1) * 4) & 15;
                // Ids come from Blocks alone, 0 to 255, with no Add array for higher ids as the
                // game's anvil loader reads.
                state = Block.getBlockById(ids[section][i] & 255).getStateFromMeta(meta);
            }
            IBlockState current = world.getBlockState(pos);
            if (current.getBlock() != state.getBlock() || current.getBlock().getMetaFromState(current) != state.getBlock().getMetaFromState(state)) {
                // Flag 2: the neighbours hear nothing of a chunk being read.
                world.setBlockState(pos, state, 2);
            }
        }
        NBTTagList tileEntities = level.getTagList("TileEntities", 10);
        for (int i = 0; i < tileEntities.tagCount(); i++) {
            NBTTagCompound tag = tileEntities.getCompoundTagAt(i);
            BlockPos pos = new BlockPos(tag.getInteger("x"), tag.getInteger("y"), tag.getInteger("z"));
            TileEntity existing = world.getTileEntity(pos);
            if (existing != null) {
                existing.readFromNBT(tag);
            } else {
                TileEntity tileEntity = TileEntity.createAndLoadEntity(tag);
                if (tileEntity != null) {
                    world.setTileEntity(pos, world.getBlockState(pos).getBlock(), tileEntity);
                }
            }
        }
        // The entities are not read back: the stand-in's start puts its own mobs in the world again.
        return true;
    }

    /**
     * Writes the chunk's blocks as the world holds them, its block entities, and its entities
     * other than players (the game keeps players out of chunks).
     */
    @Override
    public void saveChunk(World world, int chunkX, int chunkZ) throws IOException {
        NBTTagCompound level = new NBTTagCompound();
        level.setInteger("xPos", chunkX);
        level.setInteger("zPos", chunkZ);
        level.setLong("LastUpdate", world.getWorldInfo().getWorldTotalTime());
        // Always marked populated, where the game writes its chunk's own flag; no light arrays,
        // height map or biomes are written either, unlike the game's loader.
        level.setBoolean("TerrainPopulated", true);
        NBTTagList sections = new NBTTagList();
        for (int y = 0; y < 16; y++) {
            byte[] ids = new byte[4096];
            byte[] metas = new byte[2048];
            boolean empty = true;
            for (int i = 0; i < 4096; i++) {
                IBlockState state = world.getBlockState(new BlockPos(chunkX * 16 + (i & 15), y * 16 + (i >> 8), chunkZ * 16 + (i >> 4 & 15)));
                Block block = state.getBlock();
                int id = Block.getIdFromBlock(block);
                if (block.getMaterial() != Material.AIR) {
                    empty = false;
                }
                // Only the low 8 bits of the id are kept and no Add array is written, so ids above
                // 255 do not survive a save, unlike in the game.
                ids[i] = (byte) id;
                metas[i >> 1] |= (block.getMetaFromState(state) & 15) << ((i & 1) * 4);
            }
            if (!empty) {
                NBTTagCompound section = new NBTTagCompound();
                section.setByte("Y", (byte) y);
                section.setByteArray("Blocks", ids);
                section.setByteArray("Data", metas);
                sections.appendTag(section);
            }
        }
        level.setTag("Sections", sections);
        NBTTagList tileEntities = new NBTTagList();
        for (TileEntity tileEntity : world.loadedTileEntityList) {
            if (tileEntity.pos.getX() >> 4 == chunkX && tileEntity.pos.getZ() >> 4 == chunkZ) {
                try {
                    NBTTagCompound tag = tileEntity.writeWithId();
                    CompressedStreamTools.write(tag, new DataOutputStream(java.io.OutputStream.nullOutputStream()));
                    tileEntities.appendTag(tag);
                } catch (IOException | RuntimeException e) {
                    LOGGER.error("Skipping block entity {} at {} {} {}: {}", tileEntity.getClass().getSimpleName(), tileEntity.pos.getX(), tileEntity.pos.getY(), tileEntity.pos.getZ(), e.getMessage());
                }
            }
        }
        level.setTag("TileEntities", tileEntities);
        NBTTagList entities = new NBTTagList();
        for (Entity entity : world.loadedEntityList) {
            if (!(entity instanceof EntityPlayer) && MathHelper.floor(entity.posX) >> 4 == chunkX && MathHelper.floor(entity.posZ) >> 4 == chunkZ) {
                NBTTagCompound tag = new NBTTagCompound();
                try {
                    entity.writeToNBT(tag);
                    // The id is the Java class's simple name, where the game writes the entity's
                    // registered name.
                    tag.setString("id", entity.getClass().getSimpleName());
                    CompressedStreamTools.write(tag, new DataOutputStream(java.io.OutputStream.nullOutputStream()));
                    entities.appendTag(tag);
                } catch (IOException | RuntimeException e) {
                    LOGGER.error("Skipping entity {} at {} {} {}: {}", entity.getClass().getSimpleName(), entity.posX, entity.posY, entity.posZ, e.getMessage());
                }
            }
        }
        level.setTag("Entities", entities);
        NBTTagCompound root = new NBTTagCompound();
        root.setTag("Level", level);
        try (DataOutputStream output = RegionFileCache.getChunkOutputStream(this.directory, chunkX, chunkZ)) {
            CompressedStreamTools.write(root, output);
        }
    }
}
