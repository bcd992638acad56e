// Stand-in for the 2D library's state transition (org.newdawn.slick.state.transition.Transition) under the names its copies use.
package unnamed;

public interface Scene {
    boolean isFinished();

    void beginRender(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException;

    void render(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException;

    void update(StatefulGame game, Viewport container, int delta) throws ConfigException;

    void transitionTo(Screen firstState, Screen secondState);
}
