/*
 * Holder for one diagram figure: its numeric type code, geometry, non-geometric style data and
 * transform, all set in the constructor and never changed here.
 */
package unnamed;

import org.newdawn.slick.svg.NonGeometricData;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;

public class Figure
{
	public static final int TYPE_ONE = 1;
	public static final int TYPE_TWO = 2;
	public static final int TYPE_THREE = 3;
	public static final int TYPE_FOUR = 4;
	public static final int TYPE_FIVE = 5;
	
	/**
	 * The constructor accepts any int; nothing checks it against the TYPE_ constants.
	 */
	private int type;
	
	private Shape shape;
	private NonGeometricData data;
	private Transform transform;
	
	public Figure(int type, Shape shape, NonGeometricData data, Transform transform)
	{
		this.shape = shape;
		this.data = data;
		this.type = type;
		this.transform = transform;
	}
	
	public Transform getTransform() {
		return transform;
	}

	public int getType() {
		return type;
	}

	public Shape getShape() {
		return shape;
	}

	public NonGeometricData getData() {
		return data;
	}
}
