/*
 * Integration tests that drive the running game through TestGame. Each test sets blocks in the
 * server's world, places the client's player, right-clicks and runs ticks, then checks the
 * server's world and what reached the client's world. resetPlayer runs before and after every test
 * so that the order of tests does not matter, and most tests work at their own x column so their
 * blocks do not meet. The last tests call block, registry, NBT and inventory classes directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// Blocks reacting in the stand-in world's tick and items used from the hotbar with the right mouse
// button, through the running client; then the rules of the tick queue and the registries.
public class BlocksItemsTest {
    /**
     * Hotbar slot indices; they match the stacks that Minecraft2.hotbar supplies, which
     * resetPlayer puts back in the same slots.
     */
    private static final int FLINT_AND_STEEL = 0, WATER_BUCKET = 1, SAND = 2, DOOR = 3, BOW = 5, GOLDEN_APPLE = 6, BONE_MEAL = 7, REDSTONE_BLOCK = 8;

    @BeforeClass
    public static void startClient() throws Exception {
        // The game is started once for the whole class, so blocks and entities left in the worlds
        // carry over from one test to the next.
        TestGame.start();
    }

    /**
     * Back to the spawn, looking ahead, with the hotbar the game starts with.
     */
    @Before
    @After
    public void resetPlayer() {
        EventfulClientPlayer player = Minecraft2.player;
        // Both position and motion are reset, so a fall or push left over from the last test does
        // not carry on into the next.
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.motionX = player.motionY = player.motionZ = 0.0D;
        player.rotationYaw = player.rotationPitch = 0.0F;
        // Both players stop using items, so that eating or a bow draw left running cannot finish
        // during the next test.
        player.stopUsingItem();
        player.inventory.currentItem = 0;
        ItemStack[] hotbar = Minecraft2.hotbar();
        PlayerData serverPlayer = TestGame.game.getIntegratedServer().getPlayer("Player");
        serverPlayer.stopUsingItem();
        // The server player always gets copies, so it never shares a stack object with the
        // client's inventory. Slots past the end of the hotbar array are emptied on both sides.
        for (int i = 0; i < 9; i++) {
            player.inventory.mainInventory[i] = i < hotbar.length ? hotbar[i] : null;
            serverPlayer.inventory.mainInventory[i] = i < hotbar.length ? hotbar[i].copy() : null;
        }
        // The sent packets are cleared so that a test sees only the packets its own actions send.
        player.connection.sentPackets.clear();
    }

    /**
     * The player stands at x, z (at the ground), looking with the given yaw and pitch, and holds
     * the hotbar slot; the server hears of it.
     */
    private static void stand(double x, double z, float yaw, float pitch, int slot) {
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(x, World.GROUND, z);
        player.rotationYaw = yaw;
        player.rotationPitch = pitch;
        player.inventory.currentItem = slot;
        // Two ticks carry the new position, look and slot over; the packets they send are then
        // cleared so the test counts from here.
        ticks(2);
        player.connection.sentPackets.clear();
    }

    private static void click() {
        // Press and release happen back to back, with no tick between them.
        TestGame.game.rightClickMouse();
        TestGame.game.releaseRightMouse();
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            TestGame.game.runTick();
            // Pinning y to the ground after every tick keeps gravity or knockback from moving the
            // player up or down, so aim and positions stay as set.
            Minecraft2.player.setPosition(Minecraft2.player.posX, World.GROUND, Minecraft2.player.posZ);
        }
    }

    /**
     * The block the client's world shows.
     */
    private static Block block(int x, int y, int z) {
        // Reads the client's world, which changes only after ticks carry the server's updates
        // over.
        return Minecraft2.world.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    private static WorldServer serverWorld() {
        // The integrated server's world, where the game's rules actually run.
        return TestGame.game.getIntegratedServer().world;
    }

    /**
     * A block set in the server's world, and sent to the client.
     */
    private static void setBlock(int x, int y, int z, Block block) {
        // Written on the server side; the single tick lets the change reach the client's world,
        // which is what block() reads.
        serverWorld().setBlockState(new BlockPos(x, y, z), block);
        ticks(1);
    }

    @Test
    public void sandPlacedInTheAirFalls() {
        // The stone at z 3 gives the face the sand is placed against, so the sand lands on the
        // near side at z 2.
        setBlock(20, 65, 3, Blocks.STONE);
        // Looking south at the side of the raised block: the sand goes in the air before it.
        stand(20.5D, 0.5D, 0.0F, 0.0F, SAND);
        click();
        assertSame(Blocks.SAND, block(20, 65, 2));
        // 40 ticks give the sand time to fall the one block and land.
        ticks(40);
        assertSame(Blocks.AIR, block(20, 65, 2));
        assertSame(Blocks.SAND, block(20, 64, 2));
        // On the ground it stays.
        ticks(40);
        assertSame(Blocks.SAND, block(20, 64, 2));
    }

    @Test
    public void waterFromTheBucketFlowsOutAndStops() {
        setBlock(40, 64, 3, Blocks.STONE);
        stand(40.5D, 0.5D, 0.0F, 0.0F, WATER_BUCKET);
        // Aiming down at the top of the stone block: the water goes on it.
        Minecraft2.player.rotationPitch = 11.0F;
        HitResult hit = TestGame.game.getMouseOver();
        // The hit is checked before clicking, so a failure points to the aim rather than the
        // bucket.
        assertEquals(new BlockPos(40, 64, 3), hit.blockPos);
        assertSame(EnumFacing.UP, hit.sideHit);
        click();
        assertSame(Blocks.FLOWING_WATER, block(40, 65, 3));
        // 300 ticks let the flow finish spreading.
        ticks(300);
        // Down the block's side and out over the ground, seven blocks at most.
        assertSame(Material.WATER, block(40, 64, 4).getMaterial());
        assertSame(Material.WATER, block(40, 64, 10).getMaterial());
        // z 4 to z 10 is seven blocks, so z 12 has to be dry.
        assertSame(Material.AIR, block(40, 64, 12).getMaterial());
        // Counting the wet blocks, running 100 more ticks and counting again shows that the spread
        // has stopped.
        int wet = wetBlocks(40, 3);
        ticks(100);
        assertEquals(wet, wetBlocks(40, 3));
    }

    private static int wetBlocks(int cx, int cz) {
        // A 25 by 25 square at y 64 centred on the source, wider than the seven-block reach in
        // every direction.
        int count = 0;
        for (int x = cx - 12; x <= cx + 12; x++) {
            for (int z = cz - 12; z <= cz + 12; z++) {
                if (block(x, 64, z).getMaterial() == Material.WATER) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void flintAndSteelLightsAFireThatBurnsOut() {
        // Pitch 45 aims at the ground a little ahead; the fire goes on top of the block that is
        // hit.
        stand(60.5D, 0.5D, 0.0F, 45.0F, FLINT_AND_STEEL);
        HitResult hit = TestGame.game.getMouseOver();
        BlockPos fire = hit.blockPos.up();
        click();
        assertSame(Blocks.FIRE, Minecraft2.world.getBlockState(fire).getBlock());
        // On stone, which does not burn, it goes out within some 200 ticks.
        ticks(2);
        // Checked on the server as well, so the fire exists on both sides.
        assertSame(Blocks.FIRE, serverWorld().getBlockState(fire).getBlock());
        // 400 ticks, twice the expected time, leave the fire room to go out.
        ticks(400);
        assertSame(Blocks.AIR, Minecraft2.world.getBlockState(fire).getBlock());
    }

    @Test
    public void aPlacedDoorOpensOnARightClick() {
        stand(80.5D, 0.5D, 0.0F, 45.0F, DOOR);
        // The lower half goes one block above the ground block the player is looking at.
        BlockPos lower = TestGame.game.getMouseOver().blockPos.up();
        click();
        ticks(1);
        assertSame(Blocks.WOODEN_DOOR, serverWorld().getBlockState(lower).getBlock());
        assertSame(Blocks.WOODEN_DOOR, block(lower.getX(), lower.getY(), lower.getZ()));
        // Both halves are checked in the client's world, the upper one above the lower one.
        assertSame(Blocks.WOODEN_DOOR, block(lower.getX(), lower.getY() + 1, lower.getZ()));
        assertSame(BlockDoor.EnumDoorHalf.UPPER, Minecraft2.world.getBlockState(lower.up()).getValue(BlockDoor.HALF));
        // Facing the way the player looks (south).
        assertSame(EnumFacing.SOUTH, Minecraft2.world.getBlockState(lower).getValue(BlockDoor.FACING));
        assertFalse(BlockDoor.isOpen(Minecraft2.world, lower));
        // The door is now what the player looks at: a click opens it, another closes it.
        assertEquals(lower, TestGame.game.getMouseOver().blockPos);
        click();
        ticks(1);
        assertTrue(BlockDoor.isOpen(serverWorld(), lower));
        assertTrue(BlockDoor.isOpen(Minecraft2.world, lower));
        assertTrue(BlockDoor.isOpen(Minecraft2.world, lower.up()));
        click();
        ticks(1);
        assertFalse(BlockDoor.isOpen(serverWorld(), lower));
        assertFalse(BlockDoor.isOpen(Minecraft2.world, lower));
    }

    @Test
    public void aDoorAimedAtTheSideOfABlockIsNotPlaced() {
        // The stone raises a face at y 65, one block above the ground level where the other tests
        // place blocks.
        setBlock(100, 65, 3, Blocks.STONE);
        stand(100.5D, 0.5D, 0.0F, 0.0F, DOOR);
        click();
        ticks(1);
        assertSame(Blocks.AIR, block(100, 65, 2));
        assertSame(Blocks.AIR, serverWorld().getBlockState(new BlockPos(100, 65, 2)).getBlock());
        // The door slot still holds its full stack, the item's stack limit, so no door was used
        // up.
        assertEquals(Items.OAK_DOOR.getItemStackLimit(), Minecraft2.player.inventory.mainInventory[DOOR].stackSize);
    }

    @Test
    public void aGoldenAppleEatenGivesAbsorptionListedByHud() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // Pitch -90 looks straight up at nothing, so the click uses the item instead of acting on
        // a block.
        stand(0.5D, 0.5D, 0.0F, -90.0F, GOLDEN_APPLE);
        int apples = player.inventory.mainInventory[GOLDEN_APPLE].stackSize;
        // Let go too early, the apple is not eaten.
        TestGame.game.rightClickMouse();
        // Ten ticks is far short of the 32 that eating takes; the 40 ticks after the release show
        // that the effect does not arrive late either.
        ticks(10);
        TestGame.game.releaseRightMouse();
        ticks(40);
        assertFalse(player.isPotionActive(Potion.absorption));
        // Held for 32 ticks, it is.
        TestGame.game.rightClickMouse();
        ticks(32);
        TestGame.game.releaseRightMouse();
        assertTrue(player.isPotionActive(Potion.absorption));
        // One apple fewer confirms that exactly one was eaten.
        assertEquals(apples - 1, player.inventory.mainInventory[GOLDEN_APPLE].stackSize);
        // The plain apple gives absorption only.
        assertFalse(player.isPotionActive(Potion.regeneration));

        TestGame.openWindow();
        // The HUD module is toggled on only for the pixel check below.
        Module2 hud = ClientMain.getModuleManager().getModules().getModuleByName("Hud");
        int color = Potion.absorption.getLiquidColor();
        hud.toggle();
        try {
            // Reads the rightmost 200 by 60 pixels, counted from the bottom as glReadPixels does,
            // and requires more than 20 near the absorption colour; shifting the packed int by 16
            // and 8 bits splits out its red, green and blue.
            assertTrue(pixels(TestGame.game.displayWidth - 200, 0, 200, 60, color >> 16 & 255, color >> 8 & 255, color & 255) > 20);
        } finally {
            // The finally toggles the Hud back, so that a failed check does not leave it on for
            // other tests.
            hud.toggle();
        }
    }

    private static int pixels(int x, int y, int w, int h, int r, int g, int b) {
        // A frame is rendered first, so the framebuffer holds the current HUD when it is read.
        TestGame.game.renderFrame(0.0F);
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        GL11.glReadPixels(x, y, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        int count = 0;
        for (int i = 0; i < w * h; i++) {
            // A pixel matches when its red, green and blue differences add up to less than 30:
            // (250, 10, 10) against (255, 0, 0) differs by 25 and counts. Alpha, the fourth byte,
            // is ignored.
            if (Math.abs((buffer.get(i * 4) & 255) - r) + Math.abs((buffer.get(i * 4 + 1) & 255) - g) + Math.abs((buffer.get(i * 4 + 2) & 255) - b) < 30) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theBowShootsAnArrow() {
        stand(120.5D, 0.5D, 0.0F, -10.0F, BOW);
        ticks(1);
        // Counted after one more tick, so the only entity that can be new after the click is the
        // arrow.
        int before = serverWorld().loadedEntityList.size();
        click();
        ticks(1);
        // The server's world: the server's player stands where the client's does, and shoots.
        assertEquals(before + 1, serverWorld().loadedEntityList.size());
        // A newly added entity takes the index equal to the old list size, which is where the
        // arrow is looked for.
        Entity arrow = serverWorld().loadedEntityList.get(before);
        assertTrue(arrow instanceof EntityArrow);
        ticks(5);
        // Yaw 0 looks toward growing z, so after five ticks the arrow has to be past z 5, starting
        // from the player at z 0.5.
        assertTrue(arrow.posZ > 5.0D);
        assertEquals(15, Minecraft2.player.inventory.mainInventory[BOW].stackSize);
    }

    @Test
    public void aPoweredDispenserShootsOnceUntilThePowerGoes() {
        // Placed (as the world's fixture is) facing north, loaded as its container would load it.
        BlockPos pos = new BlockPos(140, 64, 2);
        serverWorld().setBlockState(pos, Blocks.DISPENSER.getDefaultState().withProperty(BlockDispenser.FACING, EnumFacing.NORTH));
        TileEntityDispenser dispenser = (TileEntityDispenser) serverWorld().getTileEntity(pos);
        // Slot 4 holds two apples, exactly enough for the two shots below.
        dispenser.setStack(4, new ItemStack(Items.GOLDEN_APPLE, 2));
        int entities = serverWorld().loadedEntityList.size();
        // The block of redstone placed on the ground beside it.
        stand(141.5D, 0.5D, 0.0F, 45.0F, REDSTONE_BLOCK);
        // The hit is the ground at y 63 east of the dispenser, so the redstone block goes on top
        // of it at y 64, right beside the dispenser.
        assertEquals(new BlockPos(141, 63, 2), TestGame.game.getMouseOver().blockPos);
        click();
        // The player steps aside, so as not to pick up the apples.
        Minecraft2.player.setPosition(146.5D, World.GROUND, 0.5D);
        ticks(6);
        assertSame(Blocks.REDSTONE_BLOCK, block(141, 64, 2));
        // Exactly one new entity, the first shot.
        assertEquals(entities + 1, serverWorld().loadedEntityList.size());
        EntityItem shot = (EntityItem) serverWorld().loadedEntityList.get(entities);
        assertSame(Items.GOLDEN_APPLE, shot.getEntityItem().getItem());
        // Facing north, the item leaves toward lower z.
        assertTrue(shot.posZ < pos.getZ());
        // The server tracks it, and the client has it too.
        ticks(1);
        assertTrue(Minecraft2.world.getEntityById(shot.getEntityId()) instanceof EntityItem);
        // One apple is left in slot 4.
        assertEquals(1, dispenser.getStack(4).stackSize);
        // Still powered, another change beside it fires nothing.
        setBlock(pos.getX() - 1, pos.getY(), pos.getZ(), Blocks.STONE);
        ticks(6);
        assertEquals(entities + 1, serverWorld().loadedEntityList.size());
        // Power off and on again: the second apple.
        setBlock(pos.getX() + 1, pos.getY(), pos.getZ(), Blocks.AIR);
        // The dispenser's TRIGGERED state is false once the power is gone, ready for the next
        // power-on.
        assertFalse((Boolean) serverWorld().getBlockState(pos).getValue(BlockDispenser.TRIGGERED));
        setBlock(pos.getX() + 1, pos.getY(), pos.getZ(), Blocks.REDSTONE_BLOCK);
        ticks(6);
        // The slot is now empty, so the second apple was shot.
        assertNull(dispenser.getStack(4));
    }

    @Test
    public void aRedstoneTorchTurnsOffWhileItsBlockIsPoweredAndBreaksWithoutIt() {
        setBlock(160, 64, 3, Blocks.REDSTONE_TORCH);
        // Set on its own, the torch stands upright on the ground.
        assertSame(EnumFacing.UP, serverWorld().getBlockState(new BlockPos(160, 64, 3)).getValue(TorchBlock.FACING));
        // The ground below it becomes a block of redstone.
        setBlock(160, 63, 3, Blocks.REDSTONE_BLOCK);
        // Four ticks are run before each check of the torch.
        ticks(4);
        assertSame(Blocks.UNLIT_REDSTONE_TORCH, block(160, 64, 3));
        setBlock(160, 63, 3, Blocks.STONE);
        ticks(4);
        assertSame(Blocks.REDSTONE_TORCH, block(160, 64, 3));
        // A lit torch powers the blocks beside it, not the one it stands on.
        assertTrue(serverWorld().isBlockPowered(new BlockPos(161, 64, 3)));
        // Checked on the server, where powering is decided: the block east of the torch is
        // powered, the block below it is not.
        assertFalse(serverWorld().isBlockPowered(new BlockPos(160, 63, 3)));
        setBlock(160, 63, 3, Blocks.AIR);
        // With nothing beneath it, the torch is gone after setBlock's single tick.
        assertSame(Blocks.AIR, block(160, 64, 3));
    }

    /**
     * The server's world ticks until the condition holds, at most the given number of times.
     */
    private static boolean worldTicksUntil(int max, java.util.function.BooleanSupplier condition) {
        // Ticks only the server's world rather than the whole game, so tests can run many
        // thousands of them. The condition is checked before each tick and once more for the
        // result, so with max 0 it simply reports the condition.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            serverWorld().tick();
        }
        return condition.getAsBoolean();
    }

    @Test
    public void sugarCaneBesideWaterGrowsOnRandomTicksUpToThreeHigh() {
        WorldServer world = serverWorld();
        world.setBlockState(new BlockPos(170, 63, 3), Blocks.DIRT);
        world.setBlockState(new BlockPos(171, 63, 3), Blocks.WATER);
        // The dirt at x 170 has water beside it at x 171; x 173 has none.
        assertTrue(Blocks.REEDS.canPlaceBlockAt(world, new BlockPos(170, 64, 3)));
        assertFalse("no water beside it", Blocks.REEDS.canPlaceBlockAt(world, new BlockPos(173, 64, 3)));
        world.setBlockState(new BlockPos(170, 64, 3), Blocks.REEDS.getDefaultState().withProperty(SugarCaneBlock2.AGE, 15));
        // Up to 100000 server ticks for random ticks to reach the cane and grow the block above.
        assertTrue(worldTicksUntil(100000, () -> world.getBlockState(new BlockPos(170, 65, 3)).getBlock() == Blocks.REEDS));
        // Three high, the top one stops growing.
        world.setBlockState(new BlockPos(170, 66, 3), Blocks.REEDS.getDefaultState().withProperty(SugarCaneBlock2.AGE, 15));
        // 60000 ticks with nothing appearing at y 67 show the cap: 64, 65 and 66 are three high.
        assertFalse(worldTicksUntil(60000, () -> world.getBlockState(new BlockPos(170, 67, 3)).getBlock() == Blocks.REEDS));
        // One game tick carries the server's blocks over to the client.
        ticks(1);
        assertSame(Blocks.REEDS, block(170, 66, 3));
    }

    @Test
    public void aVineOnAWallSpreadsOnRandomTicksAndFallsWithoutIt() {
        WorldServer world = serverWorld();
        // A stone wall at z 4 from y 64 to y 67, behind the vine at z 3.
        for (int y = 64; y < 68; y++) {
            world.setBlockState(new BlockPos(180, y, 4), Blocks.STONE);
        }
        BlockPos vine = new BlockPos(180, 67, 3);
        // The vine's SOUTH side is set, the side where the wall at z 4 is.
        world.setBlockState(vine, Blocks.VINE.getDefaultState().withProperty(VineBlock.getPropertyForFacing(EnumFacing.SOUTH), true));
        // Spreading in any of the three directions counts: down, west or east.
        assertTrue(worldTicksUntil(200000, () -> world.getBlockState(vine.down()).getBlock() == Blocks.VINE || world.getBlockState(vine.west()).getBlock() == Blocks.VINE || world.getBlockState(vine.east()).getBlock() == Blocks.VINE));
        // Without the wall the vine has nothing to hold.
        world.setBlockState(new BlockPos(180, 67, 4), Blocks.AIR);
        // Checked right after setBlockState, with no tick, so the vine is removed by the change to
        // the wall alone.
        assertSame(Blocks.AIR, world.getBlockState(vine).getBlock());
    }

    @Test
    public void boneMealOnASaplingGrowsATree() {
        setBlock(190, 63, 2, Blocks.DIRT);
        setBlock(190, 64, 2, Blocks.SAPLING);
        stand(190.5D, 0.5D, 0.0F, 45.0F, BONE_MEAL);
        // The sapling itself is the block looked at.
        assertEquals(new BlockPos(190, 64, 2), TestGame.game.getMouseOver().blockPos);
        // An ink sac (dye damage 0) is no bone meal: nothing grows.
        Minecraft2.player.inventory.mainInventory[BONE_MEAL].setItemDamage(0);
        // Both the client's stack and the server's stack are changed, because each side reads its
        // own.
        TestGame.game.getIntegratedServer().getPlayer("Player").inventory.mainInventory[BONE_MEAL].setItemDamage(0);
        click();
        ticks(1);
        assertEquals(0, serverWorld().getBlockState(new BlockPos(190, 64, 2)).getValue(Sapling.STAGE));
        // Still 64, so the ink sac was not used up.
        assertEquals(64, Minecraft2.player.inventory.mainInventory[BONE_MEAL].stackSize);
        Minecraft2.player.inventory.mainInventory[BONE_MEAL].setItemDamage(15);
        TestGame.game.getIntegratedServer().getPlayer("Player").inventory.mainInventory[BONE_MEAL].setItemDamage(15);
        // Up to 40 clicks, stopping once the sapling is gone, since one use of bone meal may not
        // be enough.
        for (int i = 0; i < 40 && block(190, 64, 2) == Blocks.SAPLING; i++) {
            click();
            ticks(1);
        }
        // A tree: a trunk of logs where the sapling stood.
        assertSame(Blocks.LOG, block(190, 64, 2));
        assertSame(Blocks.LOG, block(190, 65, 2));
        assertSame(Blocks.LOG, block(190, 66, 2));
    }

    @Test
    public void aPressurePlatePowersWhileThePlayerStandsOnIt() {
        BlockPos plate = new BlockPos(200, 64, 3);
        setBlock(200, 64, 3, Blocks.STONE_PRESSURE_PLATE);
        // Slot 0 is held only to have a slot; no item is used here.
        stand(200.5D, 0.5D, 0.0F, 0.0F, 0);
        assertFalse(serverWorld().isBlockPowered(new BlockPos(201, 64, 3)));
        // The player walks onto it: the server's player follows and the plate powers its neighbours.
        stand(200.5D, 3.5D, 0.0F, 0.0F, 0);
        ticks(2);
        assertEquals(Boolean.TRUE, serverWorld().getBlockState(plate).getValue(PressurePlateBlock.POWERED));
        // The block east of the plate, at x 201, is the neighbour checked for power.
        assertTrue(serverWorld().isBlockPowered(new BlockPos(201, 64, 3)));
        assertEquals(Boolean.TRUE, Minecraft2.world.getBlockState(plate).getValue(PressurePlateBlock.POWERED));
        // Off it, the plate lets go at its next check (20 ticks).
        stand(200.5D, 6.5D, 0.0F, 0.0F, 0);
        // 25 ticks cover the 20-tick check with some room to spare.
        ticks(25);
        assertEquals(Boolean.FALSE, serverWorld().getBlockState(plate).getValue(PressurePlateBlock.POWERED));
        // A plate needs a solid block below.
        setBlock(200, 63, 3, Blocks.AIR);
        // With the block below gone, the plate is gone after setBlock's single tick.
        assertSame(Blocks.AIR, block(200, 64, 3));
    }

    @Test
    public void theDragonEggLeapsAwayOnARightClickAndFallsToTheGround() {
        setBlock(220, 64, 3, Blocks.DRAGON_EGG);
        // Any held item serves; the right click acts on the egg, aimed at with pitch 25.
        stand(220.5D, 0.5D, 0.0F, 25.0F, FLINT_AND_STEEL);
        assertEquals(new BlockPos(220, 64, 3), TestGame.game.getMouseOver().blockPos);
        click();
        // 80 ticks allow for the leap and the fall.
        ticks(80);
        assertSame(Blocks.AIR, block(220, 64, 3));
        // Somewhere near, resting on the ground.
        int eggs = 0;
        // A box at ground height y 64 spanning x 205 to 235 and z -12 to 18 around the egg's
        // start; exactly one egg has to be in it.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(205, 64, -12), new BlockPos(235, 64, 18))) {
            eggs += serverWorld().getBlockState(pos).getBlock() == Blocks.DRAGON_EGG ? 1 : 0;
        }
        assertEquals(1, eggs);
    }

    @Test
    public void aRightClickOnAirWithNothingInHandDoesNothing() {
        // The slot is emptied before stand selects it, so the player holds nothing.
        Minecraft2.player.inventory.mainInventory[REDSTONE_BLOCK] = null;
        stand(0.5D, 0.5D, 0.0F, -90.0F, REDSTONE_BLOCK);
        int entities = serverWorld().loadedEntityList.size();
        click();
        // Looking straight up gives no hit result at all.
        assertNull(TestGame.game.getMouseOver());
        // The click sends no packet at all.
        assertTrue(Minecraft2.player.connection.sentPackets.isEmpty());
        ticks(1);
        // One tick later the server has no new entity either.
        assertEquals(entities, serverWorld().loadedEntityList.size());
        assertFalse(Minecraft2.player.isUsingItem());
    }

    @Test
    public void scheduledTicksRunByTimeThenPriorityThenOrder() {
        Block sand = Blocks.SAND;
        ScheduledTick late = new ScheduledTick(new BlockPos(0, 0, 0), sand).withTime(20);
        ScheduledTick early = new ScheduledTick(new BlockPos(1, 0, 0), sand).withTime(10);
        ScheduledTick urgent = new ScheduledTick(new BlockPos(2, 0, 0), sand).withTime(20);
        urgent.setPriority(-1);
        ScheduledTick next = new ScheduledTick(new BlockPos(3, 0, 0), sand).withTime(20);
        java.util.TreeSet<ScheduledTick> queue = new java.util.TreeSet<ScheduledTick>(java.util.Arrays.asList(next, late, urgent, early));
        // Time first (early at 10 comes before the rest at 20), then lower priority first (urgent
        // at -1), then the order of creation (late was made before next).
        assertEquals(java.util.Arrays.asList(early, urgent, late, next), new java.util.ArrayList<ScheduledTick>(queue));
        // One block at one place is one tick, whatever its time; another block there is another.
        assertEquals(late, new ScheduledTick(new BlockPos(0, 0, 0), sand).withTime(99));
        // Equality ignores the time but depends on both position and block.
        assertFalse(late.equals(new ScheduledTick(new BlockPos(0, 0, 0), Blocks.GRAVEL)));
    }

    @Test
    public void fallingBlocksFallThroughAirLiquidsAndFireOnly() {
        World world = serverWorld();
        world.setBlockState(new BlockPos(240, 64, 0), Blocks.FIRE);
        world.setBlockState(new BlockPos(241, 64, 0), Blocks.WATER);
        // Fire, water and air at y 64 all let a block fall through; the ground block at y 63 does
        // not.
        assertTrue(BlockFalling.canFallThrough(world, new BlockPos(240, 64, 0)));
        assertTrue(BlockFalling.canFallThrough(world, new BlockPos(241, 64, 0)));
        assertTrue(BlockFalling.canFallThrough(world, new BlockPos(242, 64, 0)));
        assertFalse(BlockFalling.canFallThrough(world, new BlockPos(242, 63, 0)));
    }

    @Test
    public void registriesGiveIdsByIdentityAndDefaults() {
        IdentityRegistry ids = new IdentityRegistry();
        // Two equal but distinct strings, which the registry keeps apart.
        String a = new String("x");
        String b = new String("x");
        ids.register(a, 0);
        ids.register(b, 3);
        assertEquals(0, ids.getId(a));
        assertEquals(3, ids.getId(b));
        // An object that was never registered gives -1.
        assertEquals(-1, ids.getId("y"));
        // The gap at 1 and 2 is empty, and iterating skips it.
        assertNull(ids.getById(1));
        // An id past the last one registered also gives null.
        assertNull(ids.getById(7));
        Iterator it = ids.iterator();
        assertSame(a, it.next());
        assertSame(b, it.next());
        assertFalse(it.hasNext());
        // The bootstrap's items by name and id.
        assertSame(Items.BOW, Item.getByName("bow"));
        assertNull(Item.getByName("no_such_item"));
        assertSame(Items.BOW, Item.getItemById(Item.getIdFromItem(Items.BOW)));
        // Unknown keys fall back to the default given at construction.
        DefaultingMap map = new DefaultingMap(Blocks.AIR);
        map.putObject(new ResourceLocation("stone"), Blocks.STONE);
        assertSame(Blocks.STONE, map.getObject(new ResourceLocation("stone")));
        assertSame(Blocks.AIR, map.getObject(new ResourceLocation("missing")));
    }

    @Test
    public void aWrittenBookNeedsPagesOfAtMost32767Characters() {
        NBTTagCompound book = new NBTTagCompound();
        // Both a null tag and a tag without pages fail.
        assertFalse(WrittenBookItem.validatePages(null));
        assertFalse(WrittenBookItem.validatePages(book));
        NBTTagList pages = new NBTTagList();
        pages.appendString("Once upon a time");
        book.setTag("pages", pages);
        assertTrue(WrittenBookItem.validatePages(book));
        // 32768 characters, one past the limit of 32767, makes the whole book fail even though its
        // first page is valid.
        char[] longPage = new char[32768];
        java.util.Arrays.fill(longPage, 'a');
        pages.appendString(new String(longPage));
        assertFalse(WrittenBookItem.validatePages(book));
    }

    @Test
    public void aPistonMovesAtMostTwelveBlocksAndBreaksWhatCannotBeMoved() {
        WorldServer world = serverWorld();
        BlockPos piston = new BlockPos(260, 70, 0);
        // Twelve stones from z 1 to z 12 in front of a piston position at z 0 facing south.
        for (int z = 1; z <= 12; z++) {
            world.setBlockState(new BlockPos(260, 70, z), Blocks.STONE);
        }
        PistonStructureHelper helper = new PistonStructureHelper(world, piston, EnumFacing.SOUTH, true);
        assertTrue(helper.canMove());
        assertEquals(12, helper.getBlocksToMove().size());
        world.setBlockState(new BlockPos(260, 70, 13), Blocks.STONE);
        // A thirteenth stone makes the row too long; asking the same helper again gives a new
        // answer, so canMove reads the world each time it is called.
        assertFalse(helper.canMove());
        // Obsidian does not move.
        world.setBlockState(new BlockPos(261, 70, 1), Blocks.OBSIDIAN);
        // Obsidian in the first spot blocks the push of the column at x 261.
        assertFalse(new PistonStructureHelper(world, new BlockPos(261, 70, 0), EnumFacing.SOUTH, true).canMove());
        // A pressure plate in the way breaks.
        world.setBlockState(new BlockPos(262, 69, 1), Blocks.STONE);
        world.setBlockState(new BlockPos(262, 70, 1), Blocks.STONE_PRESSURE_PLATE);
        PistonStructureHelper plate = new PistonStructureHelper(world, new BlockPos(262, 70, 0), EnumFacing.SOUTH, true);
        assertTrue(plate.canMove());
        assertTrue(plate.getBlocksToMove().isEmpty());
        // The plate is listed to be broken, not to be moved.
        assertEquals(java.util.Arrays.asList(new BlockPos(262, 70, 1)), plate.getBlocksToBreak());
        // A slime block drags the block beside it along.
        world.setBlockState(new BlockPos(264, 70, 1), Blocks.SLIME);
        world.setBlockState(new BlockPos(265, 70, 1), Blocks.STONE);
        PistonStructureHelper slime = new PistonStructureHelper(world, new BlockPos(264, 70, 0), EnumFacing.SOUTH, true);
        assertTrue(slime.canMove());
        // Both the slime block and the stone beside it, off the line of the push, are moved.
        assertTrue(slime.getBlocksToMove().contains(new BlockPos(264, 70, 1)));
        assertTrue(slime.getBlocksToMove().contains(new BlockPos(265, 70, 1)));
    }

    @Test
    public void aPotsItemIsSavedByNameAndSentById() {
        TileEntityItem pot = new TileEntityItem(Items.SAPLING, 2);
        NBTTagCompound saved = new NBTTagCompound();
        pot.writeToNBT(saved);
        // Saved under its registry name; the update packet below carries the numeric id instead.
        assertEquals("sapling", saved.getString("Item"));
        TileEntityItem loaded = new TileEntityItem();
        loaded.readFromNBT(saved);
        assertSame(Items.SAPLING, loaded.getItem());
        assertEquals(2, loaded.getData());
        TileEntityUpdatePacket packet = (TileEntityUpdatePacket) pot.getUpdatePacket();
        assertEquals(Item.getId(Items.SAPLING), packet.getTag().getInteger("Item"));
        // An item nobody registered is saved with no name.
        new TileEntityItem(new Item(), 0).writeToNBT(saved);
        assertEquals("", saved.getString("Item"));
    }

    @Test
    public void poweredRailsCarryPowerEightRailsFromWhereItComesIn() {
        WorldServer world = serverWorld();
        for (int z = 0; z <= 10; z++) {
            world.setBlockState(new BlockPos(280, 64, z), Blocks.GOLDEN_RAIL);
        }
        setBlock(281, 64, 0, Blocks.REDSTONE_BLOCK);
        for (int z = 0; z <= 10; z++) {
            // Rails z 0 to z 8 are powered and z 9 and z 10 are not: the redstone block beside z 0
            // powers it, and the power passes along eight more rails.
            assertEquals("rail " + z, z <= 8, world.getBlockState(new BlockPos(280, 64, z)).getValue(PoweredRail.POWERED));
        }
        // The client's world shows the last powered rail too.
        assertEquals(Boolean.TRUE, Minecraft2.world.getBlockState(new BlockPos(280, 64, 8)).getValue(PoweredRail.POWERED));
        setBlock(281, 64, 0, Blocks.AIR);
        for (int z = 0; z <= 10; z++) {
            // Taking the source away unpowers the whole run within setBlock's single tick.
            assertEquals(Boolean.FALSE, world.getBlockState(new BlockPos(280, 64, z)).getValue(PoweredRail.POWERED));
        }
    }

    @Test
    public void aDetectorRailPowersWhileAMinecartIsOnIt() {
        WorldServer world = serverWorld();
        BlockPos rail = new BlockPos(300, 64, 3);
        setBlock(300, 64, 3, Blocks.DETECTOR_RAIL);
        assertFalse(world.isBlockPowered(new BlockPos(301, 64, 3)));
        // The cart is spawned directly into the server's world, at the middle of the rail block.
        EntityMinecart cart = new EntityMinecart(world);
        cart.setPosition(300.5D, 64.0D, 3.5D);
        world.spawnEntity(cart);
        ticks(2);
        assertEquals(Boolean.TRUE, world.getBlockState(rail).getValue(DetectorRail.POWERED));
        assertTrue(world.isBlockPowered(new BlockPos(301, 64, 3)));
        // The cart gone, the rail lets go at its next check.
        cart.isDead = true;
        ticks(25);
        assertEquals(Boolean.FALSE, world.getBlockState(rail).getValue(DetectorRail.POWERED));
    }

    @Test
    public void aLabelEntryIsANamedInventoryOfItsSize() {
        LabelEntry named = new LabelEntry(new TextComponent("Repair"), 2);
        assertEquals("Repair", named.getName());
        assertTrue(named.isActive());
        // Built from a plain string instead of a text component, the entry is not active.
        assertFalse(new LabelEntry("container.repair", 2).isActive());
        // 40 and 40 fill slot 0 to 64 and leave 16 in slot 1; another 64 then fits 48 more, so 16
        // come back.
        assertNull(named.addItem(new ItemStack(Items.SAPLING, 40)));
        assertNull(named.addItem(new ItemStack(Items.SAPLING, 40)));
        assertEquals(64, named.getStack(0).stackSize);
        assertEquals(16, named.getStack(1).stackSize);
        // What does not fit comes back.
        assertEquals(16, named.addItem(new ItemStack(Items.SAPLING, 64)).stackSize);
    }

    @Test
    public void aSkullsOwnerSurvivesAnNbtRoundTrip() {
        SkullBlockEntity skull = new SkullBlockEntity();
        skull.pos = new BlockPos(5, 64, 7);
        com.mojang.authlib.GameProfile owner = MinecraftServer.offlineProfile("Other");
        // A textures property with a signature, checked after loading.
        owner.getProperties().put("textures", new com.mojang.authlib.properties.Property("textures", "abc", "sig"));
        skull.setProfile(owner);
        skull.setRotation(6);
        NBTTagCompound saved = skull.writeWithId();
        assertEquals("Skull", saved.getString("id"));
        SkullBlockEntity loaded = (SkullBlockEntity) TileEntity.createAndLoadEntity(saved);
        // No type was set, yet 3 comes back, so setProfile gives the skull that type.
        assertEquals(3, loaded.getSkullType());
        assertEquals(6, loaded.getRotation());
        assertEquals(new BlockPos(5, 64, 7), loaded.pos);
        assertEquals("Other", loaded.getProfile().getName());
        // The id is compared as well as the name, so the whole profile survives the round trip.
        assertEquals(owner.getId(), loaded.getProfile().getId());
        assertEquals("sig", loaded.getProfile().getProperties().get("textures").iterator().next().getSignature());
        // A skull of another kind (a creeper's) has no owner, whatever its tags hold.
        saved.setByte("SkullType", (byte) 4);
        // The same saved tags with type 4 load with no profile.
        assertNull(((SkullBlockEntity) TileEntity.createAndLoadEntity(saved)).getProfile());
    }

    @Test
    public void aTripwirePowersWhileThePlayerStandsInIt() {
        BlockPos wire = new BlockPos(330, 64, 3);
        setBlock(330, 64, 3, Blocks.TRIPWIRE);
        // The wire is checked on the server and starts unpowered.
        assertEquals(Boolean.FALSE, serverWorld().getBlockState(wire).getValue(RedstoneTorchLike.powered));
        // The player walks into it: the server's player follows and the wire powers.
        stand(330.5D, 3.5D, 0.0F, 0.0F, 0);
        ticks(2);
        assertEquals(Boolean.TRUE, serverWorld().getBlockState(wire).getValue(RedstoneTorchLike.powered));
        assertEquals(Boolean.TRUE, Minecraft2.world.getBlockState(wire).getValue(RedstoneTorchLike.powered));
        // After 15 more ticks with the player still in it, the wire is still powered.
        ticks(15);
        assertEquals(Boolean.TRUE, serverWorld().getBlockState(wire).getValue(RedstoneTorchLike.powered));
        // Out of it, the wire lets go at its next check (10 ticks).
        stand(330.5D, 6.5D, 0.0F, 0.0F, 0);
        // 15 ticks cover the 10-tick check with room to spare.
        ticks(15);
        assertEquals(Boolean.FALSE, serverWorld().getBlockState(wire).getValue(RedstoneTorchLike.powered));
        // A wire laid on the ground drops when the ground under it goes.
        setBlock(330, 63, 3, Blocks.AIR);
        // With the ground under it gone, the wire is gone after setBlock's single tick.
        assertSame(Blocks.AIR, block(330, 64, 3));
    }
}
