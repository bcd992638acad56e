// Stand-in for the game's render add-on HTTP writer thread: writes each request the connection hands it to the socket.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpWriter extends Thread {
    private final HttpConnection connection;

    public HttpWriter(HttpConnection connection) {
        super("HttpWriter: " + connection.getHost() + ":" + connection.getPort());
        this.connection = connection;
        setDaemon(true);
    }

    @Override
    public void run() {
        RequestHandle handle = null;
        try {
            while (!isInterrupted()) {
                handle = this.connection.takeNextSend();
                HttpRequest request = handle.getRequest();
                OutputStream out = this.connection.getOutputStream();
                StringBuilder head = new StringBuilder();
                head.append(request.getMethod()).append(' ').append(request.getFile()).append(" HTTP/1.1\r\n");
                head.append("Host: ").append(request.getHost()).append(':').append(request.getPort()).append("\r\n");
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
                }
                head.append("Content-Length: ").append(request.getBody().length).append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                out.write(request.getBody());
                this.connection.onRequestSent(handle);
            }
        } catch (InterruptedException e) {
            // the connection shut down
        } catch (IOException e) {
            this.connection.onRequestFailed(handle, e);
        }
    }
}
