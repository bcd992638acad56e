/*
 * Tests saving in the game's NBT format and round trips of the world through disk. The tag tests
 * write and read compound tags in memory, both plain and gzip-compressed. The world tests drive
 * the one running client and its integrated server: they change blocks, players, containers or
 * dimension, call saveWorld, then loadWorld, and check what comes back from level.dat, the region
 * files and playerdata. Every test shares TestGame's single game. The "seed" and "dimension"
 * system properties must be set before loadWorld is called. Tests that set them clear them in
 * finally and load again, so the next test starts in the default world.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.TestGame.ticks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

// Saving: the NBT tags in the game's binary form, the world saved and read back through the
// running client's save handler, and the rules of both.
public class SavingTest {
    /**
     * One block below ground level, away from the spawn. A freshly generated world has stone here,
     * and the bad-save test digs it out to tell saved chunks from generated ones.
     */
    private static final BlockPos DUG = new BlockPos(3, World.GROUND - 1, 9);

    @BeforeClass
    public static void saveTheWorld() throws Exception {
        // savesWorld has to be switched on before the first loadWorld, so the world the class
        // works in is written to disk at all.
        TestGame.start().savesWorld = true;
        TestGame.game.loadWorld();
    }

    private static File save() {
        // The folder of the world started without a seed property. A seeded start saves beside it,
        // under this name with "-" and the seed appended, as the seed-5 test reads.
        return new File(TestGame.dataDir, "saves/" + Minecraft2.SAVE_NAME);
    }

    @Test
    public void aBrokenBlockAndThePlayersPlaceOutlastARestart() throws Exception {
        Minecraft2 game = TestGame.start();
        // Set before loadWorld, so the world is generated from seed 5 and saved in its own folder.
        // The finally block clears it and loads again.
        System.setProperty("seed", "5");
        try {
            game.loadWorld();
            // The ground below the player dug out on the server, as digging would, and the player
            // walks off; then quit and start again with the same seed.
            BlockPos ground = new BlockPos(Minecraft2.player.posX, Minecraft2.player.posY - 1.0D, Minecraft2.player.posZ);
            // The block must be solid before it is dug, so the air found after the restart can
            // only have come from the save.
            assertFalse(game.getIntegratedServer().world.isAirBlock(ground));
            game.getIntegratedServer().world.setBlockToAir(ground);
            // A chest beside the player, with sand in its third slot.
            BlockPos chestPos = ground.up().east().east();
            ChestTileEntity chest = new ChestTileEntity();
            game.getIntegratedServer().world.setTileEntity(chestPos, Blocks.CHEST, chest);
            chest.setStack(2, new ItemStack(Items.SAND, 5));
            chest.setStack(3, new ItemStack(Items.DIAMOND_SWORD));
            // Further off, where the player walks, the top block dug too; then back.
            Minecraft2.player.setPosition(120.5D, 140.0D, 0.5D);
            ticks(2);
            // getHeight gives the first free position above the column, so down() is its topmost
            // block.
            BlockPos far = game.getIntegratedServer().world.getHeight(new BlockPos(120, 0, 0)).down();
            game.getIntegratedServer().world.setBlockToAir(far);
            // Back near the spawn, chunk 7 falls outside the area the client watches. This is why
            // it is unloaded again after the restart.
            Minecraft2.player.setPosition(3.5D, ground.getY() + 3.0D, -2.5D);
            ticks(2);
            // The world time is taken just before saving, and after the reload it must come back
            // exactly.
            long time = game.getIntegratedServer().world.getTotalWorldTime();
            game.saveWorld();
            File save = new File(TestGame.dataDir, "saves/" + Minecraft2.SAVE_NAME + "-5");
            // An Anvil region file starts with an 8192-byte header of offsets and timestamps, so
            // any greater length means chunk data was written.
            assertTrue(new File(save, "region/r.0.0.mca").length() > 8192);
            NBTTagCompound data;
            try (FileInputStream input = new FileInputStream(new File(save, "level.dat"))) {
                data = CompressedStreamTools.readCompressed(input).getCompoundTag("Data");
            }
            assertEquals(5L, data.getLong("RandomSeed"));
            // List element type 6 is the NBT double tag, and index 0 of Pos is x.
            assertEquals(3.5D, data.getCompoundTag("Player").getTagList("Pos", 6).getDoubleAt(0), 0.0D);

            game.loadWorld();
            // The server read the chunk from the region file, and sent it to the client.
            assertSame(Blocks.AIR, game.getIntegratedServer().world.getBlockState(ground).getBlock());
            assertSame(Blocks.AIR, Minecraft2.world.getBlockState(ground).getBlock());
            assertEquals(3.5D, Minecraft2.player.posX, 0.0D);
            assertEquals(-2.5D, Minecraft2.player.posZ, 0.0D);
            assertEquals(time, game.getIntegratedServer().world.getTotalWorldTime());
            // Its blocks came with the chunk, and are not sent again as changes.
            Minecraft2.world.setBlockState(ground, Blocks.STONE);
            ticks(1);
            assertSame(Blocks.STONE, Minecraft2.world.getBlockState(ground).getBlock());
            // The loaded world's blocks below y 41 in the 25 chunks the player watches, dug out in
            // one tick: the change reaches the client in frames the wire carries.
            for (int x = -32; x < 48; x++) {
                for (int z = -48; z < 32; z++) {
                    for (int y = 1; y <= 40; y++) {
                        game.getIntegratedServer().world.setBlockState(new BlockPos(x, y, z), Blocks.AIR, 2);
                    }
                }
            }
            ticks(1);
            assertSame(Blocks.AIR, Minecraft2.world.getBlockState(new BlockPos(-32, 1, -48)).getBlock());
            assertSame(Blocks.AIR, Minecraft2.world.getBlockState(new BlockPos(47, 40, 31)).getBlock());
            // The chest's tile entity came back from the chunk data with both stacks: 5 sand in
            // slot 2 and the sword in slot 3.
            ItemStack sand = ((ChestTileEntity) game.getIntegratedServer().world.getTileEntity(chestPos)).getStack(2);
            assertSame(Items.SAND, sand.getItem());
            assertEquals(5, sand.stackSize);
            assertSame(Items.DIAMOND_SWORD, ((ChestTileEntity) game.getIntegratedServer().world.getTileEntity(chestPos)).getStack(3).getItem());
            // Walking back there, the server reads that chunk from the save before it sends it.
            assertFalse(Minecraft2.world.isChunkLoaded(120 >> 4, 0));
            Minecraft2.player.setPosition(120.5D, 140.0D, 0.5D);
            ticks(2);
            assertSame(Blocks.AIR, Minecraft2.world.getBlockState(far).getBlock());
            assertTrue(Minecraft2.world.isChunkLoaded(120 >> 4, 0));
        } finally {
            System.clearProperty("seed");
            // Loading again with the property cleared returns the shared game to the default world
            // for the other tests.
            game.loadWorld();
        }
    }

    @Test
    public void badSaveFilesAreReportedAndTheWorldStillStarts() throws Exception {
        Minecraft2 game = TestGame.start();
        // The handler is taken from the running world. Later checks read through it after the
        // world is reloaded.
        BaseSaveHandler handler = game.getIntegratedServer().world.saveHandler;
        game.getIntegratedServer().world.setBlockToAir(DUG);
        game.saveWorld();
        // The second save moves the first one's level.dat to level.dat_old, which is the fallback
        // checked below.
        game.saveWorld();
        // Each of the server's players has its data file.
        assertTrue(Arrays.asList(handler.getKeys()).containsAll(Arrays.asList("Player", "Other")));
        // A level.dat cut short: the one kept from the save before is read instead.
        File level = new File(save(), "level.dat");
        try (RandomAccessFile file = new RandomAccessFile(level, "rw")) {
            // level.dat is cut to half its length, so reading it fails partway through the stream.
            file.setLength(file.length() / 2);
        }
        // The cut level.dat cannot be read, so info is still returned from level.dat_old. Once
        // that file is deleted too, loadWorldInfo gives null.
        assertNotNull(handler.loadWorldInfo());
        new File(save(), "level.dat_old").delete();
        assertEquals(null, handler.loadWorldInfo());

        // A region file cut short: its chunks are not read (the block dug is not), the world keeps
        // its own blocks.
        RegionFileCache.closeAll();
        try (RandomAccessFile file = new RandomAccessFile(new File(save(), "region/r.0.0.mca"), "rw")) {
            // The 8192-byte header survives, plus 100 bytes, but the chunk data the header points
            // to is gone.
            file.setLength(8192 + 100);
        }
        World fresh = new World();
        // loadChunk returns false for the cut chunk. The fresh world keeps its generated stone at
        // DUG, not the air that was saved.
        assertFalse(handler.getChunkLoader(fresh.provider).loadChunk(fresh, 0, 0));
        assertSame(Blocks.STONE, fresh.getBlockState(DUG).getBlock());

        // The next start reads what it can and saves the world anew.
        game.loadWorld();
        assertSame(Blocks.STONE, game.getIntegratedServer().world.getBlockState(DUG).getBlock());
        game.saveWorld();
        assertNotNull(handler.loadWorldInfo());
        // After the new save, chunk 0, 0 is readable again.
        assertTrue(handler.getChunkLoader(fresh.provider).loadChunk(fresh, 0, 0));
    }

    @Test
    public void bothPlayersAreSavedAndReadBackAtTheNextStart() throws Exception {
        Minecraft2 game = TestGame.start();
        // The player walks ahead a few steps; the server hears of it.
        Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        Minecraft2.player.rotationYaw = 0.0F;
        // With yaw 0, walking forward moves the player toward positive z. The key is released in
        // finally so no other test inherits it.
        game.gameSettings.keyBindForward.pressed = true;
        try {
            ticks(8);
        } finally {
            game.gameSettings.keyBindForward.pressed = false;
        }
        // The extra ticks let the server's copy of the player catch up with the client's movement
        // before it is read.
        ticks(5);
        double z = game.getIntegratedServer().getPlayer("Player").posZ;
        assertTrue(String.valueOf(z), z > 1.0D);
        // Other is moved on the server only, and saving writes that server-side position.
        game.getIntegratedServer().getPlayer("Other").setPosition(-1.5D, World.GROUND, 7.5D);
        game.saveWorld();
        for (String name : new String[] {"Player", "Other"}) {
            NBTTagCompound saved;
            try (FileInputStream input = new FileInputStream(new File(save(), "playerdata/" + name + ".dat"))) {
                saved = CompressedStreamTools.readCompressed(input);
            }
            assertEquals(name, saved.getString("Name"));
            // Index 2 of Pos is z, and it must equal the server player's z at the time of saving.
            assertEquals(game.getIntegratedServer().getPlayer(name).posZ, saved.getTagList("Pos", 6).getDoubleAt(2), 0.0D);
        }
        game.loadWorld();
        assertEquals(z, game.getIntegratedServer().getPlayer("Player").posZ, 0.0D);
        assertEquals(7.5D, game.getIntegratedServer().getPlayer("Other").posZ, 0.0D);
    }

    @Test
    public void aFurnacesContentsOutlastARestart() throws Exception {
        Minecraft2 game = TestGame.start();
        // Iron ore and coal shift-clicked out of the chest, then into the furnace beside it.
        rightClickFixture(2);
        shiftClick(2);
        shiftClick(3);
        game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, (char) 0, true);
        // The fixture at x 4 is the furnace. Every inventory stack of ore, then of coal, is
        // shift-clicked into it through the furnace screen's slot for that inventory index.
        rightClickFixture(4);
        for (Item item : new Item[] {Items.IRON_ORE, Items.COAL}) {
            for (int i = 0; i < Minecraft2.player.inventory.getSize(); i++) {
                ItemStack stack = Minecraft2.player.inventory.getStack(i);
                if (stack != null && stack.getItem() == item) {
                    AbstractContainerScreen screen = (AbstractContainerScreen) game.currentScreen;
                    // Mouse button 0 with mode 1 is the shift-click, the same call shiftClick
                    // makes.
                    screen.handleMouseClick(screen.container.findSlot(Minecraft2.player.inventory, i), i, 0, 1);
                }
            }
        }
        // One ingot smelted, the next ore half done; then quit and start again.
        ticks(301);
        game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, (char) 0, true);
        game.saveWorld();
        game.loadWorld();
        // Furnace slot 2 holds the output and slot 0 the ore still waiting to be smelted.
        FurnaceTileEntity furnace = (FurnaceTileEntity) game.getIntegratedServer().world.getTileEntity(new BlockPos(4, World.GROUND, 6));
        assertSame(Items.ironIngot, furnace.getStack(2).getItem());
        assertEquals(7, furnace.getStack(0).stackSize);
        // It goes on burning the same coal, and the next ingot comes when the first would have.
        ticks(100);
        // After 100 more ticks there are 2 ingots. This only works if the burn time and cooking
        // progress were saved along with the stacks.
        assertEquals(2, furnace.getStack(2).stackSize);
    }

    @Test
    public void theInventoryEnderChestHealthAndViewOutlastARestart() throws Exception {
        Minecraft2 game = TestGame.start();
        // The golden apples (hotbar slot 6) into the chest, the fences (slot 29) into the ender
        // chest, a fall's damage and a look down, and three chests given; then quit and start again.
        TestGame.type("/give chest 3");
        rightClickFixture(2);
        // In the chest screen, the 27 chest slots come first, then the 27 main inventory slots,
        // then the hotbar. Hotbar slot 6 is therefore container slot 54 + 6 = 60.
        shiftClick(54 + 6);
        game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, (char) 0, true);
        rightClickFixture(5);
        // The fixture at x 5 is the ender chest. Inventory index 29 lies in the main part, which
        // starts at index 9, so its container slot is 27 + (29 - 9) = 47.
        shiftClick(27 + 29 - 9);
        game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, (char) 0, true);
        // Five points of fall damage on the server take health from 20 to 15, the value checked
        // after the restart.
        game.getIntegratedServer().getPlayer("Player").attackEntityFrom(DamageSource.fall, 5.0F);
        Minecraft2.player.rotationPitch = 70.0F;
        // Two ticks let the pitch reach the server before saving.
        ticks(2);
        game.saveWorld();
        game.loadWorld();
        PlayerData back = game.getIntegratedServer().getPlayer("Player");
        // The server player and the client player must agree after the reload. Slot 0's flint and
        // steel shows that untouched slots were kept.
        for (EntityPlayer player : new EntityPlayer[] {back, Minecraft2.player}) {
            assertEquals(null, player.inventory.mainInventory[6]);
            assertEquals(null, player.inventory.mainInventory[29]);
            assertSame(Items.FLINT_AND_STEEL, player.inventory.mainInventory[0].getItem());
            assertEquals(15.0F, player.getHealth(), 0.0F);
            // /give put the three chests in main inventory slot 9.
            assertEquals("chest", player.inventory.mainInventory[9].getItem().getUnlocalizedName());
            assertSame(Items.FENCE, player.getInventoryEnderChest().getStack(0).getItem());
        }
        assertEquals(70.0F, Minecraft2.player.rotationPitch, 0.0F);
    }

    // A start from a save made dead: the death screen, whose Respawn the server answers, at the
    // world's spawn; Other, saved dead too, stands there alive at once.
    @Test
    public void aPlayerSavedDeadRespawnsAtTheWorldsSpawn() throws Exception {
        Minecraft2 game = TestGame.start();
        // The spawn is set to block 3, 2, so a respawn stands at its centre, 3.5 and 2.5.
        game.getIntegratedServer().world.getWorldInfo().setSpawn(new BlockPos(3, World.GROUND, 2));
        for (String name : new String[] {"Player", "Other"}) {
            // Both players get health 0 on the server before the save, so they are saved dead.
            game.getIntegratedServer().getPlayer(name).setHealth(0.0F);
        }
        game.saveWorld();
        game.loadWorld();
        // Other is back at full health at the spawn as soon as the world loads, without any
        // screen.
        assertEquals(20.0F, game.getIntegratedServer().getPlayer("Other").getHealth(), 0.0F);
        assertEquals(3.5D, game.getIntegratedServer().getPlayer("Other").posX, 0.0D);
        ticks(1);
        ScreenBase screen = game.currentScreen;
        // The click lands where the death screen's Respawn button is, relative to the screen size.
        screen.mouseClicked(screen.width / 2, screen.height / 4 + 80, 0);
        ticks(1);
        assertEquals(null, game.currentScreen);
        assertEquals(20.0F, Minecraft2.player.getHealth(), 0.0F);
        assertEquals(2.5D, Minecraft2.player.posZ, 0.0D);
    }

    @Test
    public void aStartInTheNetherKeepsTheOverworldsPlaceApart() throws Exception {
        Minecraft2 game = TestGame.start();
        // Seed 1 gives the overworld and Nether saves their own folders. Both properties are
        // cleared in finally.
        System.setProperty("seed", "1");
        try {
            game.loadWorld();
            Minecraft2.player.setPosition(5.5D, Minecraft2.player.posY, 3.5D);
            ticks(2);
            game.saveWorld();
            // Started in the Nether, the player stands on its ground.
            System.setProperty("dimension", "nether");
            game.loadWorld();
            World nether = game.getIntegratedServer().world;
            assertEquals(-1, nether.provider.getDimensionId());
            BlockPos feet = new BlockPos(Minecraft2.player.posX, Minecraft2.player.posY, Minecraft2.player.posZ);
            // The block under the feet must block movement and the feet's block must be air, so
            // the player was placed on solid Nether ground.
            assertTrue(nether.getBlockState(feet.down()).getBlock().getMaterial().blocksMovement());
            assertTrue(nether.isAirBlock(feet));
            game.saveWorld();
            // Back in the overworld, the player is where it was.
            System.clearProperty("dimension");
            game.loadWorld();
            // The overworld position saved before the Nether start is still there, not overwritten
            // by the Nether position.
            assertEquals(5.5D, Minecraft2.player.posX, 0.0D);
            assertEquals(3.5D, Minecraft2.player.posZ, 0.0D);
        } finally {
            System.clearProperty("seed");
            System.clearProperty("dimension");
            game.loadWorld();
        }
    }

    @Test
    public void theNethersFortressStartsAreSavedAndReadBack() throws Exception {
        Minecraft2 game = TestGame.start();
        System.setProperty("seed", "1");
        System.setProperty("dimension", "nether");
        try {
            game.loadWorld();
            game.saveWorld();
            // The fortress generator's starts near spawn, each with its pieces, in data/.
            File file = new File(TestGame.dataDir, "saves/world-1-nether/data/Fortress.dat");
            NBTTagCompound root;
            try (FileInputStream input = new FileInputStream(file)) {
                root = CompressedStreamTools.readCompressed(input);
            }
            NBTTagCompound features = root.getCompoundTag("data").getCompoundTag("Features");
            // Starts are keyed by their chunk coordinates written as "[x,z]".
            NBTTagCompound saved = features.getCompoundTag("[-6,9]");
            assertEquals("Fortress", saved.getString("id"));
            // List element type 10 is the compound tag.
            assertEquals("NeStart", saved.getTagList("Children", 10).getCompoundTagAt(0).getString("id"));
            // Marked in the file (its box 10 blocks higher): the next start reads the start from there.
            int[] box = saved.getIntArray("BB");
            // Index 1 of BB is the box's minimum y. Raising it by 10 marks the start as one read
            // back from the file and not generated again.
            box[1] += 10;
            saved.setIntArray("BB", box);
            try (java.io.FileOutputStream output = new java.io.FileOutputStream(file)) {
                CompressedStreamTools.writeCompressed(root, output);
            }
            game.loadWorld();
            java.lang.reflect.Field field = NetherChunkProvider.class.getDeclaredField("fortressGen");
            field.setAccessible(true);
            // The map key holds chunk x in the high 32 bits and z in the low 32. Here that is
            // (long) -6 << 32 | 9, which OR-combines cleanly because z is not negative.
            StructureStart start = ((StructureGenerator) field.get(game.getIntegratedServer().world.chunkGenerator)).structureMap.get((long) -6 << 32 | 9L);
            assertEquals(box[1], start.getBoundingBox().minY);
            assertEquals(1, start.components.size());
        } finally {
            System.clearProperty("seed");
            System.clearProperty("dimension");
            game.loadWorld();
        }
    }

    /**
     * A right click on the block of the fixtures' row (z 6) at x, from in front of it.
     */
    private static void rightClickFixture(int x) {
        // Standing at z 5.2 with yaw 0 and pitch 45, the player looks down toward positive z at
        // the block in row z 6. rightClickMouse must report that the click did something, and the
        // tick after it lets the screen open.
        Minecraft2.player.setPosition(x + 0.5D, World.GROUND, 5.2D);
        Minecraft2.player.rotationYaw = 0.0F;
        Minecraft2.player.rotationPitch = 45.0F;
        assertTrue(TestGame.game.rightClickMouse());
        ticks(1);
    }

    private static void shiftClick(int slot) {
        AbstractContainerScreen screen = (AbstractContainerScreen) TestGame.game.currentScreen;
        // Mode 1 is the shift-click that moves a stack between the container and the inventory.
        // The slot index doubles as the slot id.
        screen.handleMouseClick(screen.container.getSlot(slot), slot, 0, 1);
    }

    @Test
    public void thePortalTakesThePlayerToTheNetherAndBack() throws Exception {
        Minecraft2 game = TestGame.start();
        World overworld = Minecraft2.world;
        try {
            // Walk back from the spawn into the lit portal behind, and wait there.
            Minecraft2.player.setPosition(0.5D, World.GROUND, -3.5D);
            game.gameSettings.keyBindBack.pressed = true;
            // The back key moves the player toward negative z until its position passes -5 and it
            // stands in the portal.
            while (Minecraft2.player.posZ > -5.0D) {
                ticks(1);
            }
            game.gameSettings.keyBindBack.pressed = false;
            assertSame(overworld, Minecraft2.world);
            // After 80 ticks in the portal the client must have switched to the Nether world.
            ticks(80);
            World nether = Minecraft2.world;
            assertEquals(-1, nether.provider.getDimensionId());
            assertEquals(-1, Minecraft2.player.dimension);
            assertTrue(nether.loadedEntityList.contains(Minecraft2.player));
            BlockPos in = portalNextTo(nether);
            // The portal Teleporter built: obsidian below the portal blocks.
            BlockPos below = in;
            // Starting from the portal block at the feet, the loop goes down through portal blocks
            // to the frame under them.
            while (nether.getBlockState(below).getBlock() == Blocks.PORTAL) {
                below = below.down();
            }
            assertSame(Blocks.OBSIDIAN, nether.getBlockState(below).getBlock());
            // The Nether shares the overworld's info, read-only.
            assertEquals(overworld.getSeed(), nether.getSeed());
            assertTrue(nether.getWorldInfo() instanceof ReadOnlyWorldInfo);

            // Still in the portal after arriving: it waits until the player has stepped out.
            ticks(100);
            assertSame(nether, Minecraft2.world);
            // Three blocks out of the portal for 15 ticks, then back in for 81 ticks, takes the
            // player back to the overworld.
            Minecraft2.player.setPosition(in.getX() + 0.5D, in.getY(), in.getZ() + 3.5D);
            ticks(15);
            Minecraft2.player.setPosition(in.getX() + 0.5D, in.getY(), in.getZ() + 0.5D);
            ticks(81);
            assertSame(overworld, Minecraft2.world);
            assertEquals(0, Minecraft2.player.dimension);
            // The player arrives back in the overworld portal at z -6.
            assertEquals(-6, portalNextTo(overworld).getZ());
        } finally {
            game.gameSettings.keyBindBack.pressed = false;
            if (Minecraft2.world != overworld) {
                // If the test failed midway, the game returns to dimension 0 before the remaining
                // tests run.
                game.travelToDimension(0);
            }
            // The portal cooldown and the position are reset so the next test starts at the spawn
            // and can use portals.
            Minecraft2.player.timeUntilPortal = 0;
            Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        }
    }

    /**
     * The portal block the player's feet touch.
     */
    private static BlockPos portalNextTo(World world) {
        AxisAlignedBox box = Minecraft2.player.getBoundingBox();
        // The four bottom corners of the box are each moved 0.01 inward, so a corner lying exactly
        // on a block face counts in the block the box occupies. The first corner in a portal block
        // wins, and if none is, the test fails.
        for (double x : new double[] {box.minX + 0.01D, box.maxX - 0.01D}) {
            for (double z : new double[] {box.minZ + 0.01D, box.maxZ - 0.01D}) {
                BlockPos pos = new BlockPos(x, box.minY + 0.01D, z);
                if (world.getBlockState(pos).getBlock() == Blocks.PORTAL) {
                    return pos;
                }
            }
        }
        throw new AssertionError("no portal at the player's feet in " + world.provider.getDimensionId());
    }

    private static NBTTagCompound sample() {
        // The sample mixes tag types with edge values: a negative short, a byte array with a
        // negative byte, a long beyond the int range, a list of doubles and a nested compound.
        NBTTagCompound compound = new NBTTagCompound();
        compound.setShort("Health", (short) -20);
        compound.setTag("Blocks", new ByteArrayTag(new byte[] {1, 0, -1}));
        compound.setString("Name", "Stone");
        compound.setLong("Seed", 1234567890123L);
        NBTTagList pos = new NBTTagList();
        pos.appendTag(1.5D);
        pos.appendTag(64.0D);
        compound.setTag("Pos", pos);
        NBTTagCompound inner = new NBTTagCompound();
        inner.setByte("Slot", (byte) 3);
        compound.setTag("Inner", inner);
        return compound;
    }

    private static byte[] written(NBTTagCompound compound) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // This writes the tag uncompressed to the stream, unlike writeCompressed.
        CompressedStreamTools.write(compound, new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    private static NBTTagCompound read(byte[] bytes) throws IOException {
        // INFINITE puts no limit on the size read.
        return CompressedStreamTools.read(new DataInputStream(new ByteArrayInputStream(bytes)), NbtSizeTracker.INFINITE);
    }

    @Test
    public void tagsRoundTripThroughTheBinaryFormPlainAndCompressed() throws IOException {
        NBTTagCompound compound = sample();
        byte[] plain = written(compound);
        // The short tag as the game writes it: id 2, the name, two bytes big-endian.
        byte[] shortTag = {2, 0, 6, 'H', 'e', 'a', 'l', 't', 'h', (byte) 0xFF, (byte) 0xEC};
        // The match has to start after index 0, because the written form opens with the root
        // compound's own id.
        assertTrue(Arrays.toString(plain), indexOf(plain, shortTag) > 0);
        NBTTagCompound back = read(plain);
        assertEquals(compound, back);
        assertEquals(-20, back.getShort("Health"));
        assertArrayEquals(new byte[] {1, 0, -1}, back.getByteArray("Blocks"));
        assertEquals(64.0D, back.getTagList("Pos", 6).getDoubleAt(1), 0.0D);
        assertEquals(3, back.getCompoundTag("Inner").getByte("Slot"));

        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        CompressedStreamTools.writeCompressed(compound, gz);
        byte[] compressed = gz.toByteArray();
        // 0x1F 0x8B is the gzip magic number, which shows the compressed form is gzip.
        assertEquals(0x1F, compressed[0] & 0xFF);
        assertEquals(0x8B, compressed[1] & 0xFF);
        assertEquals(compound, CompressedStreamTools.readCompressed(new ByteArrayInputStream(compressed)));

        // A rotation saved as its list of three floats comes back the same.
        NBTTagCompound pose = new NBTTagCompound();
        pose.setTag("Head", new Vector3f2(10.0F, -5.5F, 0.25F).toNbt());
        // List element type 5 is the float tag. The Vector3f2 rebuilt from the list must equal the
        // one saved.
        assertEquals(new Vector3f2(10.0F, -5.5F, 0.25F), new Vector3f2(read(written(pose)).getTagList("Head", 5)));
    }

    @Test
    public void aNegativeByteArrayLengthIsRefused() {
        // The bytes form a root compound with an empty name holding one byte array tag named "b".
        // Its four length bytes are all 0xFF, which is -1 as a big-endian int, and a final end
        // byte closes the compound.
        expectFailure(new byte[] {10, 0, 0, 7, 0, 1, 'b', (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0});
    }

    private static void expectFailure(byte[] bytes) {
        // Either an IOException or any runtime exception counts as a refusal. The AssertionError
        // from fail is an Error, so the catch does not swallow it, and a successful read fails the
        // test.
        try {
            read(bytes);
            fail("read " + Arrays.toString(bytes));
        } catch (IOException | RuntimeException expected) {
        }
    }

    private static int indexOf(byte[] data, byte[] part) {
        // This is a plain scan of each start position that compares a copied window. It returns
        // the first match, or -1 when the part is absent or longer than the data.
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }
}
