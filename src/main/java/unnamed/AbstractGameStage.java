package unnamed;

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

    public void beginRender(StatefulGame game, Viewport container, Graphics2 graphics) throws ConfigException
    {
        this.onBefore(game, container, graphics);
        // Enter the wrapped state between the before and after hooks
        secondState.enter(container, game, graphics);
        onAfter(game, container, graphics);
    }

    public void render(StatefulGame game, Viewport container, Graphics2 graphics) throws ConfigException
    {
        onEnter(game, container, graphics);
    }

    public void update(StatefulGame game, Viewport container, int delta) throws ConfigException
    {
    }

    public void onEnter(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException
    {
    }

    public void onBefore(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException
    {
    }

    public void onAfter(StatefulGame game, Viewport container, Graphics2 g) throws ConfigException
    {
    }
}
