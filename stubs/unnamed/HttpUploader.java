// Stand-in for the game's render add-on HTTP uploader: posts bytes with the given headers through HttpClient.
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.util.Map;

public class HttpUploader {
    public static void upload(String url, Map headers, byte[] content) throws IOException, InterruptedException {
        HttpRequest request = HttpClient.createRequest(url, Proxy.NO_PROXY);
        request.setMethod("POST");
        request.getHeaders().putAll(headers);
        request.setBody(content);
        HttpResponse response = HttpUtil.execute(request);
        if (response.getStatus() / 100 != 2) {
            throw new IOException("HTTP response: " + response.getStatus());
        }
    }
}
