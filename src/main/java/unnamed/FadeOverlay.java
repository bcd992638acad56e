/*
 * Scene that covers the screen with a colour whose alpha falls from 1 to 0 over fadeTime
 * milliseconds of update deltas. The scene is finished once the alpha reaches zero.
 */
package unnamed;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.StateBasedGame;

public class FadeOverlay implements Scene
{
	private Color2 fadeColor;
	private int fadeTime = 500;

	public FadeOverlay()
	{
		this(Color2.BLACK, 500);
	}

	public FadeOverlay(Color2 color)
	{
		this(color, 500);
	}

	public FadeOverlay(Color2 color, int fadeTime)
	{
		this.fadeColor = new Color2(color);
		// Always starts fully opaque, whatever alpha the given colour had.
		this.fadeColor.a = 1.0F;
		this.fadeTime = fadeTime;
	}

	public boolean isFinished()
	{
		return this.fadeColor.a <= 0.0F;
	}

	public void beginRender(StateBasedGame game, GameContainer container, Graphics2 g)
	{
		Color2 old = g.getColor();
		g.setColor(this.fadeColor);
		// Twice the container size, so the fill still covers the view if the graphics are scaled
		// or translated.
		g.fillRect(0.0F, 0.0F, container.getWidth() * 2, container.getHeight() * 2);
		g.setColor(old);
	}

	public void render(StateBasedGame game, GameContainer container, Graphics2 g)
	{
	}

	public void update(StateBasedGame game, GameContainer container, int delta)
	{
		// With fadeTime 500 and a delta of 50, alpha drops by 0.1, so the fade ends after 500 ms.
		// The clamp on the next line lets isFinished see exactly zero.
		this.fadeColor.a -= delta * (1.0F / this.fadeTime);
		if (this.fadeColor.a < 0.0F) this.fadeColor.a = 0.0F;
	}

	public void transitionTo(Screen firstState, Screen secondState)
	{
	}
}
