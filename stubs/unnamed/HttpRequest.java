// Stand-in for the game's render add-on HTTP request: host, port, proxy, method, file, headers, body and the redirect count.
package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    private final String host;
    private final int port;
    private final Proxy proxy;
    private String method = "GET";
    private final String file;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private byte[] body = new byte[0];
    private int redirects;

    public HttpRequest(String host, int port, Proxy proxy, String file) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.file = file;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public String getMethod() {
        return this.method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getFile() {
        return this.file;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public byte[] getBody() {
        return this.body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public int getRedirects() {
        return this.redirects;
    }

    public void setRedirects(int redirects) {
        this.redirects = redirects;
    }
}
