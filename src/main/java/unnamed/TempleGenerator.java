/*
 * Picks the chunks that receive a temple and builds the temple for each one. The world is split
 * into square cells of `distance` chunks, and each cell has one candidate chunk chosen by a random
 * generator seeded from the cell. The candidate is accepted only if the biome at its centre is one
 * of spawnBiomes. `Start` then adds a swamp hut, desert pyramid or jungle pyramid based on the
 * same biome check. `isStartInTemple` reports whether a position's structure start begins with a
 * swamp hut.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TempleGenerator extends StructureGenerator {

    private static final List spawnBiomes = Arrays.asList(new Biome[]{Biome.DESERT, Biome.DESERT_HILLS, Biome.JUNGLE, Biome.JUNGLE_HILLS, Biome.SWAMP});
    private List spawnList;
    private int distance;
    private int separation;

    public TempleGenerator() {
        spawnList = Lists.newArrayList();

        distance = 32;
        separation = 8;

        spawnList.add(new Biome.SpawnListEntry(MonsterEntity.class, 1, 1, 1));
    }

    public TempleGenerator(Map opt) {
        this();

        Iterator entry = opt.entrySet().iterator();
        while (entry.hasNext()) {
            Map.Entry<String, String> option = (Map.Entry) entry.next();

            // Only the "distance" key is read, and separation stays 8. Distance must exceed
            // separation, because nextInt(distance - separation) throws when its bound is zero or
            // negative.
            if (option.getKey().equals("distance")) {
                distance = MathHelper.parseIntWithDefault(option.getValue(), distance, separation + 1);
            }
        }
    }

    @Override
    public String getStructureName() {
        return "Temple";
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        int k = x;
        int i1 = z;

        // Shift negative coordinates so the division below rounds towards negative infinity
        if (x < 0) {
            x -= distance - 1;
        }

        if (z < 0) {
            z -= distance - 1;
        }

        int k2 = x;
        int l2 = x;
        // Example with distance 32: x = -1 becomes -32, giving cell -1 instead of the 0 that plain
        // truncation would give.
        k2 = x / distance;
        l2 = z / distance;
        // All chunks in a cell get the same seed, so they compute the same candidate.
        Random random = world.getRandomWithSeed(k2, l2, 14357617);
        k2 *= distance;
        l2 *= distance;
        // With the defaults the offset is 0..23, so candidates in neighbouring cells are at least
        // 9 chunks apart.
        k2 += random.nextInt(distance - separation);
        l2 += random.nextInt(distance - separation);

        if (k != k2 || i1 != l2) {
            return false;
        }

        BiomeProvider biomeprovider = world.getBiomeProvider();
        // This samples the block at the centre of the chunk.
        Biome biome = biomeprovider.getBiome(new BlockPos(k * 16 + 8, 0, i1 * 16 + 8));

        if (biome == null) {
            return false;
        } else {
            Iterator biome1 = spawnBiomes.iterator();
            Biome biomebase;

            // This returns true only if the biome is the same object as one of the entries in
            // spawnBiomes.
            do {
                if (!biome1.hasNext()) {
                    return false;
                }

                biomebase = (Biome) biome1.next();
            } while (biome != biomebase);

            return true;
        }

    }

    @Override
    protected StructureStart getStructureStart(int x, int z) {
        return new Start(world, rand, x, z);
    }

    public boolean isStartInTemple(BlockPos pos) {
        StructureStart structurestart = this.getStructureStart(pos);

        // This is true only for this generator's own Start type when its first piece is a swamp
        // hut.
        if (structurestart != null && (structurestart instanceof Start) && !structurestart.components.isEmpty()) {
            StructureComponent structurecomponent = (StructureComponent) structurestart.components.getFirst();
            return structurecomponent instanceof TemplePieces.SwampHut;
        } else {
            return false;
        }
    }

    public List getSpawnList() {
        return this.spawnList;
    }

    public static class Start extends StructureStart {

        public Start() {}

        public Start(World world, Random random, int i, int j) {
            super(i, j);
            Biome biome = world.getBiome(new BlockPos(i * 16 + 8, 0, j * 16 + 8));

            // A biome outside these cases adds no piece. Each piece is anchored at the chunk's
            // corner block.
            if (biome != Biome.JUNGLE && biome != Biome.JUNGLE_HILLS) {
                if (biome == Biome.SWAMP) {
                    TemplePieces.SwampHut swampHut = new TemplePieces.SwampHut(random, i * 16, j * 16);
                    components.add(swampHut);
                } else if (biome == Biome.DESERT || biome == Biome.DESERT_HILLS) {
                    TemplePieces.DesertPyramid desertPyramid = new TemplePieces.DesertPyramid(random, i * 16, j * 16);
                    components.add(desertPyramid);
                }
            } else {
                TemplePieces.JunglePyramid junglePyramid = new TemplePieces.JunglePyramid(random, i * 16, j * 16);
                components.add(junglePyramid);
            }

            // This runs after the piece is added, so the bounding box covers it.
            updateBoundingBox();
        }
    }
}
