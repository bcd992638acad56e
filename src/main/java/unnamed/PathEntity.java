/*
 * Keeps an ordered list of AnchorPoint links. The step or index argument refers to a position in
 * that list, so getPointX, getPointY and removeLink throw IndexOutOfBoundsException outside 0 to
 * getLength() - 1.
 */
package unnamed;

import java.util.ArrayList;

public class PathEntity {
    private ArrayList links = new ArrayList();

    public void addLink(AnchorPoint link) {
        this.links.add(link);
    }

    public int getLength() {
        return this.links.size();
    }

    public float getPointX(int step) {
        return ((AnchorPoint)this.links.get(step)).getPosX();
    }

    public float getPointY(int step) {
        return ((AnchorPoint)this.links.get(step)).getPosY();
    }

    @Override
    public String toString() {
        return "[Path length=" + this.getLength() + "]";
    }

    public void removeLink(int i) {
        this.links.remove(i);
    }
}
