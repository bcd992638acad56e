// Stand-in for the game's network channel: the local stand-in connection is always open and has nothing to receive.
package unnamed;

public class NetworkManager {
    public boolean isChannelOpen() {
        return true;
    }

    public void processReceivedPackets() {
    }

    public void checkDisconnected() {
    }
}
