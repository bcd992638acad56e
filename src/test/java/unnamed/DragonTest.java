package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// The ender dragon on the running client's integrated server, high above the far flat ground:
// it flies from the server's tick, its parts follow it, and hits on its parts hurt it.
public class DragonTest {
    private EnderDragon dragon;

    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    @After
    public void clearUp() {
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
        BlockPos inTheWay = new BlockPos(500, 100, 500);
        world.setBlockState(inTheWay, Blocks.DIRT);
        for (int i = 0; i < 40; i++) {
            TestGame.game.runTick();
        }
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
        assertEquals(192.0F, dragon.getHealth(), 0.0F);
        dragon.hurtResistantTime = 0;
        dragon.leftWing.attackEntityFrom(DamageSource.causePlayerDamage(player), 8.0F);
        assertEquals("8 / 4 + 1 on a wing", 189.0F, dragon.getHealth(), 0.0F);
        dragon.hurtResistantTime = 0;
        dragon.head.attackEntityFrom(DamageSource.generic, 8.0F);
        assertEquals("no player, no harm", 189.0F, dragon.getHealth(), 0.0F);
    }

    @Test
    public void theDragonHealsFromASpikesCrystalAndAHitOnTheCrystalHurtsIt() {
        WorldServer world = TestGame.game.getIntegratedServer().world;
        // A spike of the End on a disc of end stone in the air, near enough that the client sees
        // its crystal.
        for (int x = 34; x <= 46; x++) {
            for (int z = 34; z <= 46; z++) {
                world.setBlockState(new BlockPos(x, 100, z), Blocks.END_STONE);
            }
        }
        assertTrue(new CylinderFeature(Blocks.END_STONE).generate(world, new java.util.Random(1L), new BlockPos(40, 101, 40)));
        EnderCrystal crystal = world.getEntitiesWithinAABB(EnderCrystal.class, new AxisAlignedBox(39, 101, 39, 42, 150, 42)).get(0);
        EnderDragon dragon = this.dragon();
        dragon.setLocationAndAngles(crystal.posX, crystal.posY + 8.0D, crystal.posZ, 0.0F, 0.0F);
        dragon.setHealth(100.0F);
        try {
            for (int i = 0; i < 60; i++) {
                TestGame.game.runTick();
            }
            assertTrue("health " + dragon.getHealth(), dragon.getHealth() > 100.0F);
            // The player's hit on the client's copy of the crystal reaches the server's crystal.
            Entity copy = Minecraft2.world.getEntityById(crystal.getEntityId());
            assertTrue(copy instanceof EnderCrystal);
            float healed = dragon.getHealth();
            TestGame.game.playerController.attackEntity(Minecraft2.player, copy);
            for (int i = 0; i < 3; i++) {
                TestGame.game.runTick();
            }
            assertTrue(crystal.isDead);
            assertTrue("health " + dragon.getHealth(), dragon.getHealth() < healed);
        } finally {
            world.loadedEntityList.remove(crystal);
            Minecraft2.world.removeEntityById(crystal.getEntityId());
            for (int x = 34; x <= 46; x++) {
                for (int y = 100; y < 150; y++) {
                    for (int z = 34; z <= 46; z++) {
                        world.setBlockState(new BlockPos(x, y, z), Blocks.AIR);
                    }
                }
            }
        }
    }
}
