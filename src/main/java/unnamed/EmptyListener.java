package unnamed;

public class EmptyListener implements Scene {
	
	@Override
	public boolean isFinished() {
		return true;
	}
	
	@Override
	public void beginRender(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException {}
	@Override
	public void render(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException {}
	@Override
	public void update(StatefulGame game, Viewport container, int delta) throws ConfigException {}
	@Override
	public void transitionTo(Screen firstState, Screen secondState) {}
}
