// Stand-in for the game's LAN game detector: games opened to LAN in this process announce themselves here (the game's multicast announcement), and the detector lists those whose port answers a status ping (the handshake, the status query and a ping, answered through its MessageHandler; the status's description is the row's text).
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

    /**
     * Games are recorded only within this process, keyed by address, while the game's detector
     * hears multicast announcements from other machines on the LAN.
     */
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
     * A status ping over a socket to host:port, through the game's pipeline: the handshake asking
     * for the status state, the status query (an empty packet), and once the status is in a ping
     * (a keep-alive); the status the server answered with once its pong is in, or null.
     */
    public static String ping(String address) {
        int colon = address.lastIndexOf(':');
        String host = address.substring(0, colon);
        int port = Integer.parseInt(address.substring(colon + 1));
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 2000);
            socket.setSoTimeout(2000);
            final NetworkManager connection = new NetworkManager(true);
            final String[] status = new String[1];
            connection.setOutput(socket.getOutputStream());
            connection.setConnectionState(ConnectionState.HANDSHAKING);
            connection.sendPacket(new HandshakePacket(host, port, ConnectionState.STATUS));
            connection.setConnectionState(ConnectionState.STATUS);
            connection.setNetHandler(new MessageHandler() {
                public void handle(DataPacket packet) {
                    status[0] = packet.getStatus();
                    connection.sendPacket(new KeepAlivePacket(System.currentTimeMillis()));
                }

                public void handle(ControlPacket packet) {
                    connection.closeChannel(new TextComponent("Pinged"));
                }
            });
            connection.sendPacket(new EmptyPacket());
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[4096];
            for (int read; connection.isChannelOpen() && (read = in.read(buffer)) > 0; ) {
                connection.receiveBytes(io.netty.buffer.Unpooled.copiedBuffer(buffer, 0, read));
                connection.processReceivedPackets();
            }
            return connection.isChannelOpen() ? null : status[0];
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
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
