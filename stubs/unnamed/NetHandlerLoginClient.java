// Stand-in for the game's client-side handler of the login state, the first commit's ExtendedMessageHandler: it starts the login (the handshake asking for it, then the player's name), answers the encryption request with a new shared key and turns encryption on; on success the connection goes on in the play state with the client's play handler; a refusal closes it and shows the reason.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.authlib.GameProfile;

public class NetHandlerLoginClient implements ExtendedMessageHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    private final NetworkManager networkManager;
    private final INetHandler playHandler;

    public NetHandlerLoginClient(NetworkManager networkManager, INetHandler playHandler) {
        this.networkManager = networkManager;
        this.playHandler = playHandler;
    }

    /**
     * The handshake asking for the login, over the channel to the address and port, then the name.
     */
    public void startLogin(String address, int port, GameProfile profile) {
        this.networkManager.setConnectionState(ConnectionState.HANDSHAKING);
        this.networkManager.sendPacket(new HandshakePacket(address, port, ConnectionState.LOGIN));
        this.networkManager.setConnectionState(ConnectionState.LOGIN);
        this.networkManager.setNetHandler(this);
        this.networkManager.sendPacket(new LoginStartPacket(profile.getName()));
    }

    public void handle(EncryptionResponsePacket packet) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey key = generator.generateKey();
            PublicKey serverKey = packet.getPublicKey();
            // The game's client first reports the join to the session service, using a hash of the
            // server id and both keys, before it sends its key; here the key goes at once, and the
            // packet's server id is never read.
            this.networkManager.sendPacket(new EncryptionKeyPacket(EncryptionKeyPacket.rsa(Cipher.ENCRYPT_MODE, serverKey, key.getEncoded()), EncryptionKeyPacket.rsa(Cipher.ENCRYPT_MODE, serverKey, packet.getVerifyToken())));
            this.networkManager.enableEncryption(key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void handle(QueryPacket packet) {
        LOGGER.info("Logged in as {} ({})", packet.getProfile().getName(), packet.getProfile().getId());
        this.networkManager.setConnectionState(ConnectionState.PLAY);
        this.networkManager.setNetHandler(this.playHandler);
    }

    /**
     * The server refused the player: the connection closes and the reason is shown.
     */
    public void handle(DisconnectPacket packet) {
        LOGGER.info("Disconnected: {}", packet.getReason().getUnformattedText());
        this.networkManager.closeChannel(packet.getReason());
        Minecraft2.getInstance().displayScreen(new GuiDisconnected("Failed to connect to the server", packet.getReason()));
    }

    /**
     * The stand-in's channel has no compression stage, and its server sends no threshold.
     */
    public void handle(UpdatePacket packet) {
    }
}
