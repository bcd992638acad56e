/*
 * Drives the running test client against its integrated server and checks both sides of the
 * result. Each test loads a world, types commands or presses keys, advances the game with ticks,
 * then reads the client's view (chat lines, screens, its world) and the server's (player list,
 * world blocks, packets queued on connections). Setup must call TestGame.start before loadWorld.
 * Cleanup releases the attack key, closes any screen and deletes the three user-list files, so a
 * ban or op written by one test is not read back by the next world load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

// N7-N9 and the LAN row: server commands typed in the running client's chat, the user lists, digging
// and right clicks on the integrated server.
public class ServerCommandsTest {
    /**
     * The digging tests set yaw and pitch to zero before pressing attack, and rely on that view
     * aiming at this block.
     */
    private static final BlockPos TARGET = new BlockPos(0, World.GROUND + 1, 2);

    @Before
    public void joinWorld() throws Exception {
        TestGame.start();
        TestGame.game.loadWorld();
    }

    @After
    public void cleanUp() {
        // Left pressed, the key would keep the next test's player digging.
        TestGame.game.gameSettings.keyBindAttack.pressed = false;
        TestGame.game.displayScreen(null);
        // loadWorld reads these files when the server starts, as the user-list tests show, so a
        // leftover file would ban or op players in the next test.
        new File(TestGame.dataDir, "banned-players.json").delete();
        new File(TestGame.dataDir, "ops.json").delete();
        new File(TestGame.dataDir, "whitelist.json").delete();
    }

    /**
     * Fetched afresh on each call because loadWorld replaces the integrated server, and a kept
     * reference would point at the old one.
     */
    private static MinecraftServer server() {
        return TestGame.game.getIntegratedServer();
    }

    /**
     * The newest chat line as ChatGui draws it, formatting codes and all.
     */
    private static String formattedChatLine() throws Exception {
        // Read by reflection because chatLines() gives plain text, while these tests compare the
        // text with its formatting codes.
        java.lang.reflect.Field field = ChatGui.class.getDeclaredField("chatHistory");
        field.setAccessible(true);
        return ((ChatLine) ((List<?>) field.get(TestGame.game.ingameGui.getChatGui())).get(0)).getComponent().getFormattedText();
    }

    private static List<String> messagesTo(PlayerData player) {
        List<String> lines = new ArrayList<String>();
        // The server-side network manager records every packet queued to this player; only chat
        // components are kept, in send order.
        for (Packet packet : player.connection.netManager.sentPackets) {
            if (packet instanceof ComponentMessage) {
                lines.add(((ComponentMessage) packet).getComponent().getFormattedText());
            }
        }
        return lines;
    }

    @Test
    public void sayBroadcastsAndSeedTellsTheSeed() throws Exception {
        TestGame.type("/say hi");
        // One tick lets the server run the command and its reply reach the client's chat.
        ticks(1);
        assertEquals("[Player] hi", TestGame.chatLines().get(0));
        TestGame.type("/seed");
        ticks(1);
        assertEquals("Seed: " + server().getWorld(0).getSeed(), TestGame.chatLines().get(0));
    }

    @Test
    public void tellrawShowsItsJsonTextInItsColour() throws Exception {
        TestGame.type("/tellraw @a {\"text\":\"hi\",\"color\":\"red\"}");
        ticks(1);
        assertEquals("\u00a7chi", formattedChatLine());
        // @a: every player got it.
        assertTrue(messagesTo(server().getPlayer("Other")).contains("\u00a7chi"));
        // Cut-off JSON, so the command answers with its error line instead of a message.
        TestGame.type("/tellraw Player {\"text\":");
        ticks(1);
        assertTrue(TestGame.chatLines().get(0), TestGame.chatLines().get(0).startsWith("Bad JSON: "));
    }

    @Test
    public void giveFillsTheHotbarAndTellsTheOps() throws Exception {
        PlayerData other = server().getPlayer("Other");
        // Opped at level 4 so that it receives the command notices sent to ops.
        server().getPlayerList().getOppedPlayers().addEntry(new ProfileEntry(other.getGameProfile(), 4));
        // The slot is taken before the give, so the stack is expected in the first empty slot; the
        // client's inventory is then read to show that it synced.
        int slot = server().getPlayer("Player").inventory.getFirstEmptyStack();
        TestGame.type("/give stone 5");
        ticks(1);
        ItemStack given = Minecraft2.player.inventory.mainInventory[slot];
        assertEquals(CommandHandler.getItemByText(null, "stone"), given.getItem());
        assertEquals(5, given.stackSize);
        assertEquals("Gave 5 stone to Player", TestGame.chatLines().get(0));
        // FormattedLogger's notice reached the op, grey and in italics.
        assertTrue(messagesTo(other).contains("\u00a77\u00a7o[Player: Gave 5 stone to Player]"));
        // An item by its registered name.
        slot = server().getPlayer("Player").inventory.getFirstEmptyStack();
        TestGame.type("/give diamond_sword");
        ticks(1);
        assertSame(Items.DIAMOND_SWORD, Minecraft2.player.inventory.mainInventory[slot].getItem());
    }

    @Test
    public void holdingTheLeftButtonBreaksTheBlockAfterItsHardnessTime() {
        // Placed on the server; the tick afterwards carries the change to the client's world.
        server().getWorld(0).setBlockState(TARGET, Blocks.STONE);
        ticks(1);
        assertEquals(Blocks.STONE, Minecraft2.world.getBlockState(TARGET).getBlock());
        Minecraft2.player.rotationYaw = 0.0F;
        Minecraft2.player.rotationPitch = 0.0F;
        TestGame.game.gameSettings.keyBindAttack.pressed = true;
        // 20 ticks is short of the 30 that stone takes, and the 15 more below reach 35, past it.
        ticks(20);
        // Stone takes 30 ticks by hand.
        assertEquals(Blocks.STONE, server().getWorld(0).getBlockState(TARGET).getBlock());
        ticks(15);
        assertEquals(Blocks.AIR, server().getWorld(0).getBlockState(TARGET).getBlock());
        assertEquals(Blocks.AIR, Minecraft2.world.getBlockState(TARGET).getBlock());
        // Only the first action must be START; a STOP has to appear somewhere after it.
        List<PlayerDiggingPacket.Action> sent = new ArrayList<PlayerDiggingPacket.Action>();
        for (Packet packet : Minecraft2.player.connection.sentPackets) {
            if (packet instanceof PlayerDiggingPacket) {
                sent.add(((PlayerDiggingPacket) packet).getAction());
            }
        }
        assertEquals(PlayerDiggingPacket.Action.START_DESTROY_BLOCK, sent.get(0));
        assertTrue(sent.contains(PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK));
    }

    @Test
    public void inCreativeABlockBreaksAtOnce() {
        PlayerData self = server().getPlayer("Player");
        // Set on the server only; the client learns its mode from a packet a tick later.
        self.gameModeManager.setGameType(WorldSettings.GameType.CREATIVE);
        ticks(1);
        // The PlayerListItemPacket told the client its mode.
        assertEquals(WorldSettings.GameType.CREATIVE, TestGame.game.playerController.getGameType());
        server().getWorld(0).setBlockState(TARGET, Blocks.STONE);
        ticks(1);
        Minecraft2.player.rotationYaw = 0.0F;
        Minecraft2.player.rotationPitch = 0.0F;
        TestGame.game.gameSettings.keyBindAttack.pressed = true;
        // Two ticks are enough because creative digging skips the hardness time.
        ticks(2);
        assertEquals(Blocks.AIR, server().getWorld(0).getBlockState(TARGET).getBlock());
        assertEquals(Blocks.AIR, Minecraft2.world.getBlockState(TARGET).getBlock());
    }

    @Test
    public void aStopSentTooEarlyDoesNotBreakTheBlock() {
        server().getWorld(0).setBlockState(TARGET, Blocks.STONE);
        ticks(1);
        // A client claiming the block broken after one tick: the server keeps it and sends it back.
        Minecraft2.player.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.START_DESTROY_BLOCK, TARGET, EnumFacing.NORTH));
        Minecraft2.player.connection.sendPacket(new PlayerDiggingPacket(PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK, TARGET, EnumFacing.NORTH));
        Minecraft2.world.setBlockToAir(TARGET);
        ticks(1);
        assertEquals(Blocks.STONE, server().getWorld(0).getBlockState(TARGET).getBlock());
        // It goes once the time its hardness gives has passed.
        ticks(30);
        assertEquals(Blocks.AIR, server().getWorld(0).getBlockState(TARGET).getBlock());
    }

    @Test
    public void rightClickOnTheChestOpensItsWindow() {
        BlockPos chest = new BlockPos(2, World.GROUND, 6);
        // The hit vector lies on the chest's north face, at z 6.0, matching the face passed in.
        TestGame.game.playerController.rightClickBlock(Minecraft2.player, Minecraft2.world, null, chest, EnumFacing.NORTH, new Vec3(2.5D, World.GROUND + 0.5D, 6.0D));
        // The server opens it when it handles the click.
        assertNull(TestGame.game.currentScreen);
        ticks(1);
        assertTrue(TestGame.game.currentScreen instanceof ChestScreen);
        TestGame.game.displayScreen(null);
        // Sneaking with an item in hand, the item is used and the chest stays shut.
        PlayerData self = server().getPlayer("Player");
        // The shears are put into the server's copy of the inventory, which is the one it consults
        // for the click.
        self.inventory.mainInventory[self.inventory.currentItem] = new ItemStack(Items.SHEARS);
        self.setSneaking(true);
        // A block click sent straight to the server, with no item stack in the packet.
        Minecraft2.player.connection.sendPacket(new BlockItemPacket(chest, EnumFacing.NORTH.getIndex(), null, 0.5F, 0.5F, 0.0F));
        ticks(1);
        assertNull(TestGame.game.currentScreen);
    }

    @Test
    public void aBannedPlayerIsRefusedWithTheReasonAndEscapeLeadsToTheTitle() throws Exception {
        // offlineProfile gives the UUID the server assigns "Player", so the ban entry matches by
        // uuid.
        GameProfile profile = MinecraftServer.offlineProfile("Player");
        Files.write(new File(TestGame.dataDir, "banned-players.json").toPath(),
                ("[{\"uuid\":\"" + profile.getId() + "\",\"name\":\"Player\",\"reason\":\"griefing\"}]").getBytes(StandardCharsets.UTF_8));
        // Loaded again so the new server reads the ban file written just above.
        TestGame.game.loadWorld();
        assertNull(server().getPlayer("Player"));
        assertTrue(TestGame.game.currentScreen instanceof GuiDisconnected);
        String reason = ((GuiDisconnected) TestGame.game.currentScreen).getReason().getUnformattedText();
        assertEquals("Banned from this server.\nReason: griefing", reason);
        // The refusal came in the login state, to the client's ExtendedMessageHandler.
        assertTrue(Minecraft2.player.connection.getNetworkManager().getNetHandler() instanceof ExtendedMessageHandler);
        assertFalse(Minecraft2.player.connection.getNetworkManager().isChannelOpen());
        // Escape leaves it for the title screen, whose Singleplayer starts again (the ban lifted).
        TestGame.game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, '\0', true);
        TitleScreen title = (TitleScreen) TestGame.game.currentScreen;
        // Deleted before the click, so the server that the click starts reads no ban.
        new File(TestGame.dataDir, "banned-players.json").delete();
        // Clicked five units inside the first button's corner, which the title screen puts first.
        TexturedButton singleplayer = (TexturedButton) title.buttonList.get(0);
        title.mouseClicked(singleplayer.xPosition + 5, singleplayer.yPosition + 5, 0);
        assertNotNull(server().getPlayer("Player"));
    }

    @Test
    public void userListsAreReadAtStartAndWrittenWhenChanged() throws Exception {
        PlayerList list = server().getPlayerList();
        GameProfile other = server().getPlayer("Other").getGameProfile();
        GameProfile stranger = MinecraftServer.offlineProfile("Stranger");
        // A ban is written at once, with its reason and "forever".
        list.getBannedPlayers().addEntry(new ProfileBanEntry(stranger, null, "Server", null, "spam"));
        // Read straight after addEntry, with no save call, to show the list writes itself on
        // change.
        String written = new String(Files.readAllBytes(new File(TestGame.dataDir, "banned-players.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("\"name\": \"Stranger\"") && written.contains("\"reason\": \"spam\"") && written.contains("\"expires\": \"forever\""));
        list.getOppedPlayers().addEntry(new ProfileEntry(other, 3));
        // The next server reads the files; an entry without a name is left out.
        Files.write(new File(TestGame.dataDir, "whitelist.json").toPath(), "[{\"name\":\"Stranger\"},{\"uuid\":\"x\"}]".getBytes(StandardCharsets.UTF_8));
        TestGame.game.loadWorld();
        list = server().getPlayerList();
        assertEquals(3, ((ProfileEntry) list.getOppedPlayers().getEntry(other)).getPermissionLevel());
        assertEquals(1, list.getWhitelistedPlayers().getNames().length);
        // Looked up in lower case while the file says "Stranger", so the name lookup ignores case.
        assertEquals(stranger.getId(), list.getWhitelistedPlayers().getProfileByName("stranger").getId());
    }

    @Test
    public void publishOpensALoopbackPortThatTheLanRowShows() throws Exception {
        TestGame.type("/publish");
        ticks(1);
        int port = server().getLanPort();
        assertTrue(port > 0);
        assertEquals("Game opened to LAN on port " + port, TestGame.chatLines().get(0));
        // HandshakeHandler answers a status ping on the port.
        String status = LanServerDetector.ping("127.0.0.1:" + port);
        // Two online: Player and Other.
        assertTrue(status, status.contains("\"text\":\"A game world\"") && status.contains("\"online\":2"));
        // M opens the LAN list: its row is the published game.
        TestGame.game.onKey(org.lwjgl.input.Keyboard.KEY_M, 'm', true);
        MultiplayerScreen screen = (MultiplayerScreen) TestGame.game.currentScreen;
        // The published game is expected as the last row of the list.
        LanServerEntry row = screen.getRows().get(screen.getRows().size() - 1);
        assertEquals("A game world", row.getServerData().getServerMotd());
        assertEquals("127.0.0.1:" + port, row.getServerData().getServerIpPort());
        // A click selects it, a second click soon after connects (the stand-in closes the list).
        row.mouseClicked(screen.getRows().size() - 1, 0, 0, 0, 0, 0);
        assertEquals(screen.getRows().size() - 1, screen.getSelected());
        row.mouseClicked(screen.getRows().size() - 1, 0, 0, 0, 0, 0);
        assertNull(TestGame.game.currentScreen);
        server().stopServer();
        // Once the server has stopped, a ping to the same port returns null.
        assertNull(LanServerDetector.ping("127.0.0.1:" + port));
    }

    @Test
    public void stopSavesAndEndsTheGame() throws Exception {
        TestGame.type("/stop");
        ticks(1);
        assertTrue(server().isServerStopped());
        // The host player's data is saved under its name when the server stops.
        assertNotNull(server().getPlayerList().getHostPlayerData());
        assertEquals("Player", server().getPlayerList().getHostPlayerData().getString("Name"));
        assertFalse(TestGame.game.isRunning());
        // ops.json exists after the stop even though this test opped nobody.
        assertTrue(new File(TestGame.dataDir, "ops.json").exists());
    }
}
