// Stand-in for the game's render add-on HTTP listener: told of a request's response or failure.
package unnamed;

public interface HttpListener {
    void onResponse(HttpRequest request, HttpResponse response);

    void onFailure(HttpRequest request, Exception e);
}
