/*
 * Holds a finished HTTP response, its status code, status line, headers and body, exposed through
 * getters only.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {

    private int status = 0;
    private String statusLine = null;
    private Map<String, String> headers = new LinkedHashMap<String, String>();
    private byte[] body = null;

    /**
     * The caller's map and array are kept as given, not copied, replacing the LinkedHashMap
     * default, so later changes by the caller show through here.
     */
    public HttpResponse(int code, String status, Map headers, byte[] body) {
        this.status = code;
        this.statusLine = status;
        this.headers = headers;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public Map getHeaders() {
        return headers;
    }

    public String getHeader(String name) {
        // Exact-key lookup in whatever map was passed in; null when the name is absent.
        return headers.get(name);
    }

    public byte[] getBody() {
        return body;
    }

}
