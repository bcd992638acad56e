// Stand-in for the game's integrated server, in the client's process and thread: holds the server world and its players, ticks them (their connections' packets, the world's blocks, the other entities, the EntityTrackerEntry of each entity, dropping the entry of one dead or taken out of the world and checking a moved player against every other, the block entities), logs a client in over a local channel through the handshake and login states (the login refused with the player list's reason, or then PacketJoinGame, the chunks around it, the player list, the spawn packets of the entities it sees), respawns a dead player at the world's spawn (tracked again), runs the commands of its ServerCommandManager, answers the handshake and status queries (NetHandlerHandshake, HandshakeHandler) on a loopback port once opened to LAN, and stops; keeps a profile cache and a session service (which fills nothing); in a generated world, the chunks coming into a moving player's view.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import java.security.KeyPairGenerator;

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
        for (Entity entity : world.loadedEntityList) {
            this.updateChunkCoords(entity);
            world.trackEntity(entity);
        }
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

    private java.security.KeyPair keyPair;

    /**
     * The server's RSA key pair, whose public key a login's encryption request carries.
     */
    public java.security.KeyPair getKeyPair() {
        if (this.keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                this.keyPair = generator.generateKeyPair();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return this.keyPair;
    }

    /**
     * The local channel: joins the client's end (its handler the client's play handler) to a new
     * server end in the handshake state, the client logs in through it (NetHandlerLoginClient,
     * NetHandlerLoginServer), each end reading what the other sent in turn; once the login
     * succeeds, the player joins at the position. Null where it was refused (the client has
     * handled the refusal by then).
     */
    public PlayerData connect(NetworkManager client, GameProfile profile, double x, double y, double z) {
        NetworkManager server = new NetworkManager(false);
        new NetHandlerHandshake(this, server);
        NetworkManager.connect(client, server);
        new NetHandlerLoginClient(client, client.getNetHandler()).startLogin("local", 0, profile);
        for (int i = 0; i < 3 && server.isChannelOpen() && server.getConnectionState() != ConnectionState.PLAY; i++) {
            server.processReceivedPackets();
            client.processReceivedPackets();
        }
        if (server.getConnectionState() != ConnectionState.PLAY) {
            return null;
        }
        GameProfile loggedIn = ((NetHandlerLoginServer) server.getNetHandler()).getProfile();
        LOGGER.info("{} logged in over the channel", loggedIn.getName());
        return this.addPlayer(loggedIn, server, x, y, z);
    }

    /**
     * A player joins, its saved data read (the place given is that of a player with none, or saved
     * in another dimension): the game's join packet, its place, the chunks around it and the player
     * list go to it; then it is tracked, and the entities it can see are spawned for it.
     */
    public PlayerData addPlayer(GameProfile profile, NetworkManager netManager, double x, double y, double z) {
        PlayerData player = new PlayerData(this.world, profile);
        new NetHandlerPlayServer(this, netManager, player);
        player.setPosition(x, y, z);
        if (this.world.saveHandler != null) {
            this.world.saveHandler.load(player);
        }
        if (player.dimension != this.world.provider.getDimensionId()) {
            player.setPosition(x, y, z);
            player.dimension = this.world.provider.getDimensionId();
        }
        this.updateChunkCoords(player);
        this.world.addEntity(player);
        this.players.add(player);
        player.connection.sendPacket(new PacketJoinGame(player.getEntityId(), WorldSettings.GameType.SURVIVAL, false, this.world.provider.getDimensionId(), Difficulty.NORMAL, 8, this.world.getWorldInfo().getTerrainType(), false));
        player.connection.sendPacket(new PlayerPositionPacket(this.world, player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch, 0));
        this.sendChunks(player);
        player.gameModeManager.setDefaultGameType(WorldSettings.GameType.SURVIVAL);
        player.connection.sendPacket(new PlayerListItemPacket(PlayerListItemPacket.Action.ADD_PLAYER, this.players));
        for (PlayerData other : this.players) {
            if (other != player) {
                other.connection.sendPacket(new PlayerListItemPacket(PlayerListItemPacket.Action.ADD_PLAYER, player));
            }
        }
        this.trackPlayer(player);
        player.inventoryContainer.addListener(player);
        return player;
    }

    /**
     * The player tracked: it is spawned for the players in range, and the entities it can see for
     * it.
     */
    private void trackPlayer(PlayerData player) {
        EntityTrackerEntry entry = new EntityTrackerEntry(player, 512, 2, false);
        this.trackedEntities.add(entry);
        entry.addPlayers(this.players);
        for (EntityTrackerEntry other : this.trackedEntities) {
            other.addPlayer(player);
        }
    }

    /**
     * A dead player's respawn: alive again with full health, at the world's spawn (where one can
     * stand there), its client told (RespawnPacket, then its place; its health follows on its
     * tick), and tracked again (anew, where it was still tracked). Its inventory stays.
     */
    public void respawnPlayer(PlayerData player) {
        this.trackedEntities.removeIf(entry -> entry.trackedEntity == player);
        BlockPos spawn = this.world.getSpawnPoint();
        player.isDead = false;
        player.fallDistance = 0.0F;
        player.setHealth(player.getMaxHealth());
        player.connection.sendPacket(new RespawnPacket());
        player.connection.setPlayerLocation(spawn.getX() + 0.5D, Minecraft2.standingHeight(this.world, spawn.getX(), spawn.getZ()), spawn.getZ() + 0.5D, player.rotationYaw, player.rotationPitch);
        this.updateChunkCoords(player);
        this.trackPlayer(player);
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
        // As the game's tracker: the entry of an entity that died or left the world (a player stays
        // in it while dead) goes, its watchers told to destroy it; a player whose entry found it
        // moved far enough is checked against every other entry, so that what it walked out of
        // range of is removed for it and what came into range spawned.
        java.util.Set<Entity> inWorld = new java.util.HashSet<Entity>(this.world.loadedEntityList);
        List<PlayerData> moved = new ArrayList<PlayerData>();
        for (EntityTrackerEntry entry : new ArrayList<EntityTrackerEntry>(this.trackedEntities)) {
            if (entry.trackedEntity.isDead || !inWorld.contains(entry.trackedEntity) && !(entry.trackedEntity instanceof PlayerData)) {
                entry.removeFromAllPlayers();
                this.trackedEntities.remove(entry);
                continue;
            }
            entry.tick(this.players);
            if (entry.positionUpdated && entry.trackedEntity instanceof PlayerData) {
                moved.add((PlayerData) entry.trackedEntity);
            }
        }
        for (PlayerData player : moved) {
            for (EntityTrackerEntry entry : this.trackedEntities) {
                entry.addPlayer(player);
            }
        }
        this.world.updateTileEntities();
        this.sendChunksComingIntoView();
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
        // The version name and protocol number are fixed here, and the player limit is always 8.
        // The game's own status reply carries its real version, its network protocol number and
        // its configured player limit.
        return "{\"description\":{\"text\":\"" + this.motd + "\"},\"players\":{\"max\":8,\"online\":" + this.players.size() + "},\"version\":{\"name\":\"stand-in\",\"protocol\":0}}";
    }

    // The server as the game's commands and user lists know it.

    private static MinecraftServer instance;
    public WorldServer[] worlds;
    private PlayerList playerList;
    private ServerCommandManager commandManager;
    private boolean serverStopped;
    private java.net.ServerSocket lanSocket;
    private Thread lanThread;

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
        // The same profile comes back from every call in this stub. The game's authlib session
        // service instead fills a profile's properties, such as its skin textures, from the
        // session server.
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
        // This stub always gives null. The game's integrated server gives the name of the player
        // who hosts the world.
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
        // The game mode and cheat setting passed in are ignored here. The game's integrated server
        // applies them to its player list when it opens to LAN.
        if (this.lanSocket != null) {
            return String.valueOf(this.lanSocket.getLocalPort());
        }
        try {
            // This port is bound to the loopback address and answers only handshake and status
            // queries. The game's LAN endpoint listens on all addresses and lets other players
            // join the game through it.
            this.lanSocket = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        } catch (java.io.IOException e) {
            LOGGER.warn("Could not open a LAN port", e);
            return null;
        }
        final java.net.ServerSocket socket = this.lanSocket;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    java.net.Socket connection = socket.accept();
                    if (socket.isClosed()) {
                        // Taken while the port closed: not answered.
                        connection.close();
                    } else {
                        this.answerStatus(connection);
                    }
                } catch (java.io.IOException e) {
                    // The port closed.
                }
            }
        }, "LAN status");
        thread.setDaemon(true);
        thread.start();
        this.lanThread = thread;
        LanServerDetector.announce(this.motd, "127.0.0.1:" + socket.getLocalPort());
        LOGGER.info("Opened to LAN on port {}", socket.getLocalPort());
        return String.valueOf(socket.getLocalPort());
    }

    /**
     * One connection over the socket: what arrives goes through the pipeline, from the handshake
     * on (NetHandlerHandshake; a status query's goes on to HandshakeHandler), whose replies go
     * back over the socket, until the other end closes (or is silent for five seconds).
     */
    private void answerStatus(java.net.Socket socket) throws java.io.IOException {
        NetworkManager connection = new NetworkManager(false);
        new NetHandlerHandshake(this, connection);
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

    /**
     * Closes the LAN port before it returns: a thread waiting in accept keeps the port listening
     * until it leaves it, so the answering thread is waited for.
     */
    private void closeLan() {
        if (this.lanSocket != null) {
            LanServerDetector.withdraw("127.0.0.1:" + this.lanSocket.getLocalPort());
            try {
                this.lanSocket.close();
                this.lanThread.join(2000L);
            } catch (java.io.IOException | InterruptedException e) {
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
