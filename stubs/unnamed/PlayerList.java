// Stand-in for the game's server player list: the players online (the server's own list), its user lists (ops, banned players, whitelist) read from the server's folder at start, who may join, messages and packets to every player, and each player's saved data.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.SocketAddress;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.authlib.GameProfile;

public class PlayerList {
    private static final Logger LOGGER = LogManager.getLogger();
    public final List<PlayerData> players;
    private final MinecraftServer server;
    private final ProfileList bannedPlayers;
    private final ProfileList2 ops;
    private final ProfileList2 whitelistedPlayers;
    private boolean whiteListEnforced;
    private int viewDistance;
    /**
     * Fixed at 8 here; the game takes the limit from the server's settings.
     */
    private final int maxPlayers = 8;

    public PlayerList(MinecraftServer server) {
        this.server = server;
        this.players = server.getPlayers();
        File folder = server.getDataDirectory();
        this.bannedPlayers = new ProfileList(new File(folder, "banned-players.json"));
        this.ops = new ProfileList2(new File(folder, "ops.json"));
        this.whitelistedPlayers = new ProfileList2(new File(folder, "whitelist.json"));
        this.readList(this.bannedPlayers);
        this.readList(this.ops);
        this.readList(this.whitelistedPlayers);
    }

    private void readList(UserList list) {
        try {
            list.readSavedFile();
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Failed to load {}: {}", list.getSaveFile().getName(), e.toString());
        }
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public void setViewDistance(int distance) {
        // Only stored here; the game also passes it to each world's chunk map.
        this.viewDistance = distance;
    }

    public ProfileList getBannedPlayers() {
        return this.bannedPlayers;
    }

    public ProfileList2 getOppedPlayers() {
        return this.ops;
    }

    public ProfileList2 getWhitelistedPlayers() {
        return this.whitelistedPlayers;
    }

    public void setWhiteListEnabled(boolean enforced) {
        this.whiteListEnforced = enforced;
    }

    /**
     * Why the profile may not join, or null: banned (with the ban's reason and end), not on an
     * enforced whitelist (ops may join), or the server full.
     */
    public String allowUserToConnect(SocketAddress address, GameProfile profile) {
        // The address is ignored, so no IP ban is checked here, unlike the game.
        ProfileBanEntry ban = (ProfileBanEntry) this.bannedPlayers.getEntry(profile);
        if (ban != null) {
            String reason = "Banned from this server.\nReason: " + ban.getBanReason();
            if (ban.getBanEndDate() != null) {
                reason += "\nThe ban ends " + ProfileBanEntry.DATE_FORMAT.format(ban.getBanEndDate());
            }
            return reason;
        } else if (this.whiteListEnforced && !this.whitelistedPlayers.hasEntry(profile) && !this.ops.hasEntry(profile)) {
            return "Not on this server's whitelist.";
        } else if (this.players.size() >= this.maxPlayers) {
            return "The server is full.";
        }
        return null;
    }

    public PlayerData getPlayerByUsername(String name) {
        for (PlayerData player : this.players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public boolean isOp(GameProfile profile) {
        return this.ops.hasEntry(profile);
    }

    public void sendChatMsg(ITextComponent message) {
        this.server.broadcast(message);
    }

    public void sendPacketToAllPlayers(Packet packet) {
        for (PlayerData player : this.players) {
            player.connection.sendPacket(packet);
        }
    }

    /**
     * The stand-in keeps no player files: a player's data goes only where a subclass keeps it.
     */
    protected void writePlayerData(PlayerData player) {
    }

    public void saveAllPlayerData() {
        for (PlayerData player : this.players) {
            this.writePlayerData(player);
        }
    }

    public NBTTagCompound getHostPlayerData() {
        return null;
    }
}
