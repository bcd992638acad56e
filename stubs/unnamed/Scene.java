// Stand-in for the 2D library's state transition (org.newdawn.slick.state.transition.Transition) under the names its copies use.
package unnamed;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.StateBasedGame;

public interface Scene {
    boolean isFinished();

    void beginRender(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException;

    void render(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException;

    void update(StateBasedGame game, GameContainer container, int delta) throws SlickException;

    void transitionTo(Screen firstState, Screen secondState);
}
