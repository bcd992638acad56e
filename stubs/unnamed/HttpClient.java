// Stand-in for the game's render add-on HTTP client: makes requests from URLs and queues them on one pipelined connection per host and port.
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpClient {
    private static final Map<String, HttpConnection> connections = new HashMap<String, HttpConnection>();

    public static HttpRequest createRequest(String url, Proxy proxy) throws IOException {
        URL parsed = new URL(url);
        if (!"http".equals(parsed.getProtocol())) {
            throw new IOException("Only http is supported: " + url);
        }
        String file = parsed.getFile().isEmpty() ? "/" : parsed.getFile();
        return new HttpRequest(parsed.getHost(), parsed.getPort() < 0 ? 80 : parsed.getPort(), proxy, file);
    }

    public static synchronized void sendRequest(RequestHandle handle) {
        HttpRequest request = handle.getRequest();
        String key = request.getHost() + ":" + request.getPort() + " " + request.getProxy();
        HttpConnection connection = connections.get(key);
        if (connection == null || !connection.enqueue(handle)) {
            connection = new HttpConnection(request.getHost(), request.getPort(), request.getProxy());
            connections.put(key, connection);
            try {
                Socket socket = new Socket(request.getProxy());
                socket.connect(new InetSocketAddress(request.getHost(), request.getPort()), HttpConnection.CONNECT_TIMEOUT_MS);
                socket.setSoTimeout(HttpConnection.READ_TIMEOUT_MS);
                connection.setSocket(socket);
            } catch (IOException e) {
                connections.remove(key);
                handle.getListener().onFailure(request, e);
                return;
            }
            connection.enqueue(handle);
        }
    }
}
