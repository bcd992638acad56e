/*
 * Each test acts on the block at X Y Z, well away from the spawn. It places blocks or entities
 * there on the integrated server's world, runs ticks so the server acts and the client catches up,
 * then checks both worlds. Entities a test adds go through spawn or into spawned, and clearUp
 * removes them from both worlds after every test. standBefore sets the player up before an action,
 * while goBack and restoreGround run in finally blocks, so a failed assertion still leaves the
 * player and the ground as the next test expects. startClient must run first, since every helper
 * reads TestGame.game and Minecraft2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// Explosions, splash potions and deaths on the running client's integrated server, far from the
// spawn: the server's tick moves the entities, and the client hears of a death in its chat.
public class ExplosionPotionTest {
    /**
     * restoreGround fills everything below Y with stone and everything from Y up with air, so Y is
     * the first free layer and Y - 1 is the ground the blasts are checked against.
     */
    private static final int X = 300;
    private static final int Z = 300;
    private static final int Y = World.GROUND;
    /**
     * This is an instance field, and JUnit 4 makes a new instance for each test method, so the
     * list only ever holds the entities of the current test.
     */
    private final List<Entity> spawned = new ArrayList<Entity>();

    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    /**
     * The world is read afresh from the running integrated server on every call, so this works
     * only after startClient has run.
     */
    private static WorldServer server() {
        return TestGame.game.getIntegratedServer().world;
    }

    @After
    public void clearUp() {
        // Only the listed entities are taken out, so players and anything else in the world's list
        // stay.
        server().loadedEntityList.removeAll(this.spawned);
        // and the client's copies of them
        for (Entity entity : this.spawned) {
            // The client keeps its own entity under the same id, which is why the id is used here
            // and not the server object.
            Minecraft2.world.removeEntityById(entity.getEntityId());
        }
        // The player stands still again, as the other tests expect it.
        Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
    }

    /**
     * The position is set before the entity is added, so it enters the world where the test wants
     * it. The entity is returned under its own type, so callers need no cast.
     */
    private <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        server().addEntity(entity);
        this.spawned.add(entity);
        return entity;
    }

    /**
     * The player stands 3 blocks north of X Z, looking south and down at the block there, the
     * given hotbar slot in hand; the server hears of it.
     */
    private static void standBefore(int slot, float pitch) {
        EventfulClientPlayer player = Minecraft2.player;
        // X + 0.5 centres the player on the column, and Z - 2.5 is the centre of the block at Z -
        // 3.
        player.setPosition(X + 0.5D, Y, Z - 2.5D);
        player.rotationYaw = 0.0F;
        player.rotationPitch = pitch;
        player.inventory.currentItem = slot;
        // Three ticks let the client send the new position, look and slot, and the server take
        // them, before the caller acts.
        ticks(3);
    }

    private static void goBack() {
        Minecraft2.player.setPosition(0.5D, Y, 0.5D);
        Minecraft2.player.rotationPitch = 0.0F;
        Minecraft2.player.inventory.currentItem = 0;
        // Health is reset on the server's player object, which is the one the splash and blast
        // tests hurt; the ticks that follow bring the client up to date.
        TestGame.game.getIntegratedServer().getPlayer("Player").setHealth(20.0F);
        ticks(3);
    }

    @Test
    public void tntLitByFlintAndSteelBlowsAHoleHurtsACowAndPushesThePlayerBack() {
        WorldServer world = server();
        // The 3 by 3 dirt floor gives the blast breakable ground at Y - 1, whatever block was
        // there before.
        for (int x = X - 1; x <= X + 1; x++) {
            for (int z = Z - 1; z <= Z + 1; z++) {
                world.setBlockState(new BlockPos(x, Y - 1, z), Blocks.DIRT);
            }
        }
        world.setBlockState(new BlockPos(X, Y, Z), Blocks.TNT);
        // The bedrock beside the TNT shows whether the blast spares a block it cannot break.
        world.setBlockState(new BlockPos(X - 1, Y, Z), Blocks.BEDROCK);
        // Slot 0 must hold flint and steel, which the first assertion checks. Pitch 20 tilts the
        // view down onto the TNT block.
        standBefore(0, 20.0F);
        // cow stays null if the loop never sees fuse 1, and the health assertion then throws
        // instead of passing.
        PassiveEntity cow = null;
        try {
            assertSame(Items.FLINT_AND_STEEL, Minecraft2.player.getHeldItem().getItem());
            assertTrue(TestGame.game.rightClickMouse());
            ticks(2);
            assertSame("lit, the block is primed TNT", Blocks.AIR, world.getBlockState(new BlockPos(X, Y, Z)).getBlock());
            // The primed TNT is found by the box of the block it replaced; get(0) throws if
            // lighting made none.
            EntityTntPrimed tnt = world.getEntitiesWithinAABB(EntityTntPrimed.class, new AxisAlignedBox(X, Y, Z, X + 1, Y + 1, Z + 1)).get(0);
            // The server made this entity, not spawn, so it is listed by hand; clearUp then
            // removes it even if the test fails before the TNT blows.
            this.spawned.add(tnt);
            assertTrue("the client sees it", Minecraft2.world.getEntityById(tnt.getEntityId()) instanceof EntityTntPrimed);
            // The player runs back to 6 blocks off, and waits.
            Minecraft2.player.setPosition(X + 0.5D, Y, Z - 5.5D);
            // Ticking one at a time lets the loop watch the fuse. The loop gives up after 100
            // ticks and stops as soon as the TNT is dead.
            for (int i = 0; i < 100 && !tnt.isDead; i++) {
                if (tnt.fuse == 1) {
                    // A cow three blocks off as it blows, before it can wander away.
                    cow = this.spawn(new PassiveEntity(world), X + 3.5D, Y, Z + 0.5D);
                }
                TestGame.game.runTick();
            }
            assertTrue(tnt.isDead);
            // Three more ticks let the server's removal and block changes reach the client before
            // the client-side checks.
            ticks(3);
            assertNull("gone on the client too", Minecraft2.world.getEntityById(tnt.getEntityId()));
            assertSame("the dirt under the TNT is gone", Blocks.AIR, world.getBlockState(new BlockPos(X, Y - 1, Z)).getBlock());
            assertSame("and on the client", Blocks.AIR, Minecraft2.world.getBlockState(new BlockPos(X, Y - 1, Z)).getBlock());
            assertSame("bedrock stands", Blocks.BEDROCK, world.getBlockState(new BlockPos(X - 1, Y, Z)).getBlock());
            assertTrue("health " + cow.getHealth(), cow.getHealth() < cow.getMaxHealth());
            // Z - 5.7 is 0.2 blocks north of where the player was put at Z - 5.5, so any push away
            // from the blast passes and standing still fails.
            assertTrue("the player is pushed north to " + Minecraft2.player.posZ, Minecraft2.player.posZ < Z - 5.7D);
        } finally {
            // These run even when an assertion fails, so the next test finds the player home and
            // the ground whole.
            goBack();
            restoreGround();
        }
    }

    /**
     * The ground the blasts took, and nothing above it.
     */
    private static void restoreGround() {
        // This rebuilds a 9 by 9 by 9 cube, four blocks each way from X Y Z. It covers every block
        // the tests place or check, so leftover dirt, TNT and bedrock go too.
        for (int x = X - 4; x <= X + 4; x++) {
            for (int y = Y - 4; y <= Y + 4; y++) {
                for (int z = Z - 4; z <= Z + 4; z++) {
                    server().setBlockState(new BlockPos(x, y, z), y < Y ? Blocks.STONE : Blocks.AIR);
                }
            }
        }
    }

    @Test
    public void tntCaughtInABlastIsPrimedWithAShortFuseAndGoesOffToo() {
        WorldServer world = server();
        world.setBlockState(new BlockPos(X, Y, Z), Blocks.TNT);
        // X - 1.5 is the centre of the block at X - 2, two blocks west of the TNT block. The
        // position goes to the constructor and again to spawn, which sets it before adding the
        // entity.
        EntityTntPrimed lit = this.spawn(new EntityTntPrimed(world, X - 1.5D, Y, Z + 0.5D, null), X - 1.5D, Y, Z + 0.5D);
        // With fuse 0, the single tick that follows is enough for the test to expect the TNT block
        // gone.
        lit.fuse = 0;
        try {
            ticks(1);
            assertSame(Blocks.AIR, world.getBlockState(new BlockPos(X, Y, Z)).getBlock());
            // The box spans Y - 1 to Y + 1, so the newly primed TNT is found whether it sits on
            // its block or has dropped one below.
            EntityTntPrimed primed = world.getEntitiesWithinAABB(EntityTntPrimed.class, new AxisAlignedBox(X, Y - 1, Z, X + 1, Y + 1, Z + 1)).get(0);
            this.spawned.add(primed);
            // A fuse under 30 means the ticks(30) that follow outlast it, so the isDead check can
            // pass.
            assertTrue("a short fuse: " + primed.fuse, primed.fuse < 30);
            ticks(30);
            assertTrue("it went off", primed.isDead);
        } finally {
            restoreGround();
        }
    }

    @Test
    public void aCreeperFromItsEggIsDrawnByItsRendererAndSwellsOnTheClientBeforeItExplodes() throws Exception {
        MinecraftServer server = TestGame.game.getIntegratedServer();
        // The second player, Near, is added directly on the server at X + 2.5, two blocks east of
        // the target block. Listing it in spawned makes clearUp take it out of the entity list;
        // the finally block also removes it from the server's players.
        PlayerData victim = server.addPlayer(MinecraftServer.offlineProfile("Near"), new NetworkManager(false), X + 2.5D, Y, Z + 0.5D);
        this.spawned.add(victim);
        // Slot 8 is the slot the /give is expected to fill; pitch 30 tilts the view further down
        // than in the TNT test.
        standBefore(8, 30.0F);
        try {
            // Slot 8 is emptied on the client and on the server, so both sides agree before the
            // command fills it.
            Minecraft2.player.inventory.mainInventory[8] = null;
            server.getPlayer("Player").inventory.mainInventory[8] = null;
            // TestGame.type sends the command as chat; two ticks let the server run it and the
            // client receive the item.
            TestGame.type("/give spawn_egg 1 50");
            ticks(2);
            // Pressing and then releasing keeps the right button from staying held through the
            // ticks that follow.
            TestGame.game.rightClickMouse();
            TestGame.game.releaseRightMouse();
            // The player steps back, so the creeper comes for the other player, next to it.
            Minecraft2.player.setPosition(X + 0.5D, Y, Z - 8.5D);
            ticks(2);
            // The creeper is looked for in a box two blocks tall over the target block.
            EntityCreeper creeper = server.world.getEntitiesWithinAABB(EntityCreeper.class, new AxisAlignedBox(X, Y, Z, X + 1, Y + 2, Z + 1)).get(0);
            this.spawned.add(creeper);
            // copy is the client's entity under the server creeper's id, so the renderer and swell
            // checks test what the client shows.
            Entity copy = Minecraft2.world.getEntityById(creeper.getEntityId());
            assertTrue(TestGame.game.getRenderManager().getEntityRenderObject(copy) instanceof RenderCreeper);
            float swell = 0.0F;
            // swell keeps the highest value seen over the ticks, so a copy that swelled and then
            // vanished still passes.
            for (int i = 0; i < 60 && !creeper.isDead; i++) {
                TestGame.game.runTick();
                // getEntityById returns a plain Entity, so the copy is cast back to read its flash
                // intensity.
                swell = Math.max(swell, ((EntityCreeper) copy).getFlashIntensity(1.0F));
            }
            assertTrue(creeper.isDead);
            assertTrue("the client's copy swelled to " + swell, swell > 0.5F);
            ticks(3);
            assertNull("gone on the client", Minecraft2.world.getEntityById(creeper.getEntityId()));
            assertTrue("health " + victim.getHealth(), victim.getHealth() < 20.0F);
            assertSame("the ground under it is blown away", Blocks.AIR, server.world.getBlockState(new BlockPos(X, Y - 1, Z)).getBlock());
        } finally {
            Minecraft2.player.inventory.mainInventory[8] = null;
            // clearUp only touches the entity list, so Near is also taken out of the server's
            // player list here.
            server.getPlayers().remove(victim);
            goBack();
            restoreGround();
        }
    }

    @Test
    public void aSplashPotionOfHarmingGivenAndThrownHurtsTheZombieItHits() {
        WorldServer world = server();
        // The second zombie stands ten blocks east; finding it unhurt shows that the splash stays
        // local.
        Zombie zombie = this.spawn(new Zombie(world), X + 0.5D, Y, Z + 0.5D);
        Zombie far = this.spawn(new Zombie(world), X + 10.5D, Y, Z + 0.5D);
        // Pitch 0 looks level, so the throw flies straight south at the zombie.
        standBefore(8, 0.0F);
        EntityPlayer thrower = TestGame.game.getIntegratedServer().getPlayer("Player");
        try {
            Minecraft2.player.inventory.mainInventory[8] = null;
            thrower.inventory.mainInventory[8] = null;
            // The metadata is checked right after the /give, so a wrong item fails there rather
            // than in the damage checks.
            TestGame.type("/give potion 1 16396");
            ticks(2);
            ItemStack potion = Minecraft2.player.inventory.mainInventory[8];
            assertEquals(16396, potion.getMetadata());
            // Facing the zombie two blocks off, the click finds it, which takes nothing from it,
            // and the potion is thrown.
            Minecraft2.player.setPosition(X + 0.5D, Y, Z - 1.5D);
            // Z - 1.5 is two blocks north of the zombie at Z + 0.5; one tick sends the new
            // position before the click.
            TestGame.game.runTick();
            TestGame.game.rightClickMouse();
            // Fifteen ticks give the potion time to fly and break and the server time to apply it.
            ticks(15);
            assertEquals("a direct hit takes the full 6", zombie.getMaxHealth() - 6.0F, zombie.getHealth(), 0.01F);
            assertEquals(far.getMaxHealth(), far.getHealth(), 0.01F);
            assertTrue("the thrower, two blocks off, is splashed too", thrower.getHealth() < thrower.getMaxHealth());
            // The throw uses the potion up, which leaves slot 8 empty on the client.
            assertNull(Minecraft2.player.inventory.mainInventory[8]);
        } finally {
            Minecraft2.player.inventory.mainInventory[8] = null;
            goBack();
        }
    }

    @Test
    public void deathMessagesNameTheVictimAndTheSource() {
        World world = server();
        // These entities are built but never added to the world, so clearUp has nothing to remove.
        Zombie zombie = new Zombie(world);
        EntityDamageSource byZombie = new EntityDamageSource("mob", zombie);
        assertSame(zombie, byZombie.getEntity());
        // The unformatted text is the key followed by the victim's name and then the source's
        // name, here Cow and then Zombie.
        assertEquals("death.attack.mob Cow, Zombie", byZombie.getDeathMessage(new PassiveEntity(world)).getUnformattedText());
        // A mob's blow is not an explosion.
        assertFalse(byZombie.isExplosion());
        // This explosion has no exploder, so its message names only the victim.
        DamageSource blast = DamageSource.causeExplosionDamage(new Explosion(world, null, 0, 0, 0, 4.0F, false, true));
        assertEquals("death.attack.explosion Cow", blast.getDeathMessage(new PassiveEntity(world)).getUnformattedText());
        assertNotNull(blast);
    }
}
