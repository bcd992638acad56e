// Stand-in for the 2D library's game state (org.newdawn.slick.state.GameState) as the transitions call it: enter draws the state.
package unnamed;

public interface Screen {
    void enter(Viewport container, StatefulGame game, Graphics2 g) throws ConfigException;
}
