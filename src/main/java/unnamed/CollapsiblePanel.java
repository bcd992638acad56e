/*
 * A panel whose header strip, buttonHeight pixels tall, can expand to list its children below it
 * or collapse to the header alone. Header clicks toggle selection with button 0, which also
 * notifies the click listeners, and toggle expansion with button 1. Drags, releases and clicks
 * outside the header go to the first child under the pointer, but only while the panel is
 * expanded. Both onUpdate and renderChildren recompute the height from the expanded flag, and
 * onUpdate then notifies every expand listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollapsiblePanel extends ComponentContainer
{
	private List<ComponentCallback<CollapsiblePanel>> expandListeners = new ArrayList<>();
	private List<ValueCallback<CollapsiblePanel>> clickListeners = new ArrayList<>();

    private boolean selected = false;
	
	private boolean maximized = false;
	/**
	 * Header height; the collapsed panel height is this plus 4.
	 */
	private int buttonHeight;
	
	public CollapsiblePanel(String text, TextWidget parent, int x, int y, int width, int height, int buttonHeight) 
	{
		super(text, parent, x, y, width, height);
		this.buttonHeight = buttonHeight;
	}
	
	public void addExpandListener(ComponentCallback<CollapsiblePanel> listener)
    {
    	expandListeners.add(listener);
    }
	
	/**
	 * Casts the parent, so this throws ClassCastException unless the parent is a
	 * ScrollableContainer; it returns that container's scroll offset.
	 */
	public int getParentButtonHeight() {
		return ((ScrollableContainer) getParent()).getScrollOffset();
	}
    
	public void setButtonHeight(int buttonHeight) {
		this.buttonHeight = buttonHeight;
	}
	
	@Override
	public void onUpdate()
	{
		if (maximized)
		{
			// The expanded height is the header plus 4 plus each child's height, so a header of 20
			// with children of 10 and 15 gives 49. It is applied only when smaller than the
			// current height, so this step can shrink the panel but never grow it.
			int y = buttonHeight + 4;
			for (TextWidget component : getChildren())
			{
				y += component.getHeight();
			}
			if (y < getHeight())
			{
				setHeight(y);
			}
		}
		else
		{
			setHeight(getButtonHeight() + 4);
		}
		// Listeners run on every update, not only when expansion changes.
		for (ComponentCallback<CollapsiblePanel> listener : this.expandListeners)
        {
            listener.accept(this);
        }
	}
	
	public int getButtonHeight()
	{
		return this.buttonHeight;
	}
	
	public boolean isInsideHeader(int x, int y)
    {
    	// All four edges are inclusive, so the header covers buttonHeight + 1 rows.
    	if (x >= this.getX() && y >= this.getY() && x <= this.getX() + this.getWidth() && y <= this.getY() + buttonHeight)
    	{
    		return true;
    	}
    	return false;
    }
	
	public boolean isMaximized()
	{
		return maximized;
	}

	public void setMaximized(boolean maximized)
	{
		this.maximized = maximized;
	}
    
    public boolean isSelected()
    {
        return this.selected;
    }

    public void setSelected(boolean state)
    {
        this.selected = state;
    }

    public void addClickListener(ValueCallback<CollapsiblePanel> listener)
    {
    	clickListeners.add(listener);
    }

    @Override
    public void mouseDragged(int x, int y)
    {
        if (contains(x, y))
        {
            // The first matching child in list order gets the event and the loop stops.
            for (TextWidget child : getChildren())
            {
                if (child.contains(x, y) && isMaximized())
                {
                    child.mouseDragged(x, y);
                    return;
                }
            }
        }
    }

    @Override
    public void mouseReleased(int x, int y, int button)
    {
        if (contains(x, y))
        {
            for (TextWidget child : getChildren())
            {
                if (child.contains(x, y) && isMaximized())
                {
                    child.mouseReleased(x, y, button);
                    return;
                }
            }
        }
    }

    @Override
    public void mouseClicked(int x, int y, int button)
    {
        // Unlike drags and releases, clicks are not checked against contains first, only against
        // the header.
        if (!isInsideHeader(x, y))
        {
            for (TextWidget child : getChildren())
            {
                if (child.contains(x, y) && isMaximized())
                {
                    child.mouseClicked(x, y, button);
                    return;
                }
            }
        }
        else
        {
	        // Button 0 toggles selection, button 1 toggles expansion.
	        if (button == 0)
	        {
	            // Toggled before the listeners run, so each of them sees the new value; the button
	            // passed to them is always 0.
	            selected = !selected;
	            for (ValueCallback<CollapsiblePanel> listener : clickListeners)
	            {
	                listener.accept(this, button);
	            }
	        }
	        else if (button == 1)
	        {
	            maximized = !maximized;
	        }
        }
    }

    @Override
    public void renderChildren(int mouseX, int mouseY)
    {
    	// Children are stacked starting 2 below the header and inset 2 on each side. With a header
    	// of 20 and children of 10 and 15, their tops are at 22 and 32 and the panel height
    	// becomes 49. Collapsed, the height is buttonHeight + 4. The height is set on every
    	// render, regardless of onUpdate's shrink-only rule.
    	int height = buttonHeight + 2;
        // Lay out children below the header when expanded.
        if (isMaximized())
        {
            for (TextWidget child : getChildren())
            {
                child.setX(getX() + 2);                
                child.setY(getY() + height);
                height += child.getHeight();
                child.setWidth(getWidth() - 4);
            }
        }
        this.setHeight(height + 2);

        super.renderChildren(mouseX, mouseY);
    }
}
