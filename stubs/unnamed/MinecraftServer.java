// Stand-in for the game's integrated server, in the client's process and thread: holds the server world and its players, ticks them (their connections' packets, the world's blocks, the other entities, the EntityTrackerEntry of each entity (checked again for a player who moved on), untracked once it is dead or out of the world, the block entities), logs a client in over its channel (refused with the player list's reason, or PacketJoinGame, the chunks around it, the player list, the spawn packets of the entities it sees), runs the commands of its ServerCommandManager, answers status queries with HandshakeHandler (also on a loopback port once opened to LAN), and stops; keeps a profile cache and a session service (which fills nothing); in a generated world, the chunks coming into a moving player's view.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.authlib.GameProfile;

public class MinecraftServer implements ICommandSender {
    private static final Logger LOGGER = LogManager.getLogger();
    public final WorldServer world;
    private final List<PlayerData> players = new ArrayList<PlayerData>();
    private final List<EntityTrackerEntry> trackedEntities = new ArrayList<EntityTrackerEntry>();
    private final String motd = "A game world";

    public MinecraftServer(WorldServer world) {
        this.world = world;
        world.server = this;
        instance = this;
        this.worlds = new WorldServer[] {world};
    }

    public List<PlayerData> getPlayers() {
        return this.players;
    }

