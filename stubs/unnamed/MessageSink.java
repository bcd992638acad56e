// Stand-in for the game's progress listener while chunks are saved: nothing listens here.
package unnamed;

/**
 * Empty here, unlike the game's listener, which has methods for progress text and percentage.
 */
public interface MessageSink {
}
