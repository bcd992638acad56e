// Stand-in for the 2D library's graphics context (org.newdawn.slick.Graphics), with the names the library's copy uses for fill, draw, anti-aliasing and the line width reset.
package unnamed;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Shape;

public class Graphics2 extends Graphics {
    public Graphics2(int width, int height) {
        super(width, height);
    }

    @Override
    public Color2 getColor() {
        return new Color2(super.getColor());
    }

    public void fillShape(Shape shape) {
        fill(shape);
    }

    public void drawShape(Shape shape) {
        draw(shape);
    }

    public void setOutlineMode(boolean antiAlias) {
        setAntiAlias(antiAlias);
    }

    public void finish() {
        resetLineWidth();
    }
}
