// Stand-in for the game's render add-on HTTP helper: fetches a URL through HttpClient and waits for the body.
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class HttpUtil {
    public static byte[] downloadBytes(String url, Proxy proxy) throws IOException, InterruptedException {
        HttpResponse response = execute(HttpClient.createRequest(url, proxy));
        if (response.getStatus() != 200) {
            throw new IOException("HTTP response: " + response.getStatus());
        }
        return response.getBody();
    }

    static HttpResponse execute(HttpRequest request) throws IOException, InterruptedException {
        final CompletableFuture<HttpResponse> result = new CompletableFuture<HttpResponse>();
        HttpClient.sendRequest(new RequestHandle(request, new HttpListener() {
            public void onResponse(HttpRequest request, HttpResponse response) {
                result.complete(response);
            }

            public void onFailure(HttpRequest request, Exception e) {
                result.completeExceptionally(e);
            }
        }));
        try {
            return result.get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        }
    }
}
