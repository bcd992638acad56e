// Stand-in for the game's encryption request of the login, which ExtendedMessageHandler handles: the server's id, its public key (X.509) and a verify token.
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class EncryptionResponsePacket implements Packet {
    private String serverId;
    private byte[] publicKey;
    private byte[] verifyToken;

    public EncryptionResponsePacket() {
    }

    public EncryptionResponsePacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey.getEncoded();
        this.verifyToken = verifyToken;
    }

    public String getServerId() {
        return this.serverId;
    }

    /**
     * Throws on a bad key; the game's decoding catches the error and gives null instead.
     */
    public PublicKey getPublicKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(this.publicKey));
    }

    public byte[] getVerifyToken() {
        return this.verifyToken;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.serverId = buffer.readString(20);
        this.publicKey = buffer.readByteArray();
        this.verifyToken = buffer.readByteArray();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.serverId);
        buffer.writeByteArray(this.publicKey);
        buffer.writeByteArray(this.verifyToken);
    }

    public void processPacket(INetHandler handler) {
        ((ExtendedMessageHandler) handler).handle(this);
    }
}
