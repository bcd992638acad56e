/*
 * Downloads the bytes at url through the client's proxy on its own thread. The listener gets the
 * bytes with a null error, or null bytes with the exception.
 */
package unnamed;

public class DownloadThread extends Thread {

    private String url = null;
    private BinaryErrorSink listener = null;
    
    public DownloadThread(String url,BinaryErrorSink listener) {
        this.url = url;
        this.listener = listener;
    } 

    @Override
    public void run() {
        byte[] downloaded = null;
        try {
            downloaded = HttpUtil.downloadBytes(this.url, Minecraft2.getInstance().getProxy());
            // The listener is called inside the try, so an exception it throws is caught and
            // reported through a second call with null data.
            this.listener.logError(this.url, downloaded, null);
        } catch (Exception e) {
            this.listener.logError(this.url, null, e);
        }
    }

    public String getUrl() {
        return this.url;
    }

    public BinaryErrorSink getListener() {
        return this.listener;
    }
}
