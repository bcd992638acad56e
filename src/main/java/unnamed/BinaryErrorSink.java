package unnamed;

public interface BinaryErrorSink {
    /**
     * Reports an error together with raw bytes and the throwable.
     */
    public void logError(String log, byte[] package_data, Throwable exception);
}
