/*
 * Round button whose position is its centre, with a hit area that is a circle of the current
 * radius. Hovering grows the radius one unit per call, up to 8 units in all, and moving away
 * shrinks it one unit per call back to the start. HoverUpdater.render and mouseHovered change the
 * same hoverCount and radius, so if both run in one frame the step doubles. A left click toggles
 * pressed and plays a sound.
 */
package unnamed;

import java.awt.Color;

public class CircleButton extends GuiWidget {

	public static class HoverUpdater extends GuiRenderer<CircleButton> {

		@Override
		public void render(CircleButton hoverable, int curX, int curY) {
			if (hoverable.contains(curX, curY)) {
				// The test allows growth while hoverCount is 0 through 7, so the radius can rise
				// by at most 8 over its starting value.
				if (hoverable.hoverCount <= 7) {
					hoverable.radius++;
					hoverable.hoverCount++;
				}
			} else {
				if (hoverable.hoverCount > 0) {
					hoverable.radius--;
					hoverable.hoverCount--;
				}
			}
			DrawUtils.drawCircle(hoverable.getX(), hoverable.getY(), hoverable.getRadius(), Color.WHITE);
		}
	}

	/**
	 * This counts the hover steps still applied to radius. Shrinking stops at 0, which returns the
	 * radius to its start.
	 */
	int hoverCount = 0;
	private float radius;
	private boolean pressed;

	public CircleButton(int x, int y, float radius) {
		// Width and height are the first diameter cut to int, so radius 10.5 gives 21. They do not
		// follow later radius changes.
		super(x, y, (int) (2 * radius), (int) (2 * radius), new HoverUpdater());
		this.radius = radius;
	}

	@Override
	public boolean contains(int x, int y) {
		// The distance is measured from (getX, getY) as the centre. The current radius is used, so
		// a hovered button accepts clicks farther out.
		float distance = (float) Math.sqrt((this.getX() - x) * (this.getX() - x) + (this.getY() - y) * (this.getY() - y));
		if (distance <= radius) {
			return true;
		}
		return false;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public boolean isPressed() {
		return pressed;
	}

	public void setPressed(boolean state) {
		this.pressed = state;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button) {
		// Only button 0 inside the circle toggles the state. Each such click flips it again.
		if (button == 0 && contains(mouseX, mouseY)) {
			pressed = !pressed;
			GameHolder.getInstance().getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0f));
		}
	}

	@Override
	public void mouseHovered(int curX, int curY) {
		if (contains(curX, curY)) {
			if (hoverCount <= 7) {
				this.radius++;
				hoverCount++;
			}
		} else if (hoverCount > 0) {
			this.radius--;
			hoverCount--;
		}
	}

}
