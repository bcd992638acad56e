package unnamed;

public interface BinaryErrorSink {
    /**
     * Told when a download or upload ends: the url, the bytes (those downloaded, null when the
     * download failed, or those sent) and the error, which is null on success.
     */
    public void logError(String url, byte[] data, Throwable error);
}
