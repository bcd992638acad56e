package unnamed;

public class Rectangle2 extends Shape
{
	protected float width;
	protected float height;

	public Rectangle2(float x, float y, float w, float h)
	{
		this.posX = x;
		this.posY = y;
		this.width = w;
		this.height = h;
		// maxX and maxY always track x + width and y + height. The width and height setters keep
		// this up to date.
		this.maxX = x + w;
		this.maxY = y + h;
		this.updateIfDirty();
	}

	@Override
	public boolean contains(float xp, float yp)
	{
		// Strict on every side, so points on any edge are outside.
		return xp <= this.getX() ? false : (yp <= this.getY() ? false : (xp >= this.maxX ? false : yp < this.maxY));
	}

	public void copyFrom(Rectangle2 other)
	{
		this.setBounds(other.getX(), other.getY(), other.getWidth(), other.getHeight());
	}

	public void setBounds(float x, float y, float width, float height)
	{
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

	/**
	 * Grows by h on the left and right and v on the top and bottom. Example: (0,0,10,10) inflated
	 * by (2,1) becomes (-2,-1,14,12).
	 */
	public void inflate(float h, float v)
	{
		this.setX(this.getX() - h);
		this.setY(this.getY() - v);
		this.setWidth(this.getWidth() + h * 2.0F);
		this.setHeight(this.getHeight() + v * 2.0F);
	}

	/**
	 * Example: width 10 with h = 2 inflates by 10 per side, giving width 30.
	 */
	public void scale(float h, float v)
	{
		this.inflate(this.getWidth() * (h - 1.0F), this.getHeight() * (v - 1.0F));
	}

	public void setWidth(float newWidth)
	{
		// An unchanged value leaves the shape clean, so vertices are not rebuilt.
		if(newWidth != this.width)
		{
			this.dirty = true;
			this.width = newWidth;
			this.maxX = this.posX + newWidth;
		}
	}

	public void setHeight(float newHeight)
	{
		if(newHeight != this.height)
		{
			this.dirty = true;
			this.height = newHeight;
			this.maxY = this.posY + newHeight;
		}
	}

	@Override
	public boolean intersects(Shape shape)
	{
		if(shape instanceof Rectangle2)
		{
			Rectangle2 other = (Rectangle2)shape;
			// Non-strict comparisons, so rectangles that only touch at an edge count as
			// intersecting.
			if(this.posX > other.posX + other.width)
			{
				return false;
			}
			else if(this.posX + this.width < other.posX)
			{
				return false;
			}
			else if(this.posY > other.posY + other.height)
			{
				return false;
			}
			else
			{
				return this.posY + this.height < other.posY ? false : true;
			}
		}
		else
		{
			return shape instanceof Polygon ? this.intersectsWith((Polygon)shape) : super.intersects(shape);
		}
	}

	@Override
	protected void updateVertices()
	{
		float useWidth = this.width;
		float useHeight = this.height;
		// Corners in order (x,y), (x+w,y), (x+w,y+h), (x,y+h).
		this.vertices = new float[8];
		this.vertices[0] = this.posX;
		this.vertices[1] = this.posY;
		this.vertices[2] = this.posX + useWidth;
		this.vertices[3] = this.posY;
		this.vertices[4] = this.posX + useWidth;
		this.vertices[5] = this.posY + useHeight;
		this.vertices[6] = this.posX;
		this.vertices[7] = this.posY + useHeight;
		this.maxX = this.vertices[2];
		this.maxY = this.vertices[5];
		this.minX = this.vertices[0];
		this.minY = this.vertices[1];
		this.updateBounds();
		this.clearDirty();
	}

	private boolean intersectsWith(Polygon other)
	{
		return other.intersectsWith(this);
	}

	@Override
	public String toString()
	{
		return "[Rectangle " + this.width + "x" + this.height + "]";
	}

	public static boolean containsPoint(float xp, float yp, float xr, float yr, float widthr, float heightr)
	{
		// Unlike contains, this includes all four edges.
		return xp >= xr && yp >= yr && xp <= xr + widthr && yp <= yr + heightr;
	}

	@Override
	public Shape transformed(Transform transform)
	{
		// Vertices are refreshed first. The result is a new PolyShape, and this rectangle is left
		// unchanged.
		this.updateIfDirty();
		PolyShape resultPolygon = new PolyShape();
		float[] result = new float[this.vertices.length];
		transform.apply(this.vertices, 0, result, 0, this.vertices.length / 2);
		resultPolygon.vertices = result;
		resultPolygon.updateBounds();
		resultPolygon.updateIfDirty();
		return resultPolygon;
	}
}
