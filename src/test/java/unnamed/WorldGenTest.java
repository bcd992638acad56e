/*
 * Exercises world generation at two levels. Some tests set the seed, dimension and preset system
 * properties and call loadWorld on the shared game, then compare the integrated server's world
 * with the client's copy. backToTheFlatWorld clears those properties and reloads after every test,
 * so each test starts from the default world. Other tests build worlds directly with new World or
 * Minecraft2.createWorld and read blocks, biomes and structures from them with no client involved.
 * column, count and countAround turn regions into strings or counts, and find and firstStart
 * search outward from the origin, failing with an AssertionError when the search runs out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * World generation: the world's chunks come from its dimension's generator, with the biomes of
 * the seed's layers.
 */
public class WorldGenTest {
    @BeforeClass
    public static void bootstrap() throws Exception {
        TestGame.start();
    }

    @After
    public void backToTheFlatWorld() throws Exception {
        // All three properties are cleared even when a test set only one, then the world is
        // reloaded.
        System.clearProperty("seed");
        System.clearProperty("dimension");
        System.clearProperty("preset");
        TestGame.start().loadWorld();
    }

    private static String column(World world, int x, int z) {
        StringBuilder blocks = new StringBuilder();
        // Block ids for y 0 to 127 joined by commas, so two columns compare as one string; y 128
        // and above are left out.
        for (int y = 0; y < 128; y++) {
            blocks.append(Block.getIdFromBlock(world.getBlockState(new BlockPos(x, y, z)).getBlock())).append(',');
        }
        return blocks.toString();
    }

