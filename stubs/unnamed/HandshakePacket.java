// Stand-in for the game's handshake, the first packet of every connection: the client's protocol version, the address and port it asked for, and the state it goes on in (status or login).
package unnamed;

import java.io.IOException;

public class HandshakePacket implements Packet {
    /** The protocol the stand-in's status names. */
    public static final int PROTOCOL_VERSION = 0;
    private int protocolVersion;
    private String address;
    private int port;
    private ConnectionState nextState;

    public HandshakePacket() {
    }

    public HandshakePacket(String address, int port, ConnectionState nextState) {
        this.protocolVersion = PROTOCOL_VERSION;
        this.address = address;
        this.port = port;
        this.nextState = nextState;
    }

    public ConnectionState getNextState() {
        return this.nextState;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.protocolVersion = buffer.readVarInt();
        this.address = buffer.readString(255);
        this.port = buffer.readShort() & 0xFFFF;
        this.nextState = ConnectionState.getById(buffer.readVarInt());
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.protocolVersion);
        buffer.writeString(this.address);
        buffer.writeShort(this.port);
        buffer.writeVarInt(this.nextState.getId());
    }

    public void processPacket(INetHandler handler) {
        ((NetHandlerHandshake) handler).processHandshake(this);
    }
}