    public PlayerData getPlayer(String name) {
        for (PlayerData player : this.players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * A player's id as the game gives it to a player without an account.
     */
    public static GameProfile offlineProfile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)), name);
    }

    /**
     * Logs a client in: joins its channel end to a new server end, turns encryption on, and adds
     * its player at the position.
     */
    public PlayerData connect(NetworkManager client, GameProfile profile, double x, double y, double z) {
        NetworkManager server = new NetworkManager(false);
        NetworkManager.connect(client, server);
        // The player list may refuse the profile: the client is told why, and the channel closes.
        String refusal = this.getPlayerList().allowUserToConnect(null, profile);
        if (refusal != null) {
            LOGGER.info("Disconnecting {}: {}", profile.getName(), refusal);
            server.sendPacket(new DisconnectPacket(new TextComponent(refusal)));
            server.closeChannel(new TextComponent(refusal));
            return null;
        }
        try {
            SecretKey key = KeyGenerator.getInstance("AES").generateKey();
            server.enableEncryption(key);
            client.enableEncryption(key);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        LOGGER.info("{} logged in over the channel", profile.getName());
        return this.addPlayer(profile, server, x, y, z);
    }

    /**
     * A player joins: the game's join packet, its place, the chunks around it and the player list
     * go to it; then it is tracked, and the entities it can see are spawned for it.
     */
    public PlayerData addPlayer(GameProfile profile, NetworkManager netManager, double x, double y, double z) {
        PlayerData player = new PlayerData(this.world, profile);
        new NetHandlerPlayServer(this, netManager, player);
        player.setPosition(x, y, z);
        this.updateChunkCoords(player);
        this.world.addEntity(player);
        this.players.add(player);
        player.connection.sendPacket(new PacketJoinGame(player.getEntityId(), WorldSettings.GameType.SURVIVAL, false, 0, Difficulty.NORMAL, 8, WorldType.FLAT, false));
        player.connection.sendPacket(new PlayerPositionPacket(this.world, x, y, z, player.rotationYaw, player.rotationPitch, 0));
        this.sendChunks(player);
        player.gameModeManager.setDefaultGameType(WorldSettings.GameType.SURVIVAL);
        player.connection.sendPacket(new PlayerListItemPacket(PlayerListItemPacket.Action.ADD_PLAYER, this.players));
        for (PlayerData other : this.players) {
            if (other != player) {
                other.connection.sendPacket(new PlayerListItemPacket(PlayerListItemPacket.Action.ADD_PLAYER, player));
            }
        }
        EntityTrackerEntry entry = new EntityTrackerEntry(player, 512, 2, false);
        this.trackedEntities.add(entry);
        entry.addPlayers(this.players);
        for (EntityTrackerEntry other : this.trackedEntities) {
            other.addPlayer(player);
        }
        player.inventoryContainer.addListener(player);
        return player;
    }

    /**
     * The chunks within the view distance, a few to a packet.
     */
    private void sendChunks(PlayerData player) {
        int range = this.world.getPlayerManager().getViewDistance();
        List<Chunk2> chunks = new ArrayList<Chunk2>();
        for (int cx = player.chunkCoordX - range; cx <= player.chunkCoordX + range; cx++) {
            for (int cz = player.chunkCoordZ - range; cz <= player.chunkCoordZ + range; cz++) {
                chunks.add(new Chunk2(this.world, cx, cz));
                if (chunks.size() == 5) {
                    player.connection.sendPacket(new ChunkDataPacket(chunks));
                    chunks = new ArrayList<Chunk2>();
                }
            }
        }
        if (!chunks.isEmpty()) {
            player.connection.sendPacket(new ChunkDataPacket(chunks));
        }
    }

    /**
     * An entity that is not a player's: into the world and tracked.
     */
    public void addEntity(Entity entity, int range, int updateFrequency, boolean sendVelocityUpdates) {
        this.world.addEntity(entity);
        this.trackEntity(entity, range, updateFrequency, sendVelocityUpdates);
    }

    public void broadcast(ITextComponent message) {
        LOGGER.info("[CHAT] {}", message.getUnformattedText());
        for (PlayerData player : this.players) {
            player.connection.sendPacket(new ComponentMessage(message));
        }
    }

    /**
     * One server tick: the packets each player's client sent, the other entities, then what each
     * tracked entity's watchers must hear.
     */
    public void tick() {
        if (this.serverStopped) {
            return;
        }
        for (PlayerData player : new ArrayList<PlayerData>(this.players)) {
            player.connection.netManager.processReceivedPackets();
        }
        this.world.tick();
        for (Entity entity : new ArrayList<Entity>(this.world.loadedEntityList)) {
            entity.onUpdate();
            this.updateChunkCoords(entity);
        }
        for (EntityTrackerEntry entry : this.trackedEntities) {
            entry.tick(this.players);
        }
        // As the game's tracker does, a player who moved on is checked against every other entry,
        // so that it sees the entities it came near.
        for (EntityTrackerEntry entry : new ArrayList<EntityTrackerEntry>(this.trackedEntities)) {
            if (entry.positionUpdated && entry.trackedEntity instanceof PlayerData) {
                for (EntityTrackerEntry other : this.trackedEntities) {
                    if (other != entry) {
                        other.addPlayer((PlayerData) entry.trackedEntity);
                    }
                }
            }
        }
        // As the game's server world untracks an entity that left it (dead or taken out): its
        // players hear it is gone (a player stays tracked until it respawns).
        java.util.Set<Entity> inWorld = new java.util.HashSet<Entity>(this.world.loadedEntityList);
        for (java.util.Iterator<EntityTrackerEntry> it = this.trackedEntities.iterator(); it.hasNext(); ) {
            EntityTrackerEntry entry = it.next();
            if ((entry.trackedEntity.isDead || !inWorld.contains(entry.trackedEntity)) && !(entry.trackedEntity instanceof PlayerData)) {
                entry.removeFromAllPlayers();
                it.remove();
            }
        }
        this.world.updateTileEntities();
        this.sendChunksComingIntoView();
        this.processStatusConnections();
    }

    private final java.util.Map<PlayerData, int[]> sentCentres = new java.util.HashMap<PlayerData, int[]>();

    /**
     * In a generated world, a player who moved to another chunk gets the chunks that came into
     * its view, made and populated first (one chunk further, so that their neighbours exist).
     */
    private void sendChunksComingIntoView() {
        if (this.world.chunkGenerator == null) {
            return;
        }
        int range = this.world.getPlayerManager().getViewDistance();
        for (PlayerData player : this.players) {
            int[] sent = this.sentCentres.get(player);
            if (sent == null) {
                this.sentCentres.put(player, new int[] {player.chunkCoordX, player.chunkCoordZ});
                continue;
            }
            if (sent[0] == player.chunkCoordX && sent[1] == player.chunkCoordZ) {
                continue;
            }
            this.world.provideChunksAround(player.posX, player.posZ, range + 1);
            // Where the world has a save, its chunks there are read from it before they are sent.
            this.world.loadChunksAround(player.getPosition(), range);
            List<Chunk2> chunks = new ArrayList<Chunk2>();
            for (int cx = player.chunkCoordX - range; cx <= player.chunkCoordX + range; cx++) {
                for (int cz = player.chunkCoordZ - range; cz <= player.chunkCoordZ + range; cz++) {
                    if (Math.abs(cx - sent[0]) > range || Math.abs(cz - sent[1]) > range) {
                        chunks.add(new Chunk2(this.world, cx, cz));
                    }
                }
            }
            for (int i = 0; i < chunks.size(); i += 5) {
                player.connection.sendPacket(new ChunkDataPacket(chunks.subList(i, Math.min(i + 5, chunks.size()))));
            }
            sent[0] = player.chunkCoordX;
            sent[1] = player.chunkCoordZ;
        }
    }

    private void updateChunkCoords(Entity entity) {
        entity.chunkCoordX = MathHelper.floor(entity.posX) >> 4;
        entity.chunkCoordZ = MathHelper.floor(entity.posZ) >> 4;
    }

    /**
     * The server's status as the status reply carries it.
     */
    public String getServerInfo() {
        return "{\"description\":{\"text\":\"" + this.motd + "\"},\"players\":{\"max\":8,\"online\":" + this.players.size() + "},\"version\":{\"name\":\"stand-in\",\"protocol\":0}}";
    }

    /**
     * A status connection, as a server list asks over the published port: a server end in the
     * status state handled by HandshakeHandler, joined to the client end returned.
     */
    public NetworkManager openStatusConnection() {
        NetworkManager client = new NetworkManager(true);
        NetworkManager server = new NetworkManager(false);
        client.setConnectionState(ConnectionState.STATUS);
        server.setConnectionState(ConnectionState.STATUS);
        server.setNetHandler(new HandshakeHandler(this, server));
        NetworkManager.connect(client, server);
        this.statusConnections.add(server);
        return client;
    }

    private final List<NetworkManager> statusConnections = new ArrayList<NetworkManager>();

    /**
     * Status queries are answered as they are handled, each server tick and here.
     */
    public void processStatusConnections() {
        for (NetworkManager connection : this.statusConnections) {
            connection.processReceivedPackets();
        }
    }

    // The server as the game's commands and user lists know it.

    private static MinecraftServer instance;
    public WorldServer[] worlds;
    private PlayerList playerList;
    private ServerCommandManager commandManager;
    private boolean serverStopped;
    private java.net.ServerSocket lanSocket;

    /**
     * The server started last.
     */
    public static MinecraftServer getServer() {
        return instance;
    }

    private final PlayerProfileCache profileCache = new PlayerProfileCache();

    public PlayerProfileCache getPlayerProfileCache() {
        return this.profileCache;
    }

    /**
     * The session service of a server without accounts: a profile stays as it is.
     */
    public com.mojang.authlib.minecraft.MinecraftSessionService getSessionService() {
        return (profile, requireSecure) -> profile;
    }

    public boolean isDedicatedServer() {
        return false;
    }

    public boolean isSinglePlayer() {
        return true;
    }

    /**
     * The folder of the server's user lists; the plain stand-in uses the working folder.
     */
    public java.io.File getDataDirectory() {
        return new java.io.File(".");
    }

    public String getServerOwner() {
        return null;
    }

    public PlayerList getPlayerList() {
        if (this.playerList == null) {
            this.playerList = new PlayerList(this);
        }
        return this.playerList;
    }

    protected void setPlayerList(PlayerList playerList) {
        this.playerList = playerList;
    }

    public ServerCommandManager getCommandManager() {
        if (this.commandManager == null) {
            this.commandManager = new ServerCommandManager();
        }
        return this.commandManager;
    }

    public WorldServer getWorld(int index) {
        return this.worlds[index];
    }

    public String[] getOnlinePlayerNames() {
        String[] names = new String[this.players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.players.get(i).getName();
        }
        return names;
    }

    @Override
    public String getName() {
        return "Server";
    }

    /**
     * A message to the server's console: its log.
     */
    @Override
    public void sendMessage(ITextComponent component) {
        LOGGER.info(component.getUnformattedText());
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        return true;
    }

    /**
     * Saves the players' data and the user lists, closes the LAN port and the players'
     * connections; the server then ticks no more.
     */
    public void stopServer() {
        LOGGER.info("Stopping server");
        LOGGER.info("Saving players");
        this.getPlayerList().saveAllPlayerData();
        this.getPlayerList().getBannedPlayers().writeChanges();
        this.getPlayerList().getOppedPlayers().writeChanges();
        this.getPlayerList().getWhitelistedPlayers().writeChanges();
        this.closeLan();
        for (PlayerData player : this.players) {
            player.connection.netManager.closeChannel(new TextComponent("Server closed"));
        }
        this.serverStopped = true;
    }

    public boolean isServerStopped() {
        return this.serverStopped;
    }

    /**
     * Opens the game to LAN: a status port on the loopback address, answered by HandshakeHandler,
     * and announced to the LAN detectors (LanServerDetector). Returns the port, or null.
     */
    public String shareToLAN(WorldSettings.GameType gameType, boolean allowCheats) {
        if (this.lanSocket != null) {
            return String.valueOf(this.lanSocket.getLocalPort());
        }
        try {
            this.lanSocket = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        } catch (java.io.IOException e) {
            LOGGER.warn("Could not open a LAN port", e);
            return null;
        }
        final java.net.ServerSocket socket = this.lanSocket;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    this.answerStatus(socket.accept());
                } catch (java.io.IOException e) {
                    // The port closed.
                }
            }
        }, "LAN status");
        thread.setDaemon(true);
        thread.start();
        LanServerDetector.announce(this.motd, "127.0.0.1:" + socket.getLocalPort());
        LOGGER.info("Opened to LAN on port {}", socket.getLocalPort());
        return String.valueOf(socket.getLocalPort());
    }

    /**
     * One status connection over the socket: what arrives goes through the pipeline to
     * HandshakeHandler, whose replies go back over the socket, until the other end closes (or is
     * silent for five seconds).
     */
    private void answerStatus(java.net.Socket socket) throws java.io.IOException {
        NetworkManager connection = new NetworkManager(false);
        connection.setConnectionState(ConnectionState.STATUS);
        connection.setNetHandler(new HandshakeHandler(this, connection));
        connection.setOutput(socket.getOutputStream());
        socket.setSoTimeout(5000);
        java.io.InputStream in = socket.getInputStream();
        byte[] buffer = new byte[512];
        try {
            for (int read; (read = in.read(buffer)) > 0; ) {
                connection.receiveBytes(io.netty.buffer.Unpooled.copiedBuffer(buffer, 0, read));
                connection.processReceivedPackets();
            }
        } finally {
            socket.close();
        }
    }

    public int getLanPort() {
        return this.lanSocket == null ? -1 : this.lanSocket.getLocalPort();
    }

    private void closeLan() {
        if (this.lanSocket != null) {
            LanServerDetector.withdraw("127.0.0.1:" + this.lanSocket.getLocalPort());
            try {
                this.lanSocket.close();
            } catch (java.io.IOException e) {
                LOGGER.warn("Could not close the LAN port", e);
            }
        }
    }

    /**
     * An entity already in the world: tracked, unless it is already.
     */
    public void trackEntity(Entity entity, int range, int updateFrequency, boolean sendVelocityUpdates) {
        for (EntityTrackerEntry entry : this.trackedEntities) {
            if (entry.trackedEntity == entity) {
                return;
            }
        }
        EntityTrackerEntry entry = new EntityTrackerEntry(entity, range, updateFrequency, sendVelocityUpdates);
        this.trackedEntities.add(entry);
        entry.addPlayers(this.players);
    }
}
