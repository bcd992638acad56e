// Stand-in for the 2D library's game state (org.newdawn.slick.state.GameState) as the transitions call it: enter draws the state.
package unnamed;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.StateBasedGame;

public interface Screen {
    void enter(GameContainer container, StateBasedGame game, Graphics2 g) throws SlickException;
}
