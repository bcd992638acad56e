// Stand-in for the game's network channel: the local stand-in connection is always open, has nothing to receive, and keeps the packets sent through it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    public final List<Packet> sentPackets = new ArrayList<Packet>();

    public boolean isChannelOpen() {
        return true;
    }

    public void processReceivedPackets() {
    }

    public void checkDisconnected() {
    }

    public void sendPacket(Packet packet) {
        this.sentPackets.add(packet);
    }
}
