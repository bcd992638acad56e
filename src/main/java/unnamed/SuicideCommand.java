/*
 * Provides a "Suicide" command, alias "sui", that starts a background thread. The thread
 * repeatedly tells the local player to send fall packets, spacing them 600 ms apart, until the
 * player is dead or the send count passes 30. The command keeps at most one such thread running
 * and replaces it each time it is run again.
 */
package unnamed;

import java.util.List;

public class SuicideCommand extends CommandBase
{
    /**
     * The latest thread; while it is alive, new runs are refused.
     */
    private SuicideThread thread;
    
    public SuicideCommand() {
        super("Suicide", new String[] { "sui" }, "Attempts to kill you.");
        this.thread = new SuicideThread();
    }
    
    @Override
    public void execute(final List<String> args) {
        if (this.thread.isAlive()) {
            this.printWarning("All ready ending your life!");
            return;
        }
        this.printInfo("Attempting to kill you.");
        // A finished thread cannot be started again
        this.thread = new SuicideThread();
        this.thread.start();
    }
    
    public static class SuicideThread extends Thread
    {
        private Stopwatch timer;
        /**
         * Counts fall packet sends. The loop ends once it exceeds 30, which is after the 31st
         * send.
         */
        int ticks;
        
        public SuicideThread() {
            this.timer = new Stopwatch();
            this.ticks = 0;
        }
        
        // Sends fall packets every 600 ms until the player is dead or 30 attempts were made
        @Override
        public void run() {
            this.ticks = 0;
            while (true) {
                // The player is fetched again on every pass, so it reflects the current player
                // object.
                final EventfulClientPlayer player = GameHolder.getPlayer();
                if (this.ticks > 30) {
                    break;
                }
                // Stops as soon as the player is seen dead, even if sends remain.
                if (player.isDead) {
                    this.stop();
                    break;
                }
                if (this.timer.hasPassed(600L)) {
                    player.sendFallPackets();
                    this.timer.reset();
                    ++this.ticks;
                }
            }
        }
    }
}
