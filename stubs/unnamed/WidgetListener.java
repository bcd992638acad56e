// Stand-in for the 2D library's component listener (org.newdawn.slick.gui.ComponentListener): told when a widget changes.
package unnamed;

public interface WidgetListener {
    void onWidgetChanged(FocusableWidget widget);
}