    private static int count(World world, Block block, int chunkX, int chunkZ) {
        int found = 0;
        // A whole 16 by 16 chunk column from y 0 to 255: chunk 1 covers blocks 16 to 31, chunk -1
        // blocks -16 to -1.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    if (world.getBlockState(new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z)).getBlock() == block) {
                        found++;
                    }
                }
            }
        }
        return found;
    }

    @Test
    public void startedWithASeedThePlayerStandsOnGeneratedGround() throws Exception {
        Minecraft2 game = TestGame.start();
        // A seed passed as a string property, which loadWorld reads when it builds the world.
        System.setProperty("seed", "1");
        // As the build's start passes it when none is given.
        System.setProperty("preset", "");
        game.loadWorld();
        World server = game.getIntegratedServer().world;
        // A seed with an empty preset gives the random generator, not the flat one.
        assertTrue(server.chunkGenerator instanceof RandomChunkGenerator);
        // The client's world has the server's blocks, sent in its chunks.
        World world = Minecraft2.world;
        // The same ids at x 5, z 7 on both sides show the chunk reached the client intact.
        assertEquals(column(server, 5, 7), column(world, 5, 7));
        BlockPos feet = new BlockPos(Minecraft2.player.posX, Minecraft2.player.posY, Minecraft2.player.posZ);
        assertTrue(world.isAirBlock(feet));
        assertTrue(world.getBlockState(feet.down()).getBlock().getMaterial().blocksMovement());
        // More than 1000 of the chunk's 65536 positions are stone.
        assertTrue(count(world, Blocks.STONE, 0, 0) > 1000);
        assertEquals(Blocks.BEDROCK, world.getBlockState(new BlockPos(3, 0, 3)).getBlock());
        // Forty ticks for the player to settle before onGround is checked.
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertTrue(Minecraft2.player.onGround);
        game.gameSettings.showDebugInfo = true;
        assertTrue(game.debugLine().contains("Biome: " + server.getBiome(feet).biomeName));
        // Ocean unless the player already stands in ocean, then plains, so the biome sought always
        // differs from the current one.
        Biome other = server.getBiome(feet) == Biome.OCEAN ? Biome.PLAINS : Biome.OCEAN;
        BlockPos away = find(server.getBiomeProvider(), other);
        // Moved without ticking; the debug line reads the new position at once.
        Minecraft2.player.setPosition(away.getX() + 0.5D, 100.0D, away.getZ() + 0.5D);
        assertTrue(game.debugLine().contains("Biome: " + other.biomeName));
    }

    @Test
    public void theSameSeedGivesTheSameBlocksAndAnotherSeedOthers() {
        World first = new World(42L, new WorldProvider());
        World again = new World(42L, new WorldProvider());
        World other = new World(43L, new WorldProvider());
        // Two worlds with seed 42 must agree block for block in the column at x 100, z -37, and
        // seed 43 must differ somewhere in it.
        assertEquals(column(first, 100, -37), column(again, 100, -37));
        assertNotEquals(column(first, 100, -37), column(other, 100, -37));
    }

    @Test
    public void theNetherHasNetherrackAndLavaAndTheEndEndStone() {
        World nether = new World(7L, new NetherWorldProvider());
        assertTrue(nether.chunkGenerator instanceof NetherChunkProvider);
        assertTrue(count(nether, Blocks.NETHERRACK, 0, 0) > 1000);
        // Lava is counted over two chunks, since one chunk may hold none.
        assertTrue(count(nether, Blocks.LAVA, 0, 0) + count(nether, Blocks.LAVA, 1, 1) > 0);
        assertEquals(Biome.HELL, nether.getBiome(new BlockPos(5, 40, 5)));
        World end = new World(7L, new EndWorldProvider());
        assertTrue(end.chunkGenerator instanceof RandomLevelSource);
        assertTrue(count(end, Blocks.END_STONE, 0, 0) > 100);
        // Chunk 40 covers blocks 640 to 655 on both axes; the End has no end stone that far out.
        assertEquals(0, count(end, Blocks.END_STONE, 40, 40));
    }

    @Test
    public void biomesComeFromTheLayersOfTheSeed() {
        BiomeProvider biomes = new BiomeProvider(42L);
        BiomeProvider same = new BiomeProvider(42L);
        java.util.Set<Biome> seen = new java.util.HashSet<Biome>();
        // Steps of 97 and 89 over -2000 to 1999 give 42 by 45, so 1890 points.
        for (int x = -2000; x < 2000; x += 97) {
            for (int z = -2000; z < 2000; z += 89) {
                Biome biome = biomes.getBiome(new BlockPos(x, 64, z));
                assertEquals(biome, same.getBiome(new BlockPos(x, 64, z)));
                seen.add(biome);
            }
        }
        assertTrue(seen.contains(Biome.OCEAN));
        // More than four distinct biomes across the grid.
        assertTrue(seen.size() > 4);
    }

    @Test
    public void aChunkIsPopulatedOnceItsNeighboursExist() {
        World world = new World(1L, new WorldProvider());
        // Radius 1 around block 8, 8 loads chunks -1 to 1 on both axes. The asserts pin the rule:
        // -1,-1 is populated with 0,-1, -1,0 and 0,0 loaded, while 1,0 is not, with no chunk at x
        // 2.
        world.provideChunksAround(8.0D, 8.0D, 1);
        assertTrue(world.getChunkFromChunkCoords(0, 0).isTerrainPopulated);
        assertTrue(world.getChunkFromChunkCoords(-1, -1).isTerrainPopulated);
        assertFalse(world.getChunkFromChunkCoords(1, 0).isTerrainPopulated);
        assertFalse(world.isChunkLoaded(2, 2));
        // Above the world the answer is air, and below it a set is refused with false.
        assertEquals(Blocks.AIR, world.getBlockState(new BlockPos(0, 300, 0)));
        assertFalse(world.setBlockState(new BlockPos(0, -1, 0), Blocks.STONE));
    }

    /**
     * A block position of the biome in the seed's world, searched on a grid around the origin.
     */
    private static BlockPos find(BiomeProvider biomes, Biome wanted) {
        // Squares grow by 64 up to 5952 and are scanned on a 64-block grid. A point counts only if
        // the point 24 blocks further on x and z has the same biome, so a lone column at a border
        // is not taken.
        for (int r = 0; r < 6000; r += 64) {
            for (int x = -r; x <= r; x += 64) {
                for (int z = -r; z <= r; z += 64) {
                    if (biomes.getBiome(new BlockPos(x, 64, z)) == wanted && biomes.getBiome(new BlockPos(x + 24, 64, z + 24)) == wanted) {
                        return new BlockPos(x, 64, z);
                    }
                }
            }
        }
        throw new AssertionError("no " + wanted.biomeName + " found");
    }

    @Test
    public void theBiomeClassesBuildTheirSurfaceAndTheDecoratorPlantsTrees() {
        assertTrue(Biome.getBiome(37) instanceof MesaBiome);
        assertTrue(Biome.getBiome(6) instanceof SwampBiome);
        assertEquals("Mesa (Bryce)", Biome.getBiome(165).biomeName);
        World world = new World(1L, new WorldProvider());
        BlockPos mesa = find(world.getBiomeProvider(), Biome.MESA);
        // x >> 4 turns a block coordinate into its chunk: block 100 is in chunk 6, block -1 in
        // chunk -1.
        assertTrue(count(world, Blocks.STAINED_HARDENED_CLAY, mesa.getX() >> 4, mesa.getZ() >> 4) + count(world, Blocks.HARDENED_CLAY, mesa.getX() >> 4, mesa.getZ() >> 4) > 100);
        BlockPos forest = find(world.getBiomeProvider(), Biome.FOREST);
        // Radius 2, so the 3 by 3 chunks counted below have their neighbours loaded and are
        // populated.
        world.provideChunksAround(forest.getX(), forest.getZ(), 2);
        int logs = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                logs += count(world, Blocks.LOG, (forest.getX() >> 4) + dx, (forest.getZ() >> 4) + dz);
            }
        }
        assertTrue(logs > 0);
    }

    /**
     * The first structure the generator starts in the chunks around the origin.
     */
    private static StructureStart firstStart(StructureGenerator generator, World world) {
        // x and z go to generate in steps of 16 over growing squares up to 384.
        for (int r = 0; r < 400; r += 16) {
            for (int x = -r; x <= r; x += 16) {
                for (int z = -r; z <= r; z += 16) {
                    generator.generate(world.chunkGenerator, world, x, z, null);
                    // structureMap holds every start recorded by the calls so far, null values
                    // among them, so the first non-null one is returned whichever call made it.
                    for (StructureStart start : generator.structureMap.values()) {
                        if (start != null) {
                            return start;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no " + generator.getStructureName() + " found");
    }

    @Test
    public void aMonumentsPiecesArePlacedAndReadBackFromNbt() {
        World world = new World(1L, new WorldProvider());
        StructureStart start = firstStart(new MonumentStructure(), world);
        // The first component of the start is the monument's main piece.
        StructureComponent monument = (StructureComponent) start.components.getFirst();
        NBTTagCompound tag = monument.writeToNBT();
        // The id written for the piece; the reader looks it up to rebuild the class.
        assertEquals("OMB", tag.getString("id"));
        StructureComponent read = MapGenStructureIO.getStructureComponent(tag, world);
        assertEquals(MonumentPieces.MonumentStart.class, read.getClass());
        assertEquals(java.util.Arrays.toString(monument.getBoundingBox().toIntArray()), java.util.Arrays.toString(read.getBoundingBox().toIntArray()));
        // An unknown id gives null rather than an exception.
        tag.setString("id", "Nothing");
        assertEquals(null, MapGenStructureIO.getStructureComponent(tag, world));
        BlockPos centre = monument.getBoundingBox().getCenter();
        // Generates only inside a 16-block square around the centre, from y 1 to 255.
        start.generateStructure(world, new java.util.Random(1L), new BoundingBox(centre.getX() - 8, 1, centre.getZ() - 8, centre.getX() + 7, 255, centre.getZ() + 7));
        assertTrue(count(world, Blocks.PRISMARINE, centre.getX() >> 4, centre.getZ() >> 4) > 50);
    }

    @Test
    public void aFortressStandsWhereFortressGeneratorPlacesIt() {
        World nether = new World(7L, new NetherWorldProvider());
        StructureStart start = firstStart(new FortressGenerator(), nether);
        BoundingBox box = start.getBoundingBox();
        // Chunks are provided around a point 8 blocks inside the fortress's corner, and that
        // point's chunk must hold over 50 nether bricks.
        nether.provideChunksAround(box.minX + 8, box.minZ + 8, 2);
        assertTrue(count(nether, Blocks.NETHER_BRICK, (box.minX + 8) >> 4, (box.minZ + 8) >> 4) > 50);
    }

    private static int countAround(World world, Block block, BlockPos pos) {
        int found = 0;
        // Sums over the 3 by 3 chunks around pos's chunk, 48 by 48 blocks in all.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                found += count(world, block, (pos.getX() >> 4) + dx, (pos.getZ() >> 4) + dz);
            }
        }
        return found;
    }

    @Test
    public void taigasGrowSprucesRoofedForestsCanopyTreesAndTheEndHasSpikes() {
        World world = new World(1L, new WorldProvider());
        BlockPos taiga = find(world.getBiomeProvider(), Biome.TAIGA);
        world.provideChunksAround(taiga.getX(), taiga.getZ(), 2);
        assertTrue(countAround(world, Blocks.LOG, taiga) > 0);
        BlockPos roofed = find(world.getBiomeProvider(), Biome.ROOFED_FOREST);
        world.provideChunksAround(roofed.getX(), roofed.getZ(), 2);
        assertTrue(countAround(world, Blocks.LOG2, roofed) > 0);
        // Layers of bedrock, two dirt and grass put grass at y 3, so the tree is planted at y 4
        // just above it.
        World flat = Minecraft2.createWorld("1", "overworld", "3;1*bedrock,2*dirt,grass;1");
        // Seeded with 5, so the tree has the same shape on every run.
        assertTrue(new BigTreeFeature(false).generate(flat, new java.util.Random(5L), new BlockPos(0, 4, 0)));
        assertTrue(countAround(flat, Blocks.LOG, new BlockPos(0, 4, 0)) > 0);
        assertTrue(countAround(flat, Blocks.LEAVES, new BlockPos(0, 4, 0)) > 0);
        World end = new World(3L, new EndWorldProvider());
        end.provideChunksAround(0.0D, 0.0D, 3);
        int obsidian = 0;
        // Chunks -3 to 2 on both axes, 36 in all.
        for (int x = -3; x < 3; x++) {
            for (int z = -3; z < 3; z++) {
                obsidian += count(end, Blocks.OBSIDIAN, x, z);
            }
        }
        assertTrue(obsidian > 0);
    }

    @Test
    public void aSprucesLeavesFillItsCrownRoundTheTrunk() {
        World flat = Minecraft2.createWorld("1", "overworld", "3;1*bedrock,2*dirt,grass;1");
        BlockPos pos = new BlockPos(0, 4, 0);
        assertTrue(new SpruceTreeFeature(false).generate(flat, new java.util.Random(5L), pos));
        assertTrue(countAround(flat, Blocks.LEAVES, pos) > 20);
        // Climbs the trunk from y 4; the first block that is not a log must be leaves at y 8 or
        // higher, so the trunk is at least four logs tall and capped.
        while (flat.getBlockState(pos).getBlock() == Blocks.LOG) {
            pos = pos.up();
        }
        assertTrue(pos.getY() >= 8);
        assertEquals(Blocks.LEAVES, flat.getBlockState(pos).getBlock());
    }

    @Test
    public void aJungleGrowsItsTreesWithVinesAndAVineNeedsAWall() {
        World world = new World(1L, new WorldProvider());
        BlockPos jungle = find(world.getBiomeProvider(), Biome.JUNGLE);
        assertTrue(world.getBiome(jungle) instanceof JungleBiome);
        world.provideChunksAround(jungle.getX(), jungle.getZ(), 2);
        assertTrue(countAround(world, Blocks.LOG, jungle) > 100);
        assertTrue(countAround(world, Blocks.VINE, jungle) > 0);
        World flat = Minecraft2.createWorld("1", "overworld", "3;1*bedrock,2*dirt,grass;1");
        new VineFeature().generate(flat, new java.util.Random(5L), new BlockPos(0, 4, 0));
        // With nothing solid beside the column, no vine is placed in the 3 by 3 chunks.
        assertEquals(0, countAround(flat, Blocks.VINE, new BlockPos(0, 4, 0)));
        // A log at x 1, y 6 gives the spot at x 0 a wall on its east side.
        flat.setBlockState(new BlockPos(1, 6, 0), Blocks.LOG.getDefaultState());
        new VineFeature().generate(flat, new java.util.Random(5L), new BlockPos(0, 4, 0));
        assertEquals(Blocks.VINE, flat.getBlockState(new BlockPos(0, 6, 0)).getBlock());
        assertTrue((Boolean) flat.getBlockState(new BlockPos(0, 6, 0)).getValue(VineBlock.EAST_PROPERTY));
    }

    @Test
    public void aFlatWorldHasThePresetsLayersAndABadPresetTheDefaultOnes() {
        World flat = Minecraft2.createWorld("1", "overworld", "3;2*stone,sand;2");
        assertEquals(Blocks.STONE, flat.getBlockState(new BlockPos(5, 1, -9)).getBlock());
        assertEquals(Blocks.SAND, flat.getBlockState(new BlockPos(5, 2, -9)).getBlock());
        assertTrue(flat.isAirBlock(new BlockPos(5, 3, -9)));
        assertEquals(Biome.DESERT, flat.getBiome(new BlockPos(5, 3, -9)));
        // An unknown block name in the preset falls back to the default layers: bedrock at y 0 and
        // grass at y 3.
        World fallback = Minecraft2.createWorld("1", "overworld", "3;5*nothing;1");
        assertEquals(Blocks.BEDROCK, fallback.getBlockState(new BlockPos(0, 0, 0)).getBlock());
        assertEquals(Blocks.GRASS, fallback.getBlockState(new BlockPos(0, 3, 0)).getBlock());
    }

    @Test
    public void aVillageWithItsHousesIsValidAndKeepsThatInNbt() {
        World world = new World(1L, new WorldProvider());
        StructureStart village = firstStart(new VillageGenerator(), world);
        assertTrue(village.isValid());
        NBTTagCompound tag = new NBTTagCompound();
        village.writeToNbt(tag);
        StructureStart read = new VillageGenerator.VillageStart();
        // A fresh start is invalid until it reads the tag, so validity travels in the NBT.
        assertFalse(read.isValid());
        read.readFromNbt(tag);
        assertTrue(read.isValid());
    }

    /**
     * The join packet the server sent the client's player.
     */
    private static PacketJoinGame joinPacket(Minecraft2 game) {
        // Returns the first join packet in the list of packets the server's player connection
        // recorded as sent.
        for (Packet packet : game.getIntegratedServer().getPlayer("Player").connection.netManager.sentPackets) {
            if (packet instanceof PacketJoinGame) {
                return (PacketJoinGame) packet;
            }
        }
        throw new AssertionError("no join packet");
    }

    @Test
    public void startedWithAPresetTheServersWorldIsFlatOfItsLayersAndTheJoinSaysSo() throws Exception {
        Minecraft2 game = TestGame.start();
        System.setProperty("seed", "1");
        System.setProperty("preset", "3;2*stone,sand;2");
        game.loadWorld();
        World server = game.getIntegratedServer().world;
        // Two stone then sand puts sand at y 2, on the server and on the client alike.
        assertEquals(Blocks.SAND, server.getBlockState(new BlockPos(0, 2, 0)).getBlock());
        assertEquals(Blocks.SAND, Minecraft2.world.getBlockState(new BlockPos(0, 2, 0)).getBlock());
        assertEquals(WorldType.FLAT, joinPacket(game).getWorldType());
        assertEquals(0, joinPacket(game).getDimension());
        // Generated in the Nether: its type and dimension.
        System.clearProperty("preset");
        // The preset is cleared so the Nether run is not flat.
        System.setProperty("dimension", "nether");
        game.loadWorld();
        assertEquals(WorldType.DEFAULT, joinPacket(game).getWorldType());
        assertEquals(-1, joinPacket(game).getDimension());
    }

    @Test
    public void anOceanMonumentIsBuiltWithItsGoldCoreWhereThePlayerGoes() throws Exception {
        Minecraft2 game = TestGame.start();
        System.setProperty("seed", "hello");
        game.loadWorld();
        Minecraft2.player.setPosition(1230.5D, 75.0D, -1876.5D);
        // Two ticks for the server to generate around the new position and send the chunk.
        game.runTick();
        game.runTick();
        BlockPos core = new BlockPos(1230, 43, -1877);
        assertEquals(Blocks.GOLD_BLOCK, game.getIntegratedServer().world.getBlockState(core).getBlock());
        assertEquals(Blocks.GOLD_BLOCK, Minecraft2.world.getBlockState(core).getBlock());
    }

    @Test
    public void noPlantStandsOnAirAroundTheSpawnOfAGeneratedWorld() throws Exception {
        Minecraft2 game = TestGame.start();
        System.setProperty("seed", "1");
        game.loadWorld();
        World world = Minecraft2.world;
        int plants = 0;
        // 96 by 96 columns around the origin, from y 1 up; every plant must have a non-air block
        // beneath it.
        for (int x = -48; x < 48; x++) {
            for (int z = -48; z < 48; z++) {
                for (int y = 1; y < 256; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (world.getBlockState(pos).getBlock().getMaterial() == Material.PLANTS) {
                        plants++;
                        assertFalse(pos.toString(), world.isAirBlock(pos.down()));
                    }
                }
            }
        }
        // More than 50 plants, so the check cannot pass on an empty area.
        assertTrue(plants > 50);
        BlockPos feet = new BlockPos(Minecraft2.player.posX, Minecraft2.player.posY, Minecraft2.player.posZ);
        // The message names the block under the feet and the position, so a failure shows what was
        // found.
        assertTrue(Block.REGISTRY.getNameForObject(world.getBlockState(feet.down()).getBlock()) + " " + feet, world.getBlockState(feet.down()).getBlock().getMaterial() != Material.PLANTS);
    }

    @Test
    public void theEndsFarSpikesAreNotOnTheClientBeforeTheirChunksAreSent() throws Exception {
        Minecraft2 game = TestGame.start();
        System.setProperty("seed", "1");
        System.setProperty("dimension", "end");
        game.loadWorld();
        game.runTick();
        // The start made 9x9 chunks; the client has the 5x5 around the player, the others come whole later.
        int px = MathHelper.floor(Minecraft2.player.posX) >> 4;
        int pz = MathHelper.floor(Minecraft2.player.posZ) >> 4;
        int far = 0;
        for (int cx = px - 4; cx <= px + 4; cx++) {
            for (int cz = pz - 4; cz <= pz + 4; cz++) {
                // Only chunks outside the 5 by 5 around the player, the ring at distance 3 to 4.
                if (Math.abs(cx - px) > 2 || Math.abs(cz - pz) > 2) {
                    far += count(game.getIntegratedServer().world, Blocks.OBSIDIAN, cx, cz);
                    assertEquals(0, count(Minecraft2.world, Blocks.OBSIDIAN, cx, cz));
                }
            }
        }
        // At least one far chunk holds obsidian on the server, so the zero counts on the client
        // are meaningful.
        assertTrue(far > 0);
    }
}
