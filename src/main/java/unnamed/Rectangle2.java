/*
 * Axis-aligned rectangle shape for the Slick geometry library that keeps width, height and the
 * maxX/maxY bounds in step. Size changes mark the vertex array dirty so that Shape rebuilds it
 * through createPoints; the constructor builds it at once. Point and overlap tests use the stored
 * fields directly, while transform returns a new Polygon.
 */
package unnamed;

import org.newdawn.slick.geom.Circle;
import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;

public class Rectangle2 extends Shape
{
	protected float width;
	protected float height;

	public Rectangle2(float x, float y, float w, float h)
	{
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.maxX = x + w;
		this.maxY = y + h;
		this.checkPoints();
	}

	@Override
	public boolean contains(float xp, float yp)
	{
		// Edges are excluded: for a 10x10 rectangle at the origin, (5,5) is inside but (0,5) and
		// (10,5) are not. containsPoint below counts all edges.
		return xp <= this.getX() ? false : (yp <= this.getY() ? false : (xp >= this.maxX ? false : yp < this.maxY));
	}

	public void copyFrom(Rectangle2 other)
	{
		this.setBounds(other.getX(), other.getY(), other.getWidth(), other.getHeight());
	}

	public void setBounds(float x, float y, float width, float height)
	{
		// Position is set before size, so setWidth and setHeight compute maxX and maxY from the
		// new corner.
		this.setX(x);
		this.setY(y);
		this.setSize(width, height);
	}

	public void setSize(float width, float height)
	{
		this.setWidth(width);
		this.setHeight(height);
	}

	@Override
	public float getWidth()
	{
		return this.width;
	}

	@Override
	public float getHeight()
	{
		return this.height;
	}

	public void inflate(float h, float v)
	{
		// Grows by h and v on each side and keeps the centre: inflate(1,2) on a 10x10 rectangle at
		// (0,0) gives 12x14 at (-1,-2).
		this.setX(this.getX() - h);
		this.setY(this.getY() - v);
		this.setWidth(this.getWidth() + h * 2.0F);
		this.setHeight(this.getHeight() + v * 2.0F);
	}

	public void scale(float h, float v)
	{
		this.inflate(this.getWidth() * (h - 1.0F), this.getHeight() * (v - 1.0F));
	}

	public void setWidth(float newWidth)
	{
		// An unchanged size returns early and leaves the points and maxX untouched.
		if(newWidth != this.width)
		{
			this.pointsDirty = true;
			this.width = newWidth;
			this.maxX = this.x + newWidth;
		}
	}

	public void setHeight(float newHeight)
	{
		if(newHeight != this.height)
		{
			this.pointsDirty = true;
			this.height = newHeight;
			this.maxY = this.y + newHeight;
		}
	}

	@Override
	public boolean intersects(Shape shape)
	{
		if(shape instanceof Rectangle2)
		{
			Rectangle2 other = (Rectangle2)shape;
			// Touching edges count as overlap: a rectangle ending at x=10 and one starting at x=10
			// intersect.
			if(this.x > other.x + other.width)
			{
				return false;
			}
			else if(this.x + this.width < other.x)
			{
				return false;
			}
			else if(this.y > other.y + other.height)
			{
				return false;
			}
			else
			{
				return this.y + this.height < other.y ? false : true;
			}
		}
		else
		{
			// A circle is tested by the circle itself; other shapes fall back to Shape's general
			// test.
			return shape instanceof Circle ? this.intersectsWith((Circle)shape) : super.intersects(shape);
		}
	}

	@Override
	protected void createPoints()
	{
		float useWidth = this.width;
		float useHeight = this.height;
		this.points = new float[8];
		// Corners go (x,y), (x+w,y), (x+w,y+h), (x,y+h), and the bounds are taken from them before
		// the centre and radius are recomputed.
		this.points[0] = this.x;
		this.points[1] = this.y;
		this.points[2] = this.x + useWidth;
		this.points[3] = this.y;
		this.points[4] = this.x + useWidth;
		this.points[5] = this.y + useHeight;
		this.points[6] = this.x;
		this.points[7] = this.y + useHeight;
		this.maxX = this.points[2];
		this.maxY = this.points[5];
		this.minX = this.points[0];
		this.minY = this.points[1];
		this.findCenter();
		this.calculateRadius();
	}

	private boolean intersectsWith(Circle other)
	{
		return other.intersects(this);
	}

	@Override
	public String toString()
	{
		return "[Rectangle " + this.width + "x" + this.height + "]";
	}

	public static boolean containsPoint(float xp, float yp, float xr, float yr, float widthr, float heightr)
	{
		return xp >= xr && yp >= yr && xp <= xr + widthr && yp <= yr + heightr;
	}

	@Override
	public Shape transform(Transform transform)
	{
		// Vertices are refreshed first. The result is a new Polygon, and this rectangle is left
		// unchanged.
		this.checkPoints();
		float[] result = new float[this.points.length];
		transform.transform(this.points, 0, result, 0, this.points.length / 2);
		return new Polygon(result);
	}
}
