package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

// Items used on mobs and for them through the running client: the villager's spawn egg from the
// start inventory, the lead that ties a mob to a fence, the carrot on a stick a pig's rider steers
// it with, and a minecart's spawner; then the rules they rest on.
public class MobItemsTest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    private static WorldServer world() {
        return TestGame.game.getIntegratedServer().world;
    }

    private static PlayerData serverPlayer() {
        return TestGame.game.getIntegratedServer().getPlayer("Player");
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            TestGame.game.runTick();
            Minecraft2.player.setPosition(Minecraft2.player.posX, World.GROUND, Minecraft2.player.posZ);
        }
    }

    private final List<Entity> before = new ArrayList<Entity>(world().loadedEntityList);

    @After
    public void clearUp() {
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.rotationYaw = player.rotationPitch = 0.0F;
        player.inventory.currentItem = 0;
        ItemStack[] hotbar = Minecraft2.hotbar();
        player.inventory.mainInventory[0] = hotbar[0];
        serverPlayer().inventory.mainInventory[0] = hotbar[0].copy();
        for (Entity entity : new ArrayList<Entity>(world().loadedEntityList)) {
            if (!this.before.contains(entity)) {
                world().loadedEntityList.remove(entity);
                Minecraft2.world.removeEntityById(entity.getEntityId());
            }
        }
    }

    /**
     * The stack (as the start inventory has it above the hotbar) in the first hotbar slot, on both
     * sides; the player stands at x, z looking down at the ground ahead.
     */
    private static ItemStack hold(ItemStack stack, double x, double z) {
        EventfulClientPlayer player = Minecraft2.player;
        player.inventory.mainInventory[0] = stack;
        serverPlayer().inventory.mainInventory[0] = stack.copy();
        player.inventory.currentItem = 0;
        player.setPosition(x, World.GROUND, z);
        player.rotationYaw = 0.0F;
        player.rotationPitch = 60.0F;
        ticks(2);
        return serverPlayer().inventory.mainInventory[0];
    }

    private static void click() {
        TestGame.game.rightClickMouse();
        TestGame.game.releaseRightMouse();
    }

    private List<Entity> newOnServer(Class<?> type) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : world().loadedEntityList) {
            if (!this.before.contains(entity) && type.isInstance(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    @Test
    public void aVillagerEggUsedOnTheGroundSpawnsAVillagerTheClientSees() {
        ItemStack egg = hold(new ItemStack(Items.SPAWN_EGG, 16, 120), -20.5D, 20.5D);
        assertTrue(egg.getItem() instanceof SpawnEggItem);
        assertEquals(120, egg.getMetadata());
        click();
        ticks(3);
        List<Entity> villagers = this.newOnServer(VillagerEntity2.class);
        assertEquals(1, villagers.size());
        Entity villager = villagers.get(0);
        // On the block above the one clicked, in its middle.
        assertEquals(World.GROUND, villager.posY, 0.001D);
        assertEquals(0.5D, villager.posX - Math.floor(villager.posX), 0.001D);
        assertEquals(15, serverPlayer().inventory.mainInventory[0].stackSize);
        Entity copy = Minecraft2.world.getEntityById(villager.getEntityId());
        assertTrue(copy instanceof VillagerEntity2);
        assertTrue(copy.getDistanceToEntity(villager) < 0.5D);
    }

    @Test
    public void anEggOfNoKnownEntitySpawnsNothing() {
        assertNull(SpawnEggItem.spawnEntity(world(), 9999, 0.5D, World.GROUND, 0.5D));
        assertTrue(this.newOnServer(Entity.class).isEmpty());
        // Every egg's id names an entity, and the egg's name says which.
        for (EntityList.SpawnEggInfo info : EntityList.spawnEggs.values()) {
            String name = EntityList.getStringFromID(info.id);
            assertTrue(Items.SPAWN_EGG.getItemStackDisplayName(new ItemStack(Items.SPAWN_EGG, 1, info.id)).endsWith("entity." + name + ".name"));
        }
    }

    @Test
    public void aLeadTiesAMobToAFence() {
        BlockPos fence = new BlockPos(-33, World.GROUND, 30);
        world().setBlockState(fence, Blocks.FENCE);
        ShearableSheep mob = new ShearableSheep(world());
        mob.setPosition(-30.5D, World.GROUND, 32.5D);
        world().addEntity(mob);
        hold(new ItemStack(Items.LEAD, 16, 0), -30.5D, 30.5D);
        Minecraft2.player.rotationPitch = 20.0F;
        ticks(1);
        // A right click on the mob with the lead: it is leashed to the player.
        click();
        ticks(2);
        assertSame(serverPlayer(), mob.getLeashHolder());
        assertEquals(15, serverPlayer().inventory.mainInventory[0].stackSize);
        // Used on the ground (not a fence), the lead does nothing.
        Minecraft2.player.rotationPitch = 80.0F;
        ticks(1);
        click();
        ticks(2);
        assertSame(serverPlayer(), mob.getLeashHolder());
        // Used on the fence: the mob is tied to a knot on it, and the lead pulls it back there.
        Minecraft2.player.rotationYaw = 90.0F;
        Minecraft2.player.rotationPitch = 20.0F;
        ticks(1);
        click();
        ticks(2);
        assertTrue(mob.getLeashHolder() instanceof LeashKnotEntity);
        assertEquals(fence, ((LeashKnotEntity) mob.getLeashHolder()).getHangingPosition());
        mob.setPosition(-33.5D + 8.0D, World.GROUND, 30.5D);
        ticks(20);
        assertTrue("the mob is " + mob.getDistanceToEntity(mob.getLeashHolder()) + " off", mob.getDistanceToEntity(mob.getLeashHolder()) < 7.0D);
        world().setBlockToAir(fence);
    }

    @Test
    public void aRiderWithACarrotOnAStickSteersThePigTheClientSeesGo() {
        EntityPig pig = new EntityPig(world());
        pig.setPosition(-28.5D, World.GROUND, 24.5D);
        world().addEntity(pig);
        FakePlayer rider = new FakePlayer(world(), new GameProfile(null, "Rider"));
        rider.rotationYaw = -90.0F;
        rider.mountEntity(pig);
        // Without a carrot on a stick in hand the rider does not steer: the pig stays.
        ticks(20);
        assertEquals(-28.5D, pig.posX, 0.001D);
        assertEquals(0.0F, pig.rotationYaw, 0.001F);
        rider.inventory.mainInventory[rider.inventory.currentItem] = new ItemStack(Items.CARROT_ON_A_STICK);
        ticks(200);
        // It turns to the rider's look (east, at most 5 degrees a tick) and speeds up that way.
        assertEquals(-90.0F, pig.rotationYaw, 0.001F);
        assertTrue("the pig is at x " + pig.posX, pig.posX > -27.0D);
        assertEquals(24.5D, pig.posZ, 1.0D);
        Entity copy = Minecraft2.world.getEntityById(pig.getEntityId());
        assertTrue(copy instanceof EntityPig);
        assertTrue(copy.getDistanceToEntity(pig) < 0.5D);
    }

    @Test
    public void aMinecartsSpawnerSpawnsItsMobBesideTheCartEvery200Ticks() {
        MinecartSpawner cart = new MinecartSpawner(world(), -20.5D, World.GROUND, 24.5D);
        assertEquals(EntityMinecart.Type.SPAWNER, cart.getMinecartType());
        assertSame(Blocks.MOB_SPAWNER, cart.getDefaultDisplayTile().getBlock());
        world().spawnEntityInWorld(cart);
        // Without an entity's name it spawns nothing.
        ticks(210);
        assertTrue(this.newOnServer(CreatureEntity.class).isEmpty());
        cart.getSpawnerLogic().setEntityName("Villager");
        ticks(199);
        assertTrue(this.newOnServer(CreatureEntity.class).isEmpty());
        ticks(1);
        List<Entity> spawned = this.newOnServer(VillagerEntity2.class);
        assertEquals(1, spawned.size());
        assertTrue(spawned.get(0).getDistanceToEntity(cart) < 2.0D);
        ticks(3);
        assertTrue(Minecraft2.world.getEntityById(spawned.get(0).getEntityId()) instanceof VillagerEntity2);
        // Saved and read back, a cart spawns the same mob, after the delay it was saved with.
        cart.getSpawnerLogic().spawnDelay = 50;
        NBTTagCompound saved = new NBTTagCompound();
        cart.writeToNbt(saved);
        MinecartSpawner loaded = new MinecartSpawner(world());
        loaded.readFromNbt(saved);
        assertEquals("Villager", loaded.getSpawnerLogic().entityName);
        assertEquals(50, loaded.getSpawnerLogic().spawnDelay);
    }
}
