package unnamed;

public class LinearGradientContext implements PaintContext
{
	private Vector2f startPoint;
	private Vector2f endPoint;
	private ColorGradient gradient;
	private LineShape axis;
	private Shape shape;

	public LinearGradientContext(Shape shape, Transform src, ColorGradient gradient) 
	{
		this.gradient = gradient;
		float startX = gradient.getStartX();
		float startY = gradient.getStartY();
		
		float endX = gradient.getEndX();
		float endY = gradient.getEndY();
		
		float h = endY - startY;
		float w = endX - startX;
		
		// Both end points sit at the vertical middle of the gradient box, so the axis runs
		// horizontally through it before the gradient and figure transforms move it.
		float[] start = new float[] {startX, startY+h / 2};
		gradient.getTransform().transformPoints(start, 0, start, 0, 1);
		src.transformPoints(start, 0, start, 0, 1);
		
		float[] end = new float[] {startX+w, startY+h/2};
		gradient.getTransform().transformPoints(end, 0, end, 0, 1);
		src.transformPoints(end, 0, end, 0, 1);
		
		this.startPoint = new Vector2f(start[0], start[1]);
		this.endPoint = new Vector2f(end[0], end[1]);
		
		this.axis = new LineShape(this.startPoint, this.endPoint);
	}
	
	/**
	 * The distance from startPoint along the axis goes in x; y is always 0.
	 */
	public Vector2f projectPoint(float x, float y)
	{
		Vector2f nearest = new Vector2f();
		axis.closestPoint(new Vector2f(x,y), nearest);
		float distance = nearest.distance(startPoint);	
		
		distance /= axis.getDirX();
		return new Vector2f(distance,0);
	}
}
