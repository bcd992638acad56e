// Stand-in for the game's render add-on queued HTTP request: the request, its listener and whether it is closed.
package unnamed;

public class RequestHandle {
    private final HttpRequest request;
    private final HttpListener listener;
    private boolean closed;

    public RequestHandle(HttpRequest request, HttpListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public HttpRequest getRequest() {
        return this.request;
    }

    public HttpListener getListener() {
        return this.listener;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
