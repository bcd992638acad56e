/*
 * Exercises the client talking to the integrated server: before each test the client starts and
 * the world is loaded, then ticks let both sides exchange packets, and the client's world is
 * compared with the server's PlayerData for Player and Other. The last two tests check the status
 * ping over a real socket to the LAN port, and the length-prefix framing on an embedded channel.
 * After each test releaseKeys clears the forward binding, because the walking test sets it
 * directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.EncoderException;

// N1-N4, N6: the client and the integrated server through the first commit's packets, pipeline,
// handlers and tracker, in the running client.
public class NetworkTest {
    @Before
    public void joinWorld() throws Exception {
        TestGame.start();
        // Joins the integrated server's world, so every test starts with a connected player.
        TestGame.game.loadWorld();
    }

    @After
    public void releaseKeys() {
        // Walking sets the binding's pressed field directly, so clearing it keeps the player still
        // in the next test.
        TestGame.game.gameSettings.keyBindForward.pressed = false;
    }

    private static MinecraftServer server() {
        return TestGame.game.getIntegratedServer();
    }

    @Test
    public void loginJoinsChunksAndSpawnsTheOtherPlayer() {
        // The server-side records of the client's own player and of Other, looked up by name.
        PlayerData self = server().getPlayer("Player");
        PlayerData other = server().getPlayer("Other");
        // PacketJoinGame gave the client player the server's id for it.
        assertEquals(self.getEntityId(), Minecraft2.player.getEntityId());
        // The chunks carried the server world's ice, ladder and chest.
        assertEquals(Blocks.ICE, Minecraft2.world.getBlockState(new BlockPos(-5, World.GROUND - 1, 2)).getBlock());
        assertEquals(Blocks.LADDER, Minecraft2.world.getBlockState(new BlockPos(4, World.GROUND + 3, 3)).getBlock());
        // The chest arrived as a tile entity, not only as a block.
        assertTrue(Minecraft2.world.getTileEntity(new BlockPos(2, World.GROUND, 6)) instanceof ChestTileEntity);
        // EntityTrackerEntry spawned Other (PacketSpawnPlayer), named from the player list.
        Entity seen = Minecraft2.world.getEntityById(other.getEntityId());
        assertTrue(seen instanceof FakePlayer);
        assertEquals("Other", ((FakePlayer) seen).getName());
        // Exact positions with zero tolerance: Other stands at −1.5, 6.5, the centre of its block.
        assertEquals(-1.5D, seen.posX, 0.0D);
        assertEquals(6.5D, seen.posZ, 0.0D);
        // Encryption is on: the decrypting stage before the splitter, CipherEncoder before the prefix.
        assertEquals(List.of("decrypt", "splitter", "decoder", "encrypt", "prepender", "encoder", "packet_handler"),
                Minecraft2.player.connection.getNetworkManager().channel().pipeline().names().subList(0, 7));
        assertTrue(Minecraft2.player.connection.getNetworkManager().channel().pipeline().get("encrypt") instanceof CipherEncoder);
    }

    @Test
    public void walkingMovesThePlayerOnTheServerAndOtherMovesOnTheClient() {
        // Ten ticks holding forward, then ten ticks with the key released so the player slows and
        // stops.
        TestGame.game.gameSettings.keyBindForward.pressed = true;
        ticks(10);
        TestGame.game.gameSettings.keyBindForward.pressed = false;
        ticks(10);
        PlayerData self = server().getPlayer("Player");
        // The server has the position the client sent last (it sends none for the last slide).
        assertTrue(Minecraft2.player.posZ > 1.5D);
        // z is allowed to be 0.05 off because the last slide is not sent; x never changes while
        // walking, so it must match to 1e-9.
        assertEquals(Minecraft2.player.posZ, self.posZ, 0.05D);
        assertEquals(Minecraft2.player.posX, self.posX, 1.0E-9D);

        // Other steps a block on the server: its tracker's relative move reaches the client.
        PlayerData other = server().getPlayer("Other");
        other.setPosition(-0.5D, World.GROUND, 6.5D);
        // Two ticks for the tracker to send the move and for the client to apply it.
        ticks(2);
        assertEquals(-0.5D, Minecraft2.world.getEntityById(other.getEntityId()).posX, 0.0D);
    }

    @Test
    public void otherOutOfRangeIsRemovedAndComesBackHoldingItsItem() {
        PlayerData other = server().getPlayer("Other");
        // Puts shears in Other's selected slot on the server, so the next spawn packet carries
        // them.
        other.inventory.mainInventory[other.inventory.currentItem] = new ItemStack(Items.SHEARS);
        // The player goes far away (over 512 blocks): Other's entry drops it, though Other stands.
        Minecraft2.player.setPosition(1000.5D, World.GROUND, 0.5D);
        ticks(2);
        assertNull(Minecraft2.world.getEntityById(other.getEntityId()));
        // Back: spawned again, with what it holds.
        Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        ticks(2);
        EntityPlayer seen = (EntityPlayer) Minecraft2.world.getEntityById(other.getEntityId());
        assertEquals(6.5D, seen.posZ, 0.0D);
        assertEquals(Items.SHEARS, seen.getHeldItem().getItem());
    }

    @Test
    public void otherKilledByAZombieIsGoneFromTheClient() throws Exception {
        PlayerData other = server().getPlayer("Other");
        // Low health, so the zombie can kill Other within the 60 ticks.
        other.setHealth(2.0F);
        Zombie zombie = new Zombie(server().world);
        zombie.setPosition(-1.5D, World.GROUND, 8.5D);
        server().addEntity(zombie, 80, 3, true);
        ticks(60);
        assertTrue(other.isDead);
        // Index 0 is the newest chat line: the death message key followed by its two names.
        assertEquals("death.attack.mob Other, Zombie", TestGame.chatLines().get(0));
        // Its entry is dropped and the client told to destroy it; the zombie is still seen.
        assertNull(Minecraft2.world.getEntityById(other.getEntityId()));
        assertTrue(Minecraft2.world.getEntityById(zombie.getEntityId()) instanceof Zombie);
    }

    // Dead (.sui), the player shows the death screen and the server refuses its moves;
    // the screen's Respawn brings it back alive at spawn with full health, spawned again for Other.
    @Test
    public void theDeadPlayerStaysUntilItsRespawnAtSpawn() throws Exception {
        PlayerData self = server().getPlayer("Player");
        PlayerData other = server().getPlayer("Other");
        // The typed command kills the player; the loop then waits up to 600 ticks, 20 ms apart,
        // for the death screen.
        TestGame.type(".sui");
        for (int i = 0; i < 600 && !(TestGame.game.currentScreen instanceof DeathScreen); i++) {
            ticks(1);
            Thread.sleep(20);
        }
        double x = self.posX;
        // A move while dead: the server keeps the old x, as the assertion checks.
        Minecraft2.player.setPosition(20.5D, World.GROUND, 0.5D);
        ticks(2);
        assertEquals(x, self.posX, 0.0D);
        // Cleared so that the first packet Other receives after the respawn can be checked.
        other.connection.netManager.sentPackets.clear();
        ScreenBase screen = TestGame.game.currentScreen;
        // Clicks at the Respawn button's position: half the width, a quarter of the height plus
        // 80.
        screen.mouseClicked(screen.width / 2, screen.height / 4 + 80, 0);
        ticks(1);
        assertNull(TestGame.game.currentScreen);
        assertFalse(self.isDead || Minecraft2.player.isDead);
        assertEquals(20.0F, Minecraft2.player.getHealth(), 0.0F);
        assertEquals(0.5D, Minecraft2.player.posX, 0.0D);
        assertEquals(0.5D, self.posX, 0.0D);
        // The first packet Other receives after the respawn spawns the player again.
        assertTrue(other.connection.netManager.sentPackets.get(0) instanceof PacketSpawnPlayer);
    }

    @Test
    public void chatLineComesBackFromTheServerIntoTheChat() throws Exception {
        TestGame.type("hello server");
        // Before a tick the line is not yet in the chat; it appears only once the server's echo
        // has been handled.
        assertFalse(TestGame.chatLines().contains("<Player> hello server"));
        ticks(1);
        assertEquals("<Player> hello server", TestGame.chatLines().get(0));
    }

    // A zombie's hit knocks the player back through the tracker's velocity packet.
    @Test
    public void aZombiesHitKnocksThePlayerBack() {
        PlayerData self = server().getPlayer("Player");
        Zombie zombie = new Zombie(server().world);
        zombie.setPosition(0.5D, World.GROUND, 1.8D);
        server().world.addEntity(zombie);
        try {
            // Ticks until the zombie at z 1.8 has hit the player and pushed it from 0.5 to below
            // 0.3, for at most 60 ticks.
            for (int i = 0; i < 60 && Minecraft2.player.posZ > 0.3D; i++) {
                ticks(1);
            }
            assertTrue("pushed back to z " + Minecraft2.player.posZ, Minecraft2.player.posZ < 0.3D);
        } finally {
            // Removes the zombie on both sides, then restores health, position and motion.
            server().world.loadedEntityList.remove(zombie);
            Minecraft2.world.removeEntityById(zombie.getEntityId());
            self.setHealth(20.0F);
            Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
            Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
        }
    }

    @Test
    public void aStatusPingThatSendsTheHandshakeFirstIsAnswered() throws Exception {
        // /publish opens the LAN port that the socket connects to.
        TestGame.type("/publish");
        ticks(1);
        int port = server().getLanPort();
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            socket.setSoTimeout(2000);
            // The game's handshake (length 15: id 0, protocol 0, "127.0.0.1", the port, 1 for the
            // status state), the status query (length 1, id 0) and a ping (length 9, id 1, a long).
            ByteBuf out = Unpooled.buffer();
            // Each frame starts with its length byte; 15 = 1 id + 1 protocol + 1 string length + 9
            // characters + 2 port + 1 state.
            out.writeByte(15).writeByte(0).writeByte(0).writeByte(9).writeBytes("127.0.0.1".getBytes("US-ASCII")).writeShort(port).writeByte(1);
            out.writeByte(1).writeByte(0);
            // Length 9 = 1 id byte + 8 bytes of the long.
            out.writeByte(9).writeByte(1).writeLong(1234L);
            // All three frames go out in one write, so the server has to split them itself.
            socket.getOutputStream().write(io.netty.buffer.ByteBufUtil.getBytes(out));
            // The replies, read by a client end in the status state: the status, then the pong.
            NetworkManager client = new NetworkManager(true);
            client.setConnectionState(ConnectionState.STATUS);
            List<Packet> replies = new ArrayList<Packet>();
            byte[] buffer = new byte[4096];
            // Keeps reading until two packets are decoded, because one read may hold part of a
            // frame or several frames.
            while (replies.size() < 2) {
                int read = socket.getInputStream().read(buffer);
                client.receiveBytes(Unpooled.copiedBuffer(buffer, 0, read));
                for (Packet packet; (packet = client.pollReceivedPacket()) != null; ) {
                    replies.add(packet);
                }
            }
            String status = ((DataPacket) replies.get(0)).getStatus();
            // online 2 counts the two players, Player and Other.
            assertTrue(status, status.contains("\"text\":\"A game world\"") && status.contains("\"online\":2"));
            // The pong echoes the ping's value, 1234.
            assertEquals(1234L, ((ControlPacket) replies.get(1)).getId());
        }
    }

    // Rules of the pipeline.

    @Test
    public void framesArePrefixedWithTheirLengthInAtMostThreeBytes() {
        // This manager's channel is an EmbeddedChannel, so outbound writes can be read back as
        // bytes.
        EmbeddedChannel channel = (EmbeddedChannel) new NetworkManager(true).channel();
        channel.writeOutbound(new ChatMessagePacket("hi"));
        ByteBuf one = channel.readOutbound();
        // Length 4: packet id 4, string length 2, "hi".
        assertEquals(List.of(4, 4, 2, (int) 'h', (int) 'i'), List.of((int) one.getByte(0), (int) one.getByte(1), (int) one.getByte(2), (int) one.getByte(3), (int) one.getByte(4)));
        one.release();
        // A frame too long for three length bytes is refused.
        StringBuilder huge = new StringBuilder();
        // Over 2.1 million characters: three length bytes of 7 bits each hold at most 2^21 − 1 =
        // 2,097,151, so this frame cannot be prefixed.
        while (huge.length() < 2100000) {
            huge.append("0123456789");
        }
        try {
            channel.writeOutbound(new ChatMessagePacket(huge.toString()));
            throw new AssertionError("framed");
        } catch (EncoderException e) {
            // The encoder refuses the frame with an EncoderException whose message says it is
            // unable to fit.
            assertTrue(e.getMessage(), e.getMessage().contains("unable to fit"));
        }
    }
}
