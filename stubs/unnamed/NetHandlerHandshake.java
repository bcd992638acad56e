// Stand-in for the game's server-side handler of the handshake state: the handshake puts the connection in the state it asks for, a status query's with HandshakeHandler, a login's with NetHandlerLoginServer.
package unnamed;

public class NetHandlerHandshake implements INetHandler {
    private final MinecraftServer server;
    private final NetworkManager netManager;

    public NetHandlerHandshake(MinecraftServer server, NetworkManager netManager) {
        this.server = server;
        this.netManager = netManager;
        netManager.setConnectionState(ConnectionState.HANDSHAKING);
        netManager.setNetHandler(this);
    }

    public void processHandshake(HandshakePacket packet) {
        if (packet.getNextState() == ConnectionState.STATUS) {
            this.netManager.setConnectionState(ConnectionState.STATUS);
            this.netManager.setNetHandler(new HandshakeHandler(this.server, this.netManager));
        } else if (packet.getNextState() == ConnectionState.LOGIN) {
            this.netManager.setConnectionState(ConnectionState.LOGIN);
            this.netManager.setNetHandler(new NetHandlerLoginServer(this.server, this.netManager));
        }
    }
}
