/*
 * Base for widgets that can hold keyboard focus. The constructor takes the input handler from the
 * container's current screen, registers the widget with it, and gives subclasses a place to place
 * themselves through the abstract setLocation. A set of WidgetListener objects is told of changes
 * through notifyListeners. Focus is tracked per instance and through one static holder, so giving
 * focus to one widget through setFocused takes it from the previous one.
 */
package unnamed;

import org.newdawn.slick.SlickException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FocusableWidget extends Widget {

	protected WindowHandle container;
	protected Set listeners;
	/**
	 * Shared by every instance; it points at the widget that took focus last, or null when none
	 * has it.
	 */
	private static FocusableWidget focusedWidget = null;
	private boolean focused = false;
	protected KeyboardInput inputHandler;
	
	public FocusableWidget(WindowHandle container) {
		this.container = container;
		this.listeners = new HashSet();
		inputHandler = container.getCurrentScreen();
		inputHandler.register(this);
		setLocation(0, 0);
	}
	
	public void addListener(WidgetListener listener) {
		this.listeners.add(listener);
	}
	
	public void removeListener(WidgetListener listener) {
		this.listeners.remove(listener);
	}
	
	protected void notifyListeners() {
		Iterator it = this.listeners.iterator();
		
		while (it.hasNext()) {
			((WidgetListener) it.next()).onWidgetChanged(this);
		}
	}
	
	public abstract void render(WindowHandle root, Graphics2 component) throws SlickException;
	
	public abstract void setLocation(int x, int y);
	
	public abstract int getX();
	
	public abstract int getY();
	
	public abstract int getWidth();

	public abstract int getHeight();
	
	public void setFocused(boolean focus) {
		if (focus){
			// The old holder's setFocused(false) clears this static field before it is reassigned
			// below. If this widget already holds focus, it is briefly unfocused and then focused
			// again.
			if (focusedWidget != null)
				focusedWidget.setFocused(false);
			
			focusedWidget = this;
		}else{
			if (focusedWidget == this)
				focusedWidget = null;
		}
		focused = focus;
	}
	
	public boolean isFocused() {
		return focused;
	}
	
	protected void resetInput() {
		inputHandler.reset();
	}
	
	@Override
	public void onMouseUp(int button, int x, int y) {
		// Each widget judges the click by its own bounds, so a click outside the widget takes its
		// focus away even if no other widget claims it.
		setFocused(Rectangle2.containsPoint(x, y, getX(), getY(), getWidth(), getHeight()));
	}
	
	
}
