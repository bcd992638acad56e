// Stand-in for the game's server-side handler of the login state: a login start is answered with the encryption request (EncryptionResponsePacket: the server's public key and a verify token); the client's key (EncryptionKeyPacket) turns encryption on; then the player list refuses the player (DisconnectPacket, and the channel closes) or the login succeeds (QueryPacket) and the connection goes on in the play state.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.authlib.GameProfile;

public class NetHandlerLoginServer implements INetHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    private final MinecraftServer server;
    private final NetworkManager netManager;
    private final byte[] verifyToken = new byte[4];
    private GameProfile profile;

    public NetHandlerLoginServer(MinecraftServer server, NetworkManager netManager) {
        this.server = server;
        this.netManager = netManager;
        new java.security.SecureRandom().nextBytes(this.verifyToken);
    }

    /**
     * The profile of the name the client logs in with, as the game gives it without accounts.
     */
    public GameProfile getProfile() {
        return this.profile;
    }

    public void processLoginStart(LoginStartPacket packet) {
        // Encryption is always asked for, with an offline profile; the game's server asks only in
        // online mode, and then takes the profile from the session service.
        this.profile = MinecraftServer.offlineProfile(packet.getName());
        this.netManager.sendPacket(new EncryptionResponsePacket("", this.server.getKeyPair().getPublic(), this.verifyToken));
    }

    public void processEncryptionKey(EncryptionKeyPacket packet) {
        PrivateKey key = this.server.getKeyPair().getPrivate();
        try {
            // A wrong token closes the channel here; the game's server throws instead.
            if (!Arrays.equals(this.verifyToken, packet.getVerifyToken(key))) {
                this.netManager.closeChannel(new TextComponent("Invalid verify token"));
                return;
            }
            this.netManager.enableEncryption(new SecretKeySpec(packet.getSecretKey(key), "AES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        String refusal = this.server.getPlayerList().allowUserToConnect(null, this.profile);
        if (refusal != null) {
            LOGGER.info("Disconnecting {}: {}", this.profile.getName(), refusal);
            this.netManager.sendPacket(new DisconnectPacket(new TextComponent(refusal)));
            this.netManager.closeChannel(new TextComponent(refusal));
            return;
        }
        this.netManager.sendPacket(new QueryPacket(this.profile));
        this.netManager.setConnectionState(ConnectionState.PLAY);
    }
}
