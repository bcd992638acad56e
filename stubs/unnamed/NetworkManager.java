// Stand-in for the game's network channel: one end of a pair of embedded netty channels in the one process, its pipeline the game's (frame splitter, packet decoder, VarIntLengthEncoder, packet encoder; CipherEncoder and its decrypting side once encryption is on); it keeps the packets sent through it (to the other end, or to a socket's stream); the bytes it receives wait until it reads them (processReceivedPackets), and each packet decoded goes to its handler at once, so that a handler changing the state (the handshake, the login) changes it for the next frame.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends SimpleChannelInboundHandler<Packet> {
    private static final Logger LOGGER = LogManager.getLogger();
    public final List<Packet> sentPackets = java.util.Collections.synchronizedList(new ArrayList<Packet>());
    private final Queue<Packet> receivedPackets = new ConcurrentLinkedQueue<Packet>();
    private final Queue<byte[]> wire = new ConcurrentLinkedQueue<byte[]>();
    private final boolean client;
    private final EmbeddedChannel channel = new EmbeddedChannel();
    private NetworkManager peer;
    private INetHandler packetListener;
    private ITextComponent terminationReason;

    /**
     * The client's end of a connection.
     */
    public NetworkManager() {
        this(true);
    }

    public NetworkManager(boolean client) {
        this.client = client;
        // The state starts at play here, whereas the game's manager sets the handshaking state
        // when its channel becomes active.
        this.channel.attr(ConnectionState.PROTOCOL).set(ConnectionState.PLAY);
        this.channel.pipeline().addLast("splitter", new VarIntFrameDecoder());
        this.channel.pipeline().addLast("decoder", new PacketDecoder(!client));
        this.channel.pipeline().addLast("prepender", new VarIntLengthEncoder());
        this.channel.pipeline().addLast("encoder", new PacketEncoder(client));
        this.channel.pipeline().addLast("packet_handler", this);
    }

    /**
     * Joins two ends: what one sends, the other receives.
     */
    public static void connect(NetworkManager client, NetworkManager server) {
        client.peer = server;
        server.peer = client;
    }

    public Channel channel() {
        return this.channel;
    }

    public void setConnectionState(ConnectionState state) {
        this.channel.attr(ConnectionState.PROTOCOL).set(state);
    }

    public ConnectionState getConnectionState() {
        return this.channel.attr(ConnectionState.PROTOCOL).get();
    }

    public void setNetHandler(INetHandler handler) {
        this.packetListener = handler;
    }

    public INetHandler getNetHandler() {
        return this.packetListener;
    }

    public boolean isChannelOpen() {
        return this.channel.isOpen();
    }

    public ITextComponent getExitMessage() {
        return this.terminationReason;
    }

    /**
     * Encryption on, as a login turns it on: the decrypting stage before the splitter, CipherEncoder
     * before the length prefix (AES/CFB8 with the key as its IV).
     */
    public void enableEncryption(SecretKey key) {
        this.channel.pipeline().addBefore("splitter", "decrypt", new CipherDecoder(createCipher(Cipher.DECRYPT_MODE, key)));
        this.channel.pipeline().addBefore("prepender", "encrypt", new CipherEncoder(createCipher(Cipher.ENCRYPT_MODE, key)));
    }

    public boolean isEncrypted() {
        return this.channel.pipeline().get("decrypt") != null;
    }

    private static Cipher createCipher(int mode, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
            cipher.init(mode, key, new IvParameterSpec(key.getEncoded()));
            return cipher;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Kept in the sent list and, on a joined open channel, written through the pipeline and
     * delivered to the other end.
     */
    public void sendPacket(Packet packet) {
        this.sentPackets.add(packet);
        // Nothing is written here while the end is not joined or its channel is closed, whereas
        // the game's manager queues a packet sent while its channel is not open and flushes it
        // later.
        if (this.peer == null && this.output == null || !this.channel.isOpen()) {
            return;
        }
        // The embedded channels have no event loop: one thread at a time uses the wire (a client
        // command may send from its own thread).
        synchronized (WIRE) {
            try {
                this.channel.writeOutbound(packet);
            } catch (RuntimeException e) {
                LOGGER.error("Could not send {}: {}", packet.getClass().getSimpleName(), e.getMessage());
                return;
            }
            Object bytes;
            while ((bytes = this.channel.readOutbound()) != null) {
                if (this.output != null) {
                    this.writeOutput((ByteBuf) bytes);
                } else {
                    this.peer.receiveBytes((ByteBuf) bytes);
                }
            }
        }
    }

    private static final Object WIRE = new Object();

    /**
     * Bytes from the wire, as they arrive: kept until this end reads them (a copy, so that an end
     * that never reads again holds no netty buffer).
     */
    public void receiveBytes(ByteBuf bytes) {
        byte[] copy = new byte[bytes.readableBytes()];
        bytes.readBytes(copy);
        bytes.release();
        this.wire.add(copy);
    }

    /**
     * The bytes received so far into the pipeline, which frames and decodes them.
     */
    private void readWire() {
        synchronized (WIRE) {
            byte[] bytes;
            while ((bytes = this.wire.poll()) != null) {
                if (this.channel.isOpen()) {
                    this.channel.writeInbound(io.netty.buffer.Unpooled.wrappedBuffer(bytes));
                }
            }
        }
    }

    /**
     * A packet decoded: to the handler at once, or kept while there is none.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet packet) {
        if (this.packetListener == null) {
            this.receivedPackets.add(packet);
        } else {
            this.handle(packet);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LOGGER.error("Connection closed: {}", cause.toString());
        this.closeChannel(new TextComponent("Internal Exception: " + cause));
    }

    /**
     * Closes the channel; the first reason given is kept.
     */
    public void closeChannel(ITextComponent reason) {
        if (this.channel.isOpen()) {
            this.terminationReason = reason;
            this.channel.close();
        }
    }

    /**
     * The next packet received that no handler has taken, or null.
     */
    public Packet pollReceivedPacket() {
        this.readWire();
        return this.receivedPackets.poll();
    }

    /**
     * Reads what was received so far, each packet handed to the handler (the client's play
     * handler posts each to the client first).
     */
    public void processReceivedPackets() {
        Packet packet;
        // The handler is not ticked here, whereas the game's manager calls update on an ITickable
        // handler and then flushes the channel.
        while (this.packetListener != null && (packet = this.receivedPackets.poll()) != null) {
            this.handle(packet);
        }
        this.readWire();
    }

    private void handle(Packet packet) {
        try {
            if (this.packetListener instanceof NetHandlerPlayClient) {
                ((NetHandlerPlayClient) this.packetListener).receivePacket(packet);
            } else {
                packet.processPacket(this.packetListener);
            }
        } catch (RuntimeException e) {
            // A handler's error is only logged here, so the connection stays open, whereas in the
            // game the exception reaches exceptionCaught and closes the connection.
            LOGGER.error("Error handling {}", packet.getClass().getSimpleName(), e);
        }
    }

    /**
     * This does nothing here, whereas the game's manager tells the handler of a closed channel
     * through onDisconnect, once.
     */
    public void checkDisconnected() {
    }

    private java.io.OutputStream output;

    /**
     * An end joined to a socket in place of another end: what it sends is written to the stream
     * (the bytes the socket brings are handed to receiveBytes).
     */
    public void setOutput(java.io.OutputStream output) {
        this.output = output;
    }

    private void writeOutput(ByteBuf bytes) {
        try {
            byte[] data = new byte[bytes.readableBytes()];
            bytes.readBytes(data);
            this.output.write(data);
            this.output.flush();
        } catch (java.io.IOException e) {
            this.closeChannel(new TextComponent("Connection lost: " + e.getMessage()));
        } finally {
            bytes.release();
        }
    }
}
