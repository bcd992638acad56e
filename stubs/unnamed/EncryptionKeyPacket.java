// Stand-in for the game's login packet that answers the server's encryption request (EncryptionResponsePacket): the client's shared key and the server's verify token, each encrypted with the server's public key.
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;

public class EncryptionKeyPacket implements Packet {
    private byte[] secretKey;
    private byte[] verifyToken;

    public EncryptionKeyPacket() {
    }

    public EncryptionKeyPacket(byte[] secretKey, byte[] verifyToken) {
        this.secretKey = secretKey;
        this.verifyToken = verifyToken;
    }

    /**
     * Gives the decrypted bytes; the game's gives an AES SecretKey made from them.
     */
    public byte[] getSecretKey(Key privateKey) throws GeneralSecurityException {
        return rsa(Cipher.DECRYPT_MODE, privateKey, this.secretKey);
    }

    public byte[] getVerifyToken(Key privateKey) throws GeneralSecurityException {
        return rsa(Cipher.DECRYPT_MODE, privateKey, this.verifyToken);
    }

    /**
     * The bytes through RSA with the key, as both ends of a login use it.
     */
    public static byte[] rsa(int mode, Key key, byte[] bytes) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(bytes);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.secretKey = buffer.readByteArray();
        this.verifyToken = buffer.readByteArray();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByteArray(this.secretKey);
        buffer.writeByteArray(this.verifyToken);
    }

    public void processPacket(INetHandler handler) {
        ((NetHandlerLoginServer) handler).processEncryptionKey(this);
    }
}
