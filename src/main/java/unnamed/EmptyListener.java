package unnamed;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.StateBasedGame;

public class EmptyListener implements Scene {
	
	@Override
	public boolean isFinished() {
		return true;
	}
	
	@Override
	public void beginRender(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException {}
	@Override
	public void render(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException {}
	@Override
	public void update(StateBasedGame game, GameContainer container, int delta) throws SlickException {}
	@Override
	public void transitionTo(Screen firstState, Screen secondState) {}
}
