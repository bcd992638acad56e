// Stand-in for the game's status-server handler interface: a ping (keep-alive), a status query (empty packet), a lost connection.
package unnamed;

public interface ItemEventListener extends INetHandler {
    void onDisconnect(ITextComponent reason);

    void handlePing(KeepAlivePacket packet);

    void handleServerQuery(EmptyPacket packet);
}
