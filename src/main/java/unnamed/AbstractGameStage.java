/*
 * Wraps a Screen as a Scene stage whose render calls run subclass hooks around it. beginRender
 * runs onBefore, enters the wrapped Screen, then runs onAfter, while render only calls onEnter.
 * Every hook and update are empty by default, so subclasses override just the ones they need and
 * report completion through isFinished.
 */
package unnamed;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.StateBasedGame;

public abstract class AbstractGameStage implements Scene
{
    // the state that this state is primarily concerned with, that this game stage wraps
    private Screen secondState;

    /**
     *
     * @param secondState the state that this state is primarily concerned with, that this game stage wraps
     */
    public AbstractGameStage(Screen secondState)
    {
        this.secondState = secondState;
    }

    /**
     * Whether this stage has finished.
     */
    public abstract boolean isFinished();

    /**
     * Order matters to subclasses: onBefore runs before the wrapped screen is entered and onAfter
     * runs after it.
     */
    public void beginRender(StateBasedGame game, GameContainer container, Graphics2 graphics) throws SlickException
    {
        this.onBefore(game, container, graphics);
        // Enter the wrapped state between the before and after hooks
        secondState.enter(container, game, graphics);
        onAfter(game, container, graphics);
    }

    public void render(StateBasedGame game, GameContainer container, Graphics2 graphics) throws SlickException
    {
        onEnter(game, container, graphics);
    }

    public void update(StateBasedGame game, GameContainer container, int delta) throws SlickException
    {
    }

    public void onEnter(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException
    {
    }

    public void onBefore(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException
    {
    }

    public void onAfter(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException
    {
    }
}
