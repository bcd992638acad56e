/*
 * Composite Scene that fans each call out to child scenes kept in insertion order. update and
 * render walk the list front to back, while beginRender and transitionTo walk it back to front.
 * The whole list counts as finished only once every child has.
 */
package unnamed;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.StateBasedGame;
import java.util.ArrayList;

public class ComponentList implements Scene
{
	private ArrayList components = new ArrayList();

	public void addComponent(Scene c)
	{
		components.add(c);
	}

	public boolean isFinished()
	{
		// An empty list reports finished straight away.
		for (int i = 0; i < components.size(); i++)
		{
			if (!((Scene) components.get(i)).isFinished())
				return false;
		}

		return true;
	}

	public void beginRender(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException
	{
		// Runs in reverse, so the first-added child does its beginRender last and draws on top.
		for (int i = components.size() - 1; i >= 0; i--)
		{
			((Scene) components.get(i)).beginRender(game, container, g);
		}
	}

	public void render(StateBasedGame game, GameContainer container, Graphics2 g) throws SlickException
	{
		for (int i = 0; i < components.size(); i++)
		{
			((Scene) components.get(i)).render(game, container, g);
		}
	}

	public void update(StateBasedGame game, GameContainer container, int delta) throws SlickException
	{
		for (int i = 0; i < components.size(); i++)
		{
			Scene t = (Scene) components.get(i);

			// Finished children stop receiving updates but still get render calls.
			if (!t.isFinished())
				t.update(game, container, delta);
		}
	}

	public void transitionTo(Screen firstState, Screen secondState)
	{
		for (int i = components.size() - 1; i >= 0; i--)
		{
			((Scene) components.get(i)).transitionTo(firstState, secondState);
		}
	}
}
