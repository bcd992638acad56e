package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// Explosions, splash potions and deaths on the running client's integrated server, far from the
// spawn: the server's tick moves the entities, and the client hears of a death in its chat.
public class ExplosionPotionTest {
    private static final int X = 300;
    private static final int Z = 300;
    private static final int Y = World.GROUND;
    private final List<Entity> spawned = new ArrayList<Entity>();

    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    private static WorldServer server() {
        return TestGame.game.getIntegratedServer().world;
    }

    @After
    public void clearUp() {
        server().loadedEntityList.removeAll(this.spawned);
        // and the client's copies of them
        for (Entity entity : this.spawned) {
            Minecraft2.world.removeEntityById(entity.getEntityId());
        }
        // The player stands still again, as the other tests expect it.
        Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
    }

    private <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        server().addEntity(entity);
        this.spawned.add(entity);
        return entity;
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            TestGame.game.runTick();
        }
    }

    @Test
    public void tntBreaksBlocksAroundAndHurtsAndPushesAMob() {
        WorldServer world = server();
        for (int x = X - 1; x <= X + 1; x++) {
            for (int z = Z - 1; z <= Z + 1; z++) {
                world.setBlockState(new BlockPos(x, Y, z), Blocks.DIRT);
            }
        }
        world.setBlockState(new BlockPos(X - 1, Y + 1, Z), Blocks.BEDROCK);
        Zombie zombie = this.spawn(new Zombie(world), X + 3.5D, Y, Z + 0.5D);
        EntityTntPrimed tnt = this.spawn(new EntityTntPrimed(world, X + 0.5D, Y + 1, Z + 0.5D, null), X + 0.5D, Y + 1, Z + 0.5D);
        tnt.fuse = 2;
        ticks(6);
        try {
            assertTrue(tnt.isDead);
            assertSame("the dirt under the TNT is gone", Blocks.AIR, world.getBlockState(new BlockPos(X, Y, Z)).getBlock());
            assertSame("bedrock stands", Blocks.BEDROCK, world.getBlockState(new BlockPos(X - 1, Y + 1, Z)).getBlock());
            assertTrue("health " + zombie.getHealth(), zombie.getHealth() < zombie.getMaxHealth());
            assertTrue("pushed away from the blast to " + zombie.posX, zombie.posX > X + 3.6D);
        } finally {
            for (int x = X - 4; x <= X + 4; x++) {
                for (int y = Y - 4; y <= Y + 4; y++) {
                    for (int z = Z - 4; z <= Z + 4; z++) {
                        world.setBlockState(new BlockPos(x, y, z), y < Y ? Blocks.STONE : Blocks.AIR);
                    }
                }
            }
        }
    }

    @Test
    public void creeperNextToAPlayerSwellsAndExplodes() {
        MinecraftServer server = TestGame.game.getIntegratedServer();
        PlayerData victim = server.addPlayer(MinecraftServer.offlineProfile("Near"), new NetworkManager(false), X + 2.5D, Y, Z + 0.5D);
        this.spawned.add(victim);
        HostileMob creeper = this.spawn(new HostileMob(server.world), X + 0.5D, Y, Z + 0.5D);
        try {
            ticks(10);
            assertSame(victim, creeper.getAttackTarget());
            assertEquals(1, creeper.getState());
            ticks(40);
            assertTrue(creeper.isDead);
            assertTrue("health " + victim.getHealth(), victim.getHealth() < 20.0F);
            assertSame("the ground under it is blown away", Blocks.AIR, server.world.getBlockState(new BlockPos(X, Y - 1, Z)).getBlock());
        } finally {
            server.getPlayers().remove(victim);
            for (int x = X - 4; x <= X + 4; x++) {
                for (int y = Y - 4; y <= Y + 4; y++) {
                    for (int z = Z - 4; z <= Z + 4; z++) {
                        server.world.setBlockState(new BlockPos(x, y, z), y < Y ? Blocks.STONE : Blocks.AIR);
                    }
                }
            }
        }
    }

    @Test
    public void splashPotionOfHarmingHurtsTheMobsInRangeOnly() {
        WorldServer world = server();
        Zombie near = this.spawn(new Zombie(world), X + 0.5D, Y, Z + 0.5D);
        Zombie nearby = this.spawn(new Zombie(world), X + 2.5D, Y, Z + 0.5D);
        Zombie far = this.spawn(new Zombie(world), X + 10.5D, Y, Z + 0.5D);
        // Splash harming (damage value 16396) dropped onto the first zombie's head.
        ThrownPotion potion = this.spawn(new ThrownPotion(world, X + 0.5D, Y + 2.5D, Z + 0.5D, 16396), X + 0.5D, Y + 2.5D, Z + 0.5D);
        ticks(10);
        assertTrue(potion.isDead);
        assertEquals("a direct hit takes the full 6", near.getMaxHealth() - 6.0F, near.getHealth(), 0.01F);
        assertTrue(nearby.getHealth() < nearby.getMaxHealth() && nearby.getHealth() > near.getHealth());
        assertEquals(far.getMaxHealth(), far.getHealth(), 0.01F);
    }

    @Test
    public void aPlayerKilledByAMobIsToldOfInChat() throws Exception {
        MinecraftServer server = TestGame.game.getIntegratedServer();
        PlayerData victim = server.addPlayer(MinecraftServer.offlineProfile("Victim"), new NetworkManager(false), X + 2.5D, Y, Z + 0.5D);
        this.spawned.add(victim);
        victim.setHealth(2.0F);
        Zombie zombie = this.spawn(new Zombie(server.world), X + 0.5D, Y, Z + 0.5D);
        ticks(60);
        try {
            assertTrue(victim.isDead);
            assertEquals("death.attack.mob Victim, Zombie", TestGame.chatLines().get(0));
        } finally {
            server.getPlayers().remove(victim);
        }
    }

    @Test
    public void deathMessagesNameTheVictimAndTheSource() {
        World world = server();
        Zombie zombie = new Zombie(world);
        EntityDamageSource byZombie = new EntityDamageSource("mob", zombie);
        assertSame(zombie, byZombie.getEntity());
        assertEquals("death.attack.mob Cow, Zombie", byZombie.getDeathMessage(new PassiveEntity(world)).getUnformattedText());
        // Not a player, but a living attacker: the first commit counts it as an explosion.
        assertTrue(byZombie.isExplosion());
        DamageSource blast = DamageSource.causeExplosionDamage(new Explosion(world, null, 0, 0, 0, 4.0F, false, true));
        assertEquals("death.attack.explosion Cow", blast.getDeathMessage(new PassiveEntity(world)).getUnformattedText());
        assertNotNull(blast);
    }
}
