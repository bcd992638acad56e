/*
 * Starts a com.sun.net.httpserver server on the loopback address, at a free port, with one context
 * per case: a file, a 302 to that file, a reply that asks to close the connection, and an upload
 * handler that hands its body to the uploaded future. Each test makes its requests through the
 * client classes and waits on a CompletableFuture for the listener or sink, bounded at 10 seconds,
 * so a lost callback fails as a timeout instead of hanging. TestGame.start runs before the server
 * starts, and stopServer ends the server after all tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

// The HTTP pipeline against a server on the loopback address: HttpConnection sends the requests
// and hands each HttpResponse to its listener; DownloadThread and UploadThread report through
// BinaryErrorSink.
public class HttpPipelineTest {
    private static final byte[] FILE = "a file of the loopback server\n".getBytes();
    private static HttpServer server;
    private static String base;
    /**
     * Every test shares this future; the /upload handler completes it once, and only the upload
     * test reads it.
     */
    private static final CompletableFuture<byte[]> uploaded = new CompletableFuture<byte[]>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestGame.start();
        // Port 0 lets the system pick a free port; base is then built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file.bin", exchange -> reply(exchange, 200, FILE));
        server.createContext("/old.bin", exchange -> {
            // base is read when a request arrives, after startServer has set it, so the redirect
            // points at /file.bin on this same server.
            exchange.getResponseHeaders().set("Location", base + "/file.bin");
            reply(exchange, 302, new byte[0]);
        });
        server.createContext("/closing.bin", exchange -> {
            exchange.getResponseHeaders().set("Connection", "close");
            reply(exchange, 200, FILE);
        });
        server.createContext("/upload", exchange -> {
            uploaded.complete(exchange.getRequestBody().readAllBytes());
            reply(exchange, 200, new byte[0]);
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        // The request body is read to its end before the reply is sent.
        exchange.getRequestBody().readAllBytes();
        // For HttpServer, a length of -1 means no body, while 0 would mean a chunked body of
        // unknown length.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static HttpResponse fetch(String file) throws Exception {
        final CompletableFuture<HttpResponse> result = new CompletableFuture<HttpResponse>();
        // NO_PROXY keeps the request on the loopback address whatever the system's proxy settings.
        HttpClient.sendRequest(new RequestHandle(HttpClient.createRequest(base + file, Proxy.NO_PROXY), listener(result)));
        // get throws TimeoutException after 10 seconds, or ExecutionException wrapping the
        // exception the listener passed to onFailure.
        return result.get(10, TimeUnit.SECONDS);
    }

    private static HttpListener listener(final CompletableFuture<HttpResponse> result) {
        return new HttpListener() {
            public void onResponse(HttpRequest request, HttpResponse response) {
                result.complete(response);
            }

            public void onFailure(HttpRequest request, Exception e) {
                result.completeExceptionally(e);
            }
        };
    }

    @Test
    public void downloadsAFileFromTheLoopbackServer() throws Exception {
        HttpResponse response = fetch("/file.bin");
        assertEquals(200, response.getStatus());
        assertArrayEquals(FILE, response.getBody());
    }

    @Test
    public void redirectIsFollowedAndAMissingFileKeepsItsStatus() throws Exception {
        HttpResponse moved = fetch("/old.bin");
        assertEquals(200, moved.getStatus());
        assertArrayEquals(FILE, moved.getBody());
        // /missing.bin has no context, so the server answers 404, and fetch returns that as a
        // response rather than a failure.
        assertEquals(404, fetch("/missing.bin").getStatus());
    }

    @Test
    public void connectionCloseShutsTheConnectionAndOrderAndSocketAreChecked() throws Exception {
        int port = server.getAddress().getPort();
        HttpConnection connection = new HttpConnection("127.0.0.1", port);
        // The first socket makes the connection live; the test expects a second one to be refused
        // with the message Already connected.
        connection.setSocket(new Socket("127.0.0.1", port));
        try {
            connection.setSocket(new Socket("127.0.0.1", port));
            fail("a second socket on a live connection");
        } catch (IllegalArgumentException expected) {
            assertEquals("Already connected", expected.getMessage());
        }
        RequestHandle first = new RequestHandle(HttpClient.createRequest(base + "/closing.bin", Proxy.NO_PROXY), listener(new CompletableFuture<HttpResponse>()));
        RequestHandle second = new RequestHandle(HttpClient.createRequest(base + "/closing.bin", Proxy.NO_PROXY), listener(new CompletableFuture<HttpResponse>()));
        try {
            // first has not been enqueued yet, so a response for it is expected to be refused.
            connection.handleResponse(first, new HttpResponse(200, "HTTP/1.1 200 OK", Collections.emptyMap(), FILE));
            fail("a response to a request that was never sent");
        } catch (IllegalArgumentException expected) {
        }
        final CompletableFuture<HttpResponse> result = new CompletableFuture<HttpResponse>();
        // This is a fresh handle on first's request, with a listener that completes result.
        assertTrue(connection.enqueue(new RequestHandle(first.getRequest(), listener(result))));
        assertArrayEquals(FILE, result.get(10, TimeUnit.SECONDS).getBody());
        // After the server's Connection: close reply, the connection is expected to be saturated
        // and to refuse a second request.
        assertTrue(connection.isSaturated());
        assertFalse(connection.enqueue(second));
    }

    @Test
    public void downloadAndUploadThreadsReportThroughTheSink() throws Exception {
        final CompletableFuture<Object[]> report = new CompletableFuture<Object[]>();
        BinaryErrorSink sink = (url, bytes, e) -> report.complete(new Object[] {url, bytes, e});
        new DownloadThread(base + "/file.bin", sink).start();
        Object[] downloaded = report.get(10, TimeUnit.SECONDS);
        assertArrayEquals(FILE, (byte[]) downloaded[1]);
        assertNull(downloaded[2]);

        final CompletableFuture<Object[]> failed = new CompletableFuture<Object[]>();
        int closedPort;
        // Opening and closing a ServerSocket on port 0 yields a port that nothing listens on just
        // afterwards, so the download is expected to be refused.
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        new DownloadThread("http://127.0.0.1:" + closedPort + "/file.bin", (url, bytes, e) -> failed.complete(new Object[] {url, bytes, e})).start();
        Object[] refused = failed.get(10, TimeUnit.SECONDS);
        // On failure the sink receives no bytes, only the exception.
        assertNull(refused[1]);
        assertTrue(refused[2] instanceof java.net.ConnectException);

        final CompletableFuture<Object[]> sent = new CompletableFuture<Object[]>();
        byte[] content = "uploaded bytes".getBytes();
        new UploadThread(base + "/upload", Collections.singletonMap("Content-Type", "text/plain"), content, (url, bytes, e) -> sent.complete(new Object[] {url, bytes, e})).start();
        // The upload's sink reports no error, and uploaded then holds the bytes the server read.
        assertNull(sent.get(10, TimeUnit.SECONDS)[2]);
        assertArrayEquals(content, uploaded.get(10, TimeUnit.SECONDS));
    }
}
