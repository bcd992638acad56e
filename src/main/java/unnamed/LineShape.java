/*
 * A line segment shape between a start and an end point, with the direction vector (end minus
 * start) cached for projection and intersection. Both set methods update the endpoints and
 * direction and mark the shape's points dirty. closestPoint projects a point onto the segment, and
 * contains and the distance queries build on it through the shared closest field. intersectInto
 * solves the two line equations for a parameter on each line. transform builds a new LineShape
 * from the transformed endpoints.
 */
package unnamed;

import org.newdawn.slick.geom.Circle;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;

public class LineShape
  extends Shape
{
  private Vector2f start;
  private Vector2f end;
  /**
   * Equals end minus start. The vector-based set replaces it, while the float-based set updates it
   * in place.
   */
  private Vector2f direction;
  private float lengthSquared;
  /**
   * Scratch vector holding point minus start inside closestPoint.
   */
  private Vector2f projection = new Vector2f(0.0F, 0.0F);
  private Vector2f scratchA = new Vector2f(0.0F, 0.0F);
  private Vector2f scratchB = new Vector2f(0.0F, 0.0F);
  private Vector2f scratchC = new Vector2f(0.0F, 0.0F);
  
  /**
   * Scratch holding the nearest point, overwritten by every contains and distanceSquared call.
   */
  private Vector2f closest = new Vector2f(0.0F, 0.0F);
  private Vector2f scratchD = new Vector2f(0.0F, 0.0F);
  private boolean inclusiveStart = true;
  private boolean inclusiveEnd = true;
  
  /**
   * Builds a segment from the origin to (x, y).
   */
  public LineShape(float x, float y, boolean inner, boolean outer)
  {
    this(0.0F, 0.0F, x, y);
  }
  
  /**
   * Delegates to the boolean overload, giving a segment from the origin to (x, y).
   */
  public LineShape(float x, float y)
  {
    this(x, y, true, true);
  }
  
  public LineShape(float x1, float y1, float x2, float y2)
  {
    this(new Vector2f(x1, y1), new Vector2f(x2, y2));
  }
  
  /**
   * The end is the start offset by (dx, dy), so (1, 2) with (3, 4) ends at (4, 6).
   */
  public LineShape(float x1, float y1, float dx, float dy, boolean relative)
  {
    this(new Vector2f(x1, y1), new Vector2f(x1 + dx, y1 + dy));
  }
  
  /**
   * Index 0 of each array is read as x and index 1 as y.
   */
  public LineShape(float[] startPoint, float[] endPoint)
  {
    this(new Vector2f(startPoint[0], startPoint[1]), new Vector2f(endPoint[0], endPoint[1]));
  }
  
  public LineShape(Vector2f from, Vector2f to)
  {
    set(from, to);
  }
  
  /**
   * Goes through the float set, which needs start, end and direction to exist already; every
   * constructor creates them.
   */
  public void setPoints(float[] startPoint, float[] endPoint)
  {
    set(startPoint[0], startPoint[1], endPoint[0], endPoint[1]);
  }
  
  public Vector2f getStart()
  {
    return start;
  }
  
  public Vector2f getEnd()
  {
    return end;
  }
  
  public float getLength()
  {
    return direction.length();
  }
  
  public float getLengthSquared()
  {
    return direction.lengthSquared();
  }
  
  /**
   * Copies the coordinates into start and end, creating those vectors on first use. This means the
   * line does not move if from or to are changed later.
   */
  public void set(Vector2f from, Vector2f to)
  {
    pointsDirty = true;
    if (start == null) {
      start = new Vector2f();
    }
    start.set(from);
    if (end == null) {
      end = new Vector2f();
    }
    end.set(to);
    direction = new Vector2f(to);
    direction.sub(from);
    lengthSquared = direction.lengthSquared();
  }
  
  /**
   * Updates the existing vectors in place, so set(Vector2f, Vector2f) must have run first, as it
   * does in every constructor.
   */
  public void set(float sx, float sy, float ex, float ey)
  {
    pointsDirty = true;
    start.set(sx, sy);
    end.set(ex, ey);
    float dx = ex - sx;
    float dy = ey - sy;
    direction.set(dx, dy);
    lengthSquared = (dx * dx + dy * dy);
  }
  
  public float getDx()
  {
    return end.getX() - start.getX();
  }
  
  public float getDy()
  {
    return end.getY() - start.getY();
  }
  
  @Override
  public float getMinX()
  {
    return Math.min(getX1(), getX2());
  }
  
  @Override
  public float getMinY()
  {
    return Math.min(getY1(), getY2());
  }
  
  public float getX1()
  {
    return start.getX();
  }
  
  public float getY1()
  {
    return start.getY();
  }
  
  public float getX2()
  {
    return end.getX();
  }
  
  public float getY2()
  {
    return end.getY();
  }
  
  public float distance(Vector2f point)
  {
    return (float)Math.sqrt(distanceSquared(point));
  }
  
  /**
   * The point counts as on the segment when it equals its own closest point, as judged by
   * Vector2f.equals.
   */
  public boolean contains(Vector2f point)
  {
    closestPoint(point, closest);
    return point.equals(closest);
  }
  
  /**
   * For segment (0,0)-(4,0) and point (2,3), closest is (2,0), the offset becomes (0,-3) and the
   * result is 9.
   */
  public float distanceSquared(Vector2f point)
  {
    closestPoint(point, closest);
    closest.sub(point);
    float result = closest.lengthSquared();
    return result;
  }
  
  /**
   * t is (point minus start) dot direction over the squared length. For segment (0,0)-(4,0), point
   * (1,5) gives t = 4/16 = 0.25 and result (1,0), while point (6,1) gives t = 1.5 and result
   * (4,0).
   */
  public void closestPoint(Vector2f point, Vector2f result)
  {
    // project the point onto the line, clamping to the segment's ends
    projection.set(point);
    projection.sub(start);
    float t = direction.dot(projection);
    t /= direction.lengthSquared();
    if (t < 0.0F)
    {
      result.set(start);
      return;
    }
    if (t > 1.0F)
    {
      result.set(end);
    }
    else
    {
      result.x = (start.getX() + t * direction.getX());
      result.y = (start.getY() + t * direction.getY());
    }
  }
  
  @Override
  public String toString()
  {
    return "[Line " + start + "," + end + "]";
  }
  
  /**
   * Treats both as unbounded lines, so the point may fall outside either segment.
   */
  public Vector2f intersect(LineShape other)
  {
    return intersect(other, false);
  }
  
  /**
   * Returns a new vector, or null when the lines are parallel or, with limit set, meet outside a
   * segment.
   */
  public Vector2f intersect(LineShape other, boolean limit)
  {
    Vector2f point = new Vector2f();
    if (!intersectInto(other, limit, point)) {
      return null;
    }
    return point;
  }
  
  /**
   * ua is the parameter along this line and ub the parameter along other. For (0,0)-(2,2) against
   * (0,2)-(2,0), denom is -8, both parameters are 0.5, and the point is (1,1).
   */
  public boolean intersectInto(LineShape other, boolean limit, Vector2f result)
  {
    float dx1 = end.getX() - start.getX();
    float dx2 = other.end.getX() - other.start.getX();
    float dy1 = end.getY() - start.getY();
    float dy2 = other.end.getY() - other.start.getY();
    float denom;
    // parallel lines never meet
    if ((denom = dy2 * dx1 - dx2 * dy1) == 0.0F) {
      return false;
    }
    float ua = dx2 * (start.getY() - other.start.getY()) - dy2 * (start.getX() - other.start.getX());
    ua /= denom;
    float ub = dx1 * (start.getY() - other.start.getY()) - dy1 * (start.getX() - other.start.getX());
    ub /= denom;
    // with limit, the point must lie within both segments
    if (limit) {
      if ((ua < 0.0F) || (ua > 1.0F)) {
        return false;
      }
      if ((ub < 0.0F) || (ub > 1.0F)) {
        return false;
      }
    }
    // result is written only on success, so after a false return it keeps its old contents.
    float ix = start.getX() + ua * (end.getX() - start.getX());
    float iy = start.getY() + ua * (end.getY() - start.getY());
    result.set(ix, iy);
    return true;
  }
  
  @Override
  protected void createPoints()
  {
    // points holds x1, y1, x2, y2 in this order, read as two points by transform.
    this.points = new float[4];
    this.points[0] = getX1();
    this.points[1] = getY1();
    this.points[2] = getX2();
    this.points[3] = getY2();
  }
  
  /**
   * createPoints refreshes points from the current endpoints before they are read. This shape is
   * left unchanged.
   */
  @Override
  public Shape transform(Transform transformation)
  {
    float[] points = new float[4];
    createPoints();
    transformation.transform(this.points, 0, points, 0, 2);
    return new LineShape(points[0], points[1], points[2], points[3]);
  }
  
  public boolean isCurved()
  {
    return false;
  }
  
  /**
   * Circles are tested by the circle's own check, and other shapes by the base Shape test.
   */
  @Override
  public boolean intersects(Shape shape)
  {
    if ((shape instanceof Circle)) {
      return shape.intersects(this);
    }
    return super.intersects(shape);
  }
}
