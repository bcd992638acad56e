package unnamed;

/**
 * Base of the client's events. A handler may cancel one to stop the action that posted it.
 */
public class CancellableEvent {
    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
