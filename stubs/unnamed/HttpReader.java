// Stand-in for the game's render add-on HTTP reader thread: reads each response from the socket and hands it to the connection.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

public class HttpReader extends Thread {
    private final HttpConnection connection;

    public HttpReader(HttpConnection connection) {
        super("HttpReader: " + connection.getHost() + ":" + connection.getPort());
        this.connection = connection;
        setDaemon(true);
    }

    @Override
    public void run() {
        RequestHandle handle = null;
        try {
            while (!isInterrupted()) {
                handle = this.connection.peekPending();
                InputStream in = this.connection.getInputStream();
                String statusLine = readLine(in);
                String[] parts = statusLine.split(" ", 3);
                int code = Integer.parseInt(parts[1]);
                Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
                    for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0; size = Integer.parseInt(readLine(in).trim(), 16)) {
                        body.write(readBytes(in, size));
                        readLine(in);
                    }
                    readLine(in);
                } else if (headers.containsKey("Content-Length")) {
                    body.write(readBytes(in, Integer.parseInt(headers.get("Content-Length"))));
                }
                this.connection.handleResponse(handle, new HttpResponse(code, statusLine, headers, body.toByteArray()));
            }
        } catch (InterruptedException e) {
            // the connection shut down
        } catch (Exception e) {
            this.connection.onRequestError(handle, e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException("Connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int read = 0; read < length; ) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new EOFException("Connection closed");
            }
            read += n;
        }
        return bytes;
    }
}
