// Stand-in for the game's LAN game detector: games opened to LAN in this process announce themselves here (the game's multicast announcement), and the detector lists those whose status port answers a status ping (its reply's description is the row's text).
package unnamed;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LanServerDetector {
    private static final Map<String, String> ANNOUNCED = new LinkedHashMap<String, String>();

    public static synchronized void announce(String motd, String address) {
        ANNOUNCED.put(address, motd);
    }

    public static synchronized void withdraw(String address) {
        ANNOUNCED.remove(address);
    }

    /**
     * The announced games that answer a status ping on their port.
     */
    public static List<LanServer> findServers() {
        List<String> addresses;
        synchronized (LanServerDetector.class) {
            addresses = new ArrayList<String>(ANNOUNCED.keySet());
        }
        List<LanServer> found = new ArrayList<LanServer>();
        for (String address : addresses) {
            String status = ping(address);
            if (status != null) {
                JsonObject description = JsonParser.parseString(status).getAsJsonObject().getAsJsonObject("description");
                found.add(new LanServer(description.get("text").getAsString(), address));
            }
        }
        return found;
    }

    /**
     * A status query (an empty packet) over a socket to host:port, through the game's pipeline;
     * the status the server answers with, or null.
     */
    public static String ping(String address) {
        int colon = address.lastIndexOf(':');
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 2000);
            socket.setSoTimeout(2000);
            NetworkManager connection = new NetworkManager(true);
            connection.setConnectionState(ConnectionState.STATUS);
            connection.setOutput(socket.getOutputStream());
            connection.sendPacket(new EmptyPacket());
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) > 0; ) {
                connection.receiveBytes(io.netty.buffer.Unpooled.copiedBuffer(buffer, 0, read));
                Packet packet = connection.pollReceivedPacket();
                if (packet instanceof ServerInfoPacket) {
                    return ((ServerInfoPacket) packet).getStatus();
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
        return null;
    }

    public static class LanServer {
        private final String motd;
        private final String address;

        public LanServer(String motd, String address) {
            this.motd = motd;
            this.address = address;
        }

        public String getServerMotd() {
            return this.motd;
        }

        public String getServerIpPort() {
            return this.address;
        }
    }
}
