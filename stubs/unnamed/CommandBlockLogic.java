// Stand-in for the game's command block logic: whether it reports its commands' feedback.
package unnamed;

public class CommandBlockLogic {
    /**
     * Always true in this stub; the game checks its command block output game rule.
     */
    public boolean isSendingFeedback() {
        return true;
    }
}
