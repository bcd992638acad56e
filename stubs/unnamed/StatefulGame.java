// Stand-in for the 2D library's game of states (org.newdawn.slick.state.StateBasedGame).
package unnamed;

import org.newdawn.slick.state.StateBasedGame;

public abstract class StatefulGame extends StateBasedGame {
    protected StatefulGame(String title) {
        super(title);
    }
}
