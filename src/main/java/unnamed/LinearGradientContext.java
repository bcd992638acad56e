/*
 * Maps points to a gradient coordinate for a linear SVG gradient. The constructor builds an axis
 * from the gradient's start and end, each moved through the gradient's transform and then the
 * figure's transform; projectPoint returns the nearest axis point's distance from the start as a
 * fraction of the axis length, in the x of a vector.
 */
package unnamed;

import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.svg.Gradient;

public class LinearGradientContext implements PaintContext
{
	private Vector2f startPoint;
	private Vector2f endPoint;
	private Gradient gradient;
	private LineShape axis;
	private Shape shape;

	public LinearGradientContext(Shape shape, Transform src, Gradient gradient) 
	{
		this.gradient = gradient;
		float startX = gradient.getX1();
		float startY = gradient.getY1();
		
		float endX = gradient.getX2();
		float endY = gradient.getY2();
		
		float h = endY - startY;
		float w = endX - startX;
		
		// Both ends use the midpoint of y1 and y2, so the axis is horizontal before transforming:
		// (0,0) to (10,4) gives start (0,2) and end (10,2).
		float[] start = new float[] {startX, startY+h / 2};
		gradient.getTransform().transform(start, 0, start, 0, 1);
		src.transform(start, 0, start, 0, 1);
		
		float[] end = new float[] {startX+w, startY+h/2};
		gradient.getTransform().transform(end, 0, end, 0, 1);
		src.transform(end, 0, end, 0, 1);
		
		this.startPoint = new Vector2f(start[0], start[1]);
		this.endPoint = new Vector2f(end[0], end[1]);
		
		this.axis = new LineShape(this.startPoint, this.endPoint);
	}
	
	public Vector2f projectPoint(float x, float y)
	{
		Vector2f nearest = new Vector2f();
		axis.closestPoint(new Vector2f(x,y), nearest);
		float distance = nearest.distance(startPoint);	
		
		// Normalised by the axis length: a point halfway along a 10-unit axis gives 5 / 10 = 0.5.
		distance /= axis.getLength();
		return new Vector2f(distance,0);
	}
}
