// Stand-in for the game's chunk serialiser: a chunk's 16-block-high sections that hold any block, each as 4096 block ids (id << 4, two bytes each, x fastest, then z, then y), block light and sky light (half a byte a block) and the biomes; blocks are read and written only through the world's getBlockState and setBlockState (a chest that arrives gets its block entity).
package unnamed;

public class ChunkDataUtil {
    private static final int SECTION = 4096;

    public static class Entry {
        public byte[] data;
        public int bitMask;
    }

    public static Entry build(Chunk2 chunk, boolean full, boolean skyLight, int mask) {
        World world = chunk.getWorld();
        int[][] ids = new int[16][];
        Entry entry = new Entry();
        for (int section = 0; section < 16; section++) {
            if ((mask & 1 << section) == 0) {
                continue;
            }
            int[] blocks = new int[SECTION];
            boolean empty = true;
            for (int i = 0; i < SECTION; i++) {
                Block block = world.getBlockState(position(chunk.chunkX, chunk.chunkZ, section, i)).getBlock();
                // Only the block id is shifted in and metadata is dropped, where the game packs id
                // << 4 | meta for each block state.
                blocks[i] = Block.getIdFromBlock(block) << 4;
                empty &= block == Blocks.AIR;
            }
            if (!empty) {
                ids[section] = blocks;
                entry.bitMask |= 1 << section;
            }
        }
        int sections = Integer.bitCount(entry.bitMask);
        entry.data = new byte[sizeFor(sections, skyLight, full)];
        int offset = 0;
        for (int[] blocks : ids) {
            if (blocks != null) {
                for (int id : blocks) {
                    entry.data[offset++] = (byte) id;
                    entry.data[offset++] = (byte) (id >> 8);
                }
            }
        }
        // Full light everywhere: the stand-in computes no light.
        java.util.Arrays.fill(entry.data, offset, offset + sections * SECTION / 2 * (skyLight ? 2 : 1), (byte) 0xFF);
        // A full chunk's last 256 bytes, its biomes, stay 0 here, where the game copies the
        // chunk's biome array into them.
        return entry;
    }

    public static int sizeFor(int sections, boolean skyLight, boolean full) {
        return sections * SECTION * 2 + sections * SECTION / 2 + (skyLight ? sections * SECTION / 2 : 0) + (full ? 256 : 0);
    }

    /**
     * A whole chunk into the world: its sections from the data, air where no section came; only
     * blocks that differ are set.
     */
    public static void fill(World world, int chunkX, int chunkZ, int bitMask, byte[] data) {
        int offset = 0;
        for (int section = 0; section < 16; section++) {
            boolean sent = (bitMask & 1 << section) != 0;
            for (int i = 0; i < SECTION; i++) {
                Block block = Blocks.AIR;
                if (sent) {
                    block = Block.getBlockById(((data[offset] & 255) | (data[offset + 1] & 255) << 8) >> 4);
                    offset += 2;
                }
                BlockPos pos = position(chunkX, chunkZ, section, i);
                if (world.getBlockState(pos).getBlock() != block) {
                    world.setBlockState(pos, block);
                    // A chest arrives with its block entity, as the client's chunk makes it.
                    if (block == Blocks.CHEST && world.getTileEntity(pos) == null) {
                        world.setTileEntity(pos, block, new ChestTileEntity());
                    }
                }
            }
        }
    }

    private static BlockPos position(int chunkX, int chunkZ, int section, int index) {
        return new BlockPos(chunkX * 16 + (index & 15), section * 16 + (index >> 8), chunkZ * 16 + (index >> 4 & 15));
    }
}
