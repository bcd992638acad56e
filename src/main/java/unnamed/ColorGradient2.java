/*
 * Linear colour gradient between two points: colorAt projects a point onto the start-end line and
 * blends the two end colours by where it falls, clamped to the ends. In local mode the point is
 * first made relative to the shape's position. Constructors and setters wrap each point and colour
 * in a new object, while the getters hand out the stored objects themselves.
 */
package unnamed;

import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public class ColorGradient2 implements RayTraceProvider
{
	/**
	 * Zero offset that getOffsetAt returns whatever the shape or point.
	 */
	private Vector2f origin = new Vector2f(0,0);

	private Vector2f start, end;
	private Color2 startColor;
	private Color2 endColor;
	/**
	 * When true, colorAt(Shape, x, y) measures points from the shape's x and y instead of absolute
	 * coordinates.
	 */
	private boolean local= false;
	
	
	public ColorGradient2(float sx, float sy, Color2 startColor, float ex, float ey, Color2 endColor)
	{
		this(sx, sy, startColor, ex, ey, endColor, false);
	}
	
	public ColorGradient2(float sx, float sy, Color2 startColor, float ex, float ey, Color2 endColor, boolean local)
	{
		this(new Vector2f(sx, sy), startColor, new Vector2f(ex, ey), endColor, local);
	}

	public ColorGradient2(Vector2f start, Color2 startColor, Vector2f end, Color2 endColor, boolean local)
	{
		this.start = new Vector2f(start);
		this.end = new Vector2f(end);
		this.startColor = new Color2(startColor);
		this.endColor = new Color2(endColor);
		this.local = local;
	}

	public ColorGradient2 copy()
	{
		//the copy has the same points, colors and mode
		return new ColorGradient2(start, startColor, end, endColor, local);
	}

	public void setLocal(boolean local)
	{
		this.local = local;
	}

	public Vector2f getStart()
	{
		return start;
	}

	public Vector2f getEnd()
	{
		return end;
	}

	public Color2 getStartColor()
	{
		return startColor;
	}

	public Color2 getEndColor()
	{
		return endColor;
	}

	public void setStart(float x, float y)
	{
		this.setStart(new Vector2f(x, y));
	}

	public void setStart(Vector2f start)
	{
		this.start = new Vector2f(start);
	}

	public void setEnd(float x, float y)
	{
		this.setEnd(new Vector2f(x, y));
	}

	public void setEnd(Vector2f end)
	{
		this.end = new Vector2f(end);
	}

	public void setStartColor(Color2 color2)
	{
		this.startColor = new Color2(color2);
	}

	public void setEndColor(Color2 color2)
	{
		this.endColor = new Color2(color2);
	}

	public Color2 colorAt(Shape shape, float x, float y)
	{
		if(local)
		{
			// Local mode: a shape at (10,10) turns the point (15,12) into (5,2) before the lookup.
			return colorAt(x - shape.getX(), y - shape.getY());
		}
		else
		{
			return colorAt(x, y);
		}
	}
	
	public Color2 colorAt(float x, float y)
	{
		//project (x,y) onto the line from start to end
	
		float nx1 = end.getX() - start.getX();
		float ny1 = end.getY() - start.getY();
		
		float nx2 = -ny1;
		float ny2 = nx1;
		
		// This works out to nx1 squared plus ny1 squared, the squared length from start to end, so
		// it is zero only when both points coincide.
		float denom = ny2*nx1 - nx2*ny1;
		if(denom == 0)
			return Color2.BLACK; //start and end are the same point
		
		// ua is the fraction along start to end of the point's projection: start (0,0), end (10,0)
		// and point (4,7) give 40 / 100 = 0.4.
		float ua = (nx2*(start.getY()-y) - ny2*(start.getX()-x)) / denom;
		
		//if ua is outside of the range 0-1 the segment doesn't cross
		
		//so clamp it to [0, 1]
		if(ua < 0)
			ua = 0;
		if(ua > 1)
			ua = 1;
		
		// With ua 0.4 each channel, alpha included, is 60% start colour and 40% end colour.
		float ia = 1 - ua;
		Color2 col = new Color2(1,1,1,1);
		
		//interpolate colors based on distance from start to end
		col.r = ua*endColor.r + ia*startColor.r;
		col.b = ua*endColor.b + ia*startColor.b;
		col.g = ua*endColor.g + ia*startColor.g;
		col.a = ua*endColor.a + ia*startColor.a;
		
		//return interpolated color
		return col;
	}

	public Vector2f getOffsetAt(Shape shape, float x, float y)
	{
		return origin;
	}
}
