/*
 * Drives the running client tick by tick to check the Terrain module: with it on, holding forward
 * against the wall lifts the player, and on ice the player walks farther and slides less. Each
 * test starts and ends in resetPlayer, which puts the player at the spawn, clears motion, keys and
 * the collision flag, and restores both ice blocks to 0.98. That way a failed test cannot pass its
 * state on. The module is looked up by name and always toggled back in a finally block, because
 * the client persists across tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Terrain through the running client: the climb against the stand-in world's ladder wall, and
// the walk on its ice patch, with the module's ice setting on and off.
public class TerrainTest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    /**
     * Back to the spawn, standing still and looking ahead, with the game's ice.
     */
    @Before
    @After
    public void resetPlayer() {
        EventfulClientPlayer player = Minecraft2.player;
        player.isCollidedHorizontally = false;
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.motionX = player.motionY = player.motionZ = 0.0D;
        player.rotationYaw = player.rotationPitch = 0.0F;
        KeyBinding.unPressAllKeys();
        // Set directly, so a test that failed between its toggles cannot leave the module's 0.4 on
        // the blocks.
        Blocks.ICE.slipperiness = Blocks.PACKED_ICE.slipperiness = 0.98F;
    }

    private static TerrainModule terrain() {
        return (TerrainModule) ClientMain.getModuleManager().getModules().getModuleByName("Terrain");
    }

    @Test
    public void climbsTheWallWithForwardHeld() {
        // In front of the ladder at 4 64 3, against the wall behind it.
        Minecraft2.player.setPosition(4.5D, World.GROUND, 2.5D);
        TestGame.game.gameSettings.keyBindForward.pressed = true;
        // Ten ticks with the module off: the player touches the wall but stays at ground height,
        // so the rise that follows comes from the module.
        ticks(10);
        assertTrue(Minecraft2.player.isCollidedHorizontally);
        assertEquals(World.GROUND, Minecraft2.player.posY, 1.0E-6D);

        terrain().toggle();
        try {
            ticks(10);
            // More than two blocks above the ground after ten more ticks, where the first ten
            // showed no rise at all.
            assertTrue(Minecraft2.player.posY > World.GROUND + 2.0D);
        } finally {
            terrain().toggle();
        }
    }

    /**
     * From the edge of the ice, eight ticks forward, then the slide until the player stops: the
     * distances walked and slid.
     */
    private static double[] walkOnIce() {
        EventfulClientPlayer player = Minecraft2.player;
        // Motion is cleared so the previous run's slide does not carry into this one; the yaw of 0
        // set by resetPlayer walks the player along +z.
        player.setPosition(-5.5D, World.GROUND, 0.5D);
        player.motionX = player.motionZ = 0.0D;
        TestGame.game.gameSettings.keyBindForward.pressed = true;
        ticks(8);
        TestGame.game.gameSettings.keyBindForward.pressed = false;
        double walked = player.posZ - 0.5D;
        ticks(60);
        // Both distances are measured from z 0.5: at z 3.5 after eight ticks and z 6.5 at rest,
        // the result is 3.0 walked and 3.0 slid.
        return new double[] { walked, player.posZ - 0.5D - walked };
    }

    @Test
    public void iceWalksFasterAndSlidesLessWhileOn() {
        TerrainModule terrain = terrain();
        double[] game = walkOnIce();
        terrain.toggle();
        try {
            double[] on = walkOnIce();
            assertEquals(0.4F, Blocks.ICE.slipperiness, 0.0F);
            assertTrue(on[0] > game[0]);
            // The slide must at least halve: with a baseline slide of 2.0, the run with the module
            // on must slide under 1.0.
            assertTrue(on[1] < game[1] / 2.0D);
            // The ice setting off: the game's slipperiness again.
            terrain.iceSetting.setValue(false);
            double[] off = walkOnIce();
            assertEquals(0.98F, Blocks.PACKED_ICE.slipperiness, 0.0F);
            // Within 0.05 blocks of the baseline, so the setting alone restores the game's slide
            // while the module stays on.
            assertEquals(game[1], off[1], 0.05D);
        } finally {
            terrain.iceSetting.setValue(true);
            terrain.toggle();
        }
        // Turned off, it leaves the game's 0.98.
        assertEquals(0.98F, Blocks.ICE.slipperiness, 0.0F);
    }
}
