package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.TestGame.ticks;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

// Mobs on the running client's integrated server, far from the spawn's fixtures: their goals run
// from the server's tick, and they walk the paths of PathFinder over WalkNodeProcessor.
public class MobAiTest {
    private static final int X = 200;
    private static final int Z = 200;
    private static final int Y = World.GROUND;
    private final List<Entity> spawned = new ArrayList<Entity>();
    private final List<BlockPos> placed = new ArrayList<BlockPos>();

    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    private static WorldServer world() {
        return TestGame.game.getIntegratedServer().world;
    }

    @After
    public void clearUp() {
        // The player stands still again, as the other tests expect it.
        Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
        world().loadedEntityList.removeAll(this.spawned);
        // and the client's copies of them
        for (Entity entity : this.spawned) {
            Minecraft2.world.removeEntityById(entity.getEntityId());
        }
        for (BlockPos pos : this.placed) {
            world().setBlockToAir(pos);
        }
    }

    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.setPosition(x, Y, z);
        world().addEntity(entity);
        this.spawned.add(entity);
        return entity;
    }

    private void stone(int x, int z, int height) {
        for (int y = Y; y < Y + height; y++) {
            BlockPos pos = new BlockPos(x, y, z);
            world().setBlockState(pos, Blocks.STONE);
            this.placed.add(pos);
        }
    }

    @Test
    public void hostileMobWalksAroundAWallAndHitsThePlayerBehindIt() {
        FakePlayer player = this.spawn(new FakePlayer(world(), new GameProfile(null, "Target")), X + 5.5D, Z + 0.5D);
        Zombie zombie = this.spawn(new Zombie(world()), X + 0.5D, Z + 0.5D);
        // A wall, three high, from z-3 to z+3, two blocks ahead on x.
        for (int z = Z - 3; z <= Z + 3; z++) {
            this.stone(X + 2, z, 3);
        }
        ticks(2);
        EntityPath path = zombie.getNavigator().getPathToEntity(player);
        assertEquals(X + 5, path.getFinalPathPoint().posX);
        assertTrue("a detour is longer than the five blocks straight ahead", path.getCurrentPathLength() > 8);
        for (int i = 0; i < path.getCurrentPathLength(); i++) {
            PathPoint point = path.getPathPointFromIndex(i);
            assertTrue(point + " is in the wall", point.posX != X + 2 || Math.abs(point.posZ - Z) > 3);
        }
        // Until its first hit: its hits wear the target down.
        for (int i = 0; i < 300 && player.getHealth() == 20.0F; i++) {
            ticks(1);
        }
        assertSame(player, zombie.getAttackTarget());
        assertTrue(zombie.getDistanceToEntity(player) < 3.0D);
        assertTrue("health " + player.getHealth(), player.getHealth() < 20.0F);
    }

    @Test
    public void theClientSeesTheServersMobsNearItWhereTheServerHasThem() {
        ShearableSheep sheep = this.spawn(new ShearableSheep(world()), 10.5D, -9.5D);
        ticks(5);
        Entity copy = Minecraft2.world.getEntityById(sheep.getEntityId());
        assertTrue(copy instanceof ShearableSheep);
        sheep.setPosition(14.5D, Y, -9.5D);
        ticks(5);
        assertTrue("the client's copy is " + copy.getDistanceToEntity(sheep) + " off", copy.getDistanceToEntity(sheep) < 0.5D);
    }

    @Test
    public void walledInMobStaysPut() {
        this.spawn(new FakePlayer(world(), new GameProfile(null, "Target")), X + 6.5D, Z + 0.5D);
        Zombie zombie = this.spawn(new Zombie(world()), X + 0.5D, Z + 0.5D);
        this.stone(X - 1, Z, 3);
        this.stone(X + 1, Z, 3);
        this.stone(X, Z - 1, 3);
        this.stone(X, Z + 1, 3);
        ticks(100);
        assertNull(zombie.getNavigator().getPathToXYZ(X + 6.5D, Y, Z + 0.5D));
        assertNull(zombie.getAttackTarget());
        assertEquals(X + 0.5D, zombie.posX, 0.05D);
        assertEquals(Z + 0.5D, zombie.posZ, 0.05D);
    }

    @Test
    public void animalsFedWheatBreed() {
        ShearableSheep first = this.spawn(new ShearableSheep(world()), X + 0.5D, Z + 0.5D);
        ShearableSheep second = this.spawn(new ShearableSheep(world()), X + 3.5D, Z + 0.5D);
        EntityPlayer player = Minecraft2.player;
        player.inventory.setStack(player.inventory.currentItem, new ItemStack(Items.WHEAT, 2));
        try {
            assertTrue(TestGame.game.playerController.interactWithEntity(player, first));
            assertTrue(TestGame.game.playerController.interactWithEntity(player, second));
            assertNull("both pieces of wheat eaten", player.inventory.getCurrentItem());
            ticks(120);
        } finally {
            player.inventory.setStack(player.inventory.currentItem, null);
        }
        int children = 0;
        for (Entity entity : new ArrayList<Entity>(world().loadedEntityList)) {
            if (entity instanceof ShearableSheep && ((ShearableSheep) entity).isChild()) {
                children++;
                this.spawned.add(entity);
            }
        }
        assertEquals(1, children);
        assertTrue(!first.isInLove() && !second.isInLove());
    }

    @Test
    public void pointHeapPopsTheCheapestFirstAndRefusesAPointTwice() {
        PointHeap heap = new PointHeap();
        PathPoint far = new PathPoint(5, 0, 0);
        far.totalCost = 5.0F;
        PathPoint near = new PathPoint(1, 0, 0);
        near.totalCost = 1.0F;
        PathPoint middle = new PathPoint(3, 0, 0);
        middle.totalCost = 3.0F;
        heap.insert(far);
        heap.insert(near);
        heap.insert(middle);
        heap.changePriority(far, 0.5F);
        assertSame(far, heap.pollFirst());
        assertSame(near, heap.pollFirst());
        try {
            heap.insert(middle);
            fail("a point still in the heap went in again");
        } catch (IllegalStateException expected) {
            // the heap checks the point's slot
        }
        assertSame(middle, heap.pollFirst());
        assertTrue(heap.isEmpty());
    }

    @Test
    public void walkNodesKeepOutOfFencesAndShutDoorsUnlessAllowed() {
        Zombie zombie = this.spawn(new Zombie(world()), X + 0.5D, Z + 0.5D);
        World world = world();
        BlockPos fence = new BlockPos(X + 2, Y, Z);
        BlockPos door = new BlockPos(X + 3, Y, Z);
        world.setBlockState(fence, new BlockFence());
        world.setBlockState(door, new WoodenDoor().getDefaultState());
        this.placed.add(fence);
        this.placed.add(door);
        assertEquals(1, WalkNodeProcessor.checkEntityEntry(world, zombie, X, Y, Z, 1, 2, 1, true, false, false));
        assertEquals(-3, WalkNodeProcessor.checkEntityEntry(world, zombie, X + 2, Y, Z, 1, 2, 1, false, false, false));
        assertEquals(0, WalkNodeProcessor.checkEntityEntry(world, zombie, X + 3, Y, Z, 1, 2, 1, false, true, false));
        assertEquals(1, WalkNodeProcessor.checkEntityEntry(world, zombie, X + 3, Y, Z, 1, 2, 1, false, true, true));
    }

    /**
     * A wooden door.
     */
    static class WoodenDoor extends BlockDoor {
        WoodenDoor() {
            super(Material.WOOD);
        }
    }
}
