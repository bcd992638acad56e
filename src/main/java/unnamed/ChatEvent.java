package unnamed;

/**
 * Posted for a chat line the player sends; handlers may edit or cancel it.
 */
public class ChatEvent extends CancellableEvent {
    private String message;

    public ChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
