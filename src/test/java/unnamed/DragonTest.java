/*
 * Adds an ender dragon to the running game's integrated server and drives it with server ticks,
 * checking its flight, its parts and how damage to each part reaches its health. Each test makes
 * its own dragon through dragon(), which keeps it in a field so the @After method can remove it
 * from both the server's and the client's entity lists. The last test loads an End world through
 * system properties and loads the normal world again when done.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// The ender dragon on the running client's integrated server, high above the far flat ground:
// it flies from the server's tick, its parts follow it, and hits on its parts hurt it; in the End
// it heals from the spikes' crystals.
public class DragonTest {
    /**
     * Set by dragon() or by the End test; clearUp removes whatever it holds.
     */
    private EnderDragon dragon;

    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    @After
    public void clearUp() {
        // Removed from both worlds so no dragon from one test flies into the next; the player's
        // motion is zeroed too.
        TestGame.game.getIntegratedServer().world.loadedEntityList.remove(this.dragon);
        Minecraft2.world.removeEntityById(this.dragon.getEntityId());
        Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
    }

    private EnderDragon dragon() {
        WorldServer world = TestGame.game.getIntegratedServer().world;
        this.dragon = new EnderDragon(world);
        this.dragon.setLocationAndAngles(500.0D, 100.0D, 500.0D, 0.0F, 0.0F);
        world.addEntity(this.dragon);
        return this.dragon;
    }

    @Test
    public void dragonFliesWithItsPartsAndBreaksTheBlocksInItsWay() {
        EnderDragon dragon = this.dragon();
        WorldServer world = TestGame.game.getIntegratedServer().world;
        // Dirt is placed where the dragon starts, so the block is in its way from the first tick.
        BlockPos inTheWay = new BlockPos(500, 100, 500);
        world.setBlockState(inTheWay, Blocks.DIRT);
        for (int i = 0; i < 40; i++) {
            TestGame.game.runTick();
        }
        // After 40 ticks the dragon has moved more than 2 blocks from where it started, and its
        // head has kept up, staying within 12.
        assertTrue("flew " + dragon.getDistance(500.0D, 100.0D, 500.0D), dragon.getDistance(500.0D, 100.0D, 500.0D) > 2.0D);
        assertTrue("the head is " + dragon.head.getDistanceToEntity(dragon) + " away", dragon.head.getDistanceToEntity(dragon) < 12.0D);
        assertSame(Blocks.AIR, world.getBlockState(inTheWay).getBlock());
    }

    @Test
    public void aPlayerHitsTheHeadFullyAndTheWingsLessButOtherHarmNot() {
        EnderDragon dragon = this.dragon();
        EntityPlayer player = Minecraft2.player;
        assertEquals(200.0F, dragon.getHealth(), 0.0F);
        assertFalse("a hit on the dragon's own box is ignored", dragon.attackEntityFrom(DamageSource.causePlayerDamage(player), 8.0F));
        assertTrue(dragon.head.attackEntityFrom(DamageSource.causePlayerDamage(player), 8.0F));
        // A head hit counts in full: 200 - 8 = 192.
        assertEquals(192.0F, dragon.getHealth(), 0.0F);
        // Cleared before each further hit so the time since the last hit does not turn the next
        // one away.
        dragon.hurtResistantTime = 0;
        dragon.leftWing.attackEntityFrom(DamageSource.causePlayerDamage(player), 8.0F);
        assertEquals("8 / 4 + 1 on a wing", 189.0F, dragon.getHealth(), 0.0F);
        dragon.hurtResistantTime = 0;
        dragon.head.attackEntityFrom(DamageSource.generic, 8.0F);
        assertEquals("no player, no harm", 189.0F, dragon.getHealth(), 0.0F);
    }

    @Test
    public void theEndsDragonHealsFromASpikesCrystalAndAHitOnTheCrystalBlowsItUpAndHurtsIt() throws Exception {
        // Read by loadWorld to make an End world from seed 1; they are cleared in finally, where
        // the world is loaded again without them.
        System.setProperty("seed", "1");
        System.setProperty("dimension", "end");
        try {
            // The End start: its spikes got their crystals before the server was made.
            TestGame.game.loadWorld();
            WorldServer world = TestGame.game.getIntegratedServer().world;
            // A crystal in the chunks the player watches; the dragon is kept above it while it heals.
            EnderCrystal first = world.getEntitiesWithinAABB(EnderCrystal.class, new AxisAlignedBox(-16, 0, -16, 16, 256, 16)).get(0);
            this.dragon = world.getEntitiesWithinAABB(EnderDragon.class, new AxisAlignedBox(-64, 0, -64, 64, 256, 64)).get(0);
            this.dragon.setHealth(100.0F);
            for (int i = 0; i < 60; i++) {
                // Put back above the crystal on every tick so its own flight does not carry it out
                // of the crystal's reach.
                this.dragon.setLocationAndAngles(first.posX, first.posY + 8.0D, first.posZ, 0.0F, 0.0F);
                TestGame.game.runTick();
            }
            assertTrue("health " + this.dragon.getHealth(), this.dragon.getHealth() > 100.0F);
            // The player's hit on the client's copy of the crystal it heals from reaches the server's.
            EnderCrystal crystal = this.dragon.nearestCrystal;
            Entity copy = Minecraft2.world.getEntityById(crystal.getEntityId());
            assertTrue(copy instanceof EnderCrystal);
            float healed = this.dragon.getHealth();
            // Three ticks for the attack to reach the server, blow the crystal up and reach the
            // client.
            TestGame.game.playerController.attackEntity(Minecraft2.player, copy);
            for (int i = 0; i < 3; i++) {
                TestGame.game.runTick();
            }
            assertTrue(crystal.isDead);
            assertNull("the client drops it", Minecraft2.world.getEntityById(crystal.getEntityId()));
            assertTrue("health " + this.dragon.getHealth(), this.dragon.getHealth() < healed);
        } finally {
            System.clearProperty("seed");
            System.clearProperty("dimension");
            TestGame.game.loadWorld();
        }
    }
}
