/*
 * Maps points onto a radial gradient's 0-to-1 parameter. The constructor passes the gradient
 * centre and a point one radius away through the gradient's transform and then the shape
 * transform, so length is the radius after both. projectPoint divides a point's distance from that
 * centre by it.
 */
package unnamed;

import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.svg.Gradient;

public class GradientShapeMapper implements PaintContext
{
    private Vector2f origin;
    private float length;
    private Gradient gradient;
    private Shape shape;

    public GradientShapeMapper(Shape shape, Transform transform, Gradient gradient)
    {
        this.gradient = gradient;
        this.length = this.gradient.getR();
        float startX = this.gradient.getX1();
        float startY = this.gradient.getY1();
        float[] start = new float[] {startX, startY};
        this.gradient.getTransform().transform(start, 0, start, 0, 1);
        transform.transform(start, 0, start, 0, 1);
        float[] end = new float[] {startX, startY - this.length};
        this.gradient.getTransform().transform(end, 0, end, 0, 1);
        transform.transform(end, 0, end, 0, 1);
        this.origin = new Vector2f(start[0], start[1]);
        Vector2f endPoint = new Vector2f(end[0], end[1]);
        this.length = endPoint.distance(this.origin);
    }

    public Vector2f projectPoint(float x, float y)
    {
        float distance = this.origin.distance(new Vector2f(x, y));
        distance = distance / this.length;

        // The result is capped just under 1: a point two radii away gives 2.0, reported as 0.99.
        if (distance > 0.99F)
        {
            distance = 0.99F;
        }

        return new Vector2f(distance, 0.0F);
    }
}
