// Stand-in for the game's model texture offset: a point on the texture sheet.
package unnamed;

public class Point {
    public final int textureOffsetX;
    public final int textureOffsetY;

    public Point(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
    }
}
