package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

// Each module through the running client, toggled by its key or by toggle().
public class ModulesPartATest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
        // Joining the world hands the player to the modules of the client started last.
        TestGame.game.loadWorld();
    }

    @After
    public void releaseKeysAndLand() {
        GameSettings2 keys = TestGame.game.gameSettings;
        keys.keyBindForward.pressed = keys.keyBindJump.pressed = keys.keyBindSneak.pressed = false;
        player().motionX = player().motionY = player().motionZ = 0.0D;
        player().setPosition(0.5D, World.GROUND, 0.5D);
        ticks(2);
    }

    private static Module2 module(String name) {
        return ClientMain.getModuleManager().getModules().getModuleByName(name);
    }

    private static EventfulClientPlayer player() {
        return Minecraft2.player;
    }

    private static List<Packet> sent() {
        return Minecraft2.player.connection.sentPackets;
    }

    private static void key(int key, char character) {
        TestGame.game.onKey(key, character, true);
        TestGame.game.onKey(key, character, false);
    }

    @Test
    public void flyHoldsThePlayerUpAndJumpRaisesIt() {
        player().setPosition(0.5D, World.GROUND + 5, 0.5D);
        key(22, 'u');
        try {
            ticks(3);
            assertEquals(World.GROUND + 5, player().posY, 1.0E-6D);
            // Jump and sneak together cancel out.
            TestGame.game.gameSettings.keyBindJump.pressed = true;
            TestGame.game.gameSettings.keyBindSneak.pressed = true;
            ticks(2);
            assertEquals(World.GROUND + 5, player().posY, 1.0E-6D);
            TestGame.game.gameSettings.keyBindSneak.pressed = false;
            ticks(2);
            assertEquals(World.GROUND + 7, player().posY, 1.0E-6D);
        } finally {
            key(22, 'u');
        }
        assertFalse(module("Fly").isEnabled());
    }

    // With Fly on, a second of W covers many blocks.
    @Test
    public void flyFliesFastWithW() {
        player().rotationYaw = 0.0F;
        key(22, 'u');
        try {
            TestGame.game.gameSettings.keyBindForward.pressed = true;
            ticks(20);
            assertTrue("flew " + (player().posZ - 0.5D), player().posZ - 0.5D > 10.0D);
        } finally {
            key(22, 'u');
        }
    }

    private static List<Object> actions() {
        List<Object> actions = new ArrayList<Object>();
        for (Packet packet : sent()) {
            actions.add(packet instanceof EntityActionPacket ? ((EntityActionPacket) packet).getAction() : packet instanceof C03PacketPlayer ? "C03" : packet);
        }
        return actions;
    }

    @Test
    public void sneakWrapsMovementPacketsInSneakActions() {
        Module2 sneak = module("Sneak");
        sneak.toggle();
        try {
            // The game's own sneak packet from the sneak key is dropped; Sneak sends its own.
            TestGame.game.gameSettings.keyBindSneak.pressed = true;
            sent().clear();
            ticks(1);
            assertEquals(List.of(EntityActionPacket.Action.STOP_SNEAKING, "C03", EntityActionPacket.Action.START_SNEAKING), actions());
            player().connection.sendPacket(new EntityActionPacket(player(), EntityActionPacket.Action.START_SPRINTING));
            assertEquals(EntityActionPacket.Action.START_SPRINTING, actions().get(3));
        } finally {
            sneak.toggle();
        }
    }

    @Test
    public void velocityCancelsOrScalesOwnKnockback() {
        Module2 velocity = module("Velocity");
        NumericSetting percentage = (NumericSetting) velocity.getConfig().getSettings().get(0);
        velocity.toggle();
        try {
            player().motionX = player().motionY = 0.0D;
            player().connection.receivePacket(new PacketEntityVelocity(player().getEntityId(), 1.0D, 0.5D, 0.0D));
            assertEquals(0.0D, player().motionX, 0.0D);
            NumericSetting.setFromNumber(50, percentage);
            player().connection.receivePacket(new PacketEntityVelocity(player().getEntityId(), 1.0D, 0.5D, 0.0D));
            assertEquals(0.5D, player().motionX, 1.0E-3D);
            assertEquals(0.25D, player().motionY, 1.0E-3D);
            assertEquals("Velocity\u00a77 50.0%", velocity.getDisplayName());
            // Knockback of another entity is left to the game.
            Entity other = new EntityItem(Minecraft2.world);
            Minecraft2.world.addEntity(other);
            player().connection.receivePacket(new PacketEntityVelocity(other.getEntityId(), 1.0D, 0.0D, 0.0D));
            assertEquals(1.0D, other.motionX, 1.0E-3D);
            Minecraft2.world.loadedEntityList.remove(other);
        } finally {
            NumericSetting.setFromNumber(0, percentage);
            velocity.toggle();
        }
    }

    // The server's /tp turns the view, unless NoRotate is on; a bad number is refused.
    @Test
    public void noRotateKeepsTheViewOnServerTeleports() throws Exception {
        player().rotationYaw = 30.0F;
        key(25, 'p');
        try {
            TestGame.type("/tp 3.5 " + World.GROUND + " 0.5 90 45");
            ticks(1);
            assertEquals(3.5D, player().posX, 1.0E-6D);
            assertEquals(30.0F, player().rotationYaw, 0.0F);
        } finally {
            key(25, 'p');
        }
        TestGame.type("/tp 0.5 " + World.GROUND + " 0.5 90 45");
        ticks(1);
        assertEquals(90.0F, player().rotationYaw, 0.0F);
        TestGame.type("/tp 0.5 high 0.5");
        ticks(1);
        assertEquals("'high' is not a number", TestGame.chatLines().get(0));
    }

    @Test
    public void blinkHoldsMovementPacketsUntilDisabled() {
        Module2 blink = module("Blink");
        player().rotationYaw = 0.0F;
        blink.toggle();
        List<Packet> held = new ArrayList<Packet>();
        try {
            // Standing still: nothing is held.
            ticks(1);
            assertEquals("Blink", blink.getDisplayName());
            sent().clear();
            TestGame.game.gameSettings.keyBindForward.pressed = true;
            ticks(3);
            for (Packet packet : sent()) {
                if (packet instanceof C03PacketPlayer.Position) {
                    assertEquals(0.5D, ((C03PacketPlayer) packet).getZ(), 0.0D);
                    held.add(packet);
                }
            }
            assertEquals(3, held.size());
            assertEquals("Blink \u00a773", blink.getDisplayName());
            sent().clear();
        } finally {
            TestGame.game.gameSettings.keyBindForward.pressed = false;
            blink.toggle();
        }
        assertEquals(3, sent().size());
        for (Packet packet : sent()) {
            assertTrue(((C03PacketPlayer) packet).getZ() > 0.5D);
        }
    }

    @Test
    public void fullbrightRaisesGammaWhileOn() {
        key(48, 'b');
        try {
            ticks(1);
            assertEquals(10.0F, TestGame.game.gameSettings.gammaSetting, 0.0F);
            // A gamma set elsewhere lasts only until the next tick.
            TestGame.game.gameSettings.gammaSetting = 2.0F;
            ticks(1);
            assertEquals(10.0F, TestGame.game.gameSettings.gammaSetting, 0.0F);
        } finally {
            key(48, 'b');
        }
        assertEquals(1.0F, TestGame.game.gameSettings.gammaSetting, 0.0F);
    }

    private static Entity entity(int id) {
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }

    @Test
    public void freecamFliesFreeAndReturnsToTheBody() {
        Module2 freecam = module("Freecam");
        player().rotationYaw = 0.0F;
        freecam.toggle();
        try {
            assertTrue(entity(-1) instanceof FakePlayer);
            TestGame.game.gameSettings.keyBindForward.pressed = true;
            ticks(5);
            assertTrue(player().noClip && player().capabilities.isFlying);
            assertTrue(player().posZ > 1.5D);
            sent().clear();
        } finally {
            TestGame.game.gameSettings.keyBindForward.pressed = false;
            freecam.toggle();
        }
        assertEquals(0.5D, player().posZ, 0.0D);
        assertEquals(World.GROUND + 0.01D, ((C03PacketPlayer) sent().get(0)).getY(), 1.0E-6D);
        assertNull(entity(-1));
        assertFalse(player().noClip);

        // With no world, enabling and disabling do nothing.
        World world = Minecraft2.world;
        Minecraft2.world = null;
        try {
            freecam.toggle();
            freecam.toggle();
        } finally {
            Minecraft2.world = world;
        }
        assertNull(entity(-1));
    }

    // A left click on Other attacks it through the player controller and the server;
    // with Criticals (mode Packet) the hit is a critical one, and crits burst around Other; with
    // mode Jump a hit from the ground hops.
    @Test
    public void aLeftClickOnOtherHitsItCriticallyWithCriticals() {
        PlayerData other = TestGame.game.getIntegratedServer().getPlayer("Other");
        EntityPlayer copy = null;
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity instanceof EntityPlayer && "Other".equals(entity.getName())) {
                copy = (EntityPlayer) entity;
            }
        }
        player().setPosition(-1.5D, World.GROUND, 5.0D);
        player().rotationYaw = player().rotationPitch = 0.0F;
        ticks(2);
        Module2 criticals = module("Criticals");
        criticals.toggle();
        try {
            sent().clear();
            TestGame.game.leftClickMouse();
            assertFalse(((C03PacketPlayer) sent().get(1)).isOnGround());
            assertEquals(InteractPacket.class, sent().get(2).getClass());
            int crits = 0;
            ticks(1);
            for (Particle particle : TestGame.game.effectRenderer.getParticles()) {
                crits += particle instanceof AlphaParticle && particle.getDistanceToEntity(copy) < 2.0D ? 1 : 0;
            }
            assertTrue(crits > 0);
            assertEquals("a critical hit", 18.5F, other.getHealth(), 0.0F);
            assertEquals("the health Nametags shows is the server's", 18.5F, copy.getHealth(), 0.0F);
            // Mode Jump: a hit from the ground hops, one in the air does not.
            criticals.setMode(criticals.getModes().get(1));
            TestGame.game.leftClickMouse();
            assertEquals(0.1D, player().motionY, 0.0D);
            player().motionY = 0.0D;
            TestGame.game.leftClickMouse();
            assertEquals(0.0D, player().motionY, 0.0D);
        } finally {
            criticals.setMode(criticals.getModes().get(0));
            criticals.toggle();
            other.setHealth(20.0F);
            copy.setHealth(20.0F);
        }
    }

    @Test
    public void antiBotRemovesBotsButNeverThePlayer() {
        FakePlayer invisible = new FakePlayer(Minecraft2.world, new GameProfile(null, "Watcher"));
        invisible.setInvisible(true);
        FakePlayer npc = new FakePlayer(Minecraft2.world, new GameProfile(null, "\u00a7cShop NPC"));
        Minecraft2.world.addEntity(invisible);
        Minecraft2.world.addEntity(npc);
        Module2 antiBot = module("AntiBot");
        player().setInvisible(true);
        key(35, 'h');
        try {
            ticks(1);
            assertFalse(Minecraft2.world.loadedEntityList.contains(invisible));
            assertTrue(Minecraft2.world.loadedEntityList.contains(npc));
            assertTrue(Minecraft2.world.loadedEntityList.contains(player()));
            antiBot.setMode(antiBot.getModes().get(1));
            ticks(1);
            assertFalse(Minecraft2.world.loadedEntityList.contains(npc));
        } finally {
            player().setInvisible(false);
            antiBot.setMode(antiBot.getModes().get(0));
            key(35, 'h');
        }
    }

    @Test
    public void chatRunsDotCommandsAndSendsOtherLines() throws Exception {
        sent().clear();
        TestGame.type(".nosuchcommand");
        assertTrue(sent().isEmpty());
        TestGame.type("hello");
        assertEquals("hello", ((ChatMessagePacket) sent().get(0)).getMessage());

        sent().clear();
        TestGame.type(".sui");
        TestGame.type(".suicide");
        assertTrue(TestGame.chatLines().get(0), TestGame.chatLines().get(0).endsWith("All ready ending your life!"));
        for (int i = 0; i < 40 && sent().size() < 233; i++) {
            Thread.sleep(50);
        }
        C03PacketPlayer last = (C03PacketPlayer) sent().get(232);
        assertTrue(last.isOnGround());
        assertEquals(World.GROUND + 0.049D, ((C03PacketPlayer) sent().get(0)).getY(), 1.0E-6D);
        // Each landing hurts the server's player, until it dies; its client hears.
        PlayerData self = TestGame.game.getIntegratedServer().getPlayer("Player");
        try {
            for (int i = 0; i < 600 && !player().isDead; i++) {
                ticks(1);
                Thread.sleep(20);
            }
            assertTrue(self.isDead);
            assertTrue("client health " + player().getHealth(), player().isDead);
            assertEquals("death.attack.fall Player", TestGame.chatLines().get(0));
        } finally {
            player().respawnPlayer();
            ticks(1);
        }
    }
}
