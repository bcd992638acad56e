/*
 * Orders quads by distance from a camera point, farthest first, for sorting Integer start offsets
 * into a float vertex buffer. Each quad has four vertices stride floats apart, with x, y, z as the
 * first three floats of each; the comparator averages them and compares squared distances.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Comparator;

public class QuadDepthComparator implements Comparator
{
	private float camX,camY,camZ;
	private FloatBuffer vertices;
	/**
	 * Floats between consecutive vertices of one quad; offset + 3 * stride + 2 must lie inside the
	 * buffer or get throws.
	 */
	private int stride;

	public QuadDepthComparator(FloatBuffer vertexData, float x, float y, float z, int stride)
	{
		this.vertices = vertexData;
		this.camX = x;
		this.camY = y;
		this.camZ = z;
		this.stride = stride;
	}

	public int compareDepth(Integer a, Integer b)
	{
		// Positions are made camera-relative before averaging, so the centre is already relative
		// to the camera.
		float av0x = vertices.get(a.intValue()) - camX;
		float av0y = vertices.get(a.intValue() + 1) - camY;
		float av0z = vertices.get(a.intValue() + 2) - camZ;

		float av1x = vertices.get(a.intValue() + stride + 0) - camX;
		float av1y = vertices.get(a.intValue() + stride + 1) - camY;
		float av1z = vertices.get(a.intValue() + stride + 2) - camZ;

		float av2x = vertices.get(a.intValue() + stride * 2 + 0) - camX;
		float av2y = vertices.get(a.intValue() + stride * 2 + 1) - camY;
		float av2z = vertices.get(a.intValue() + stride * 2 + 2) - camZ;

		float av3x = vertices.get(a.intValue() + stride * 3 + 0) - camX;
		float av3y = vertices.get(a.intValue() + stride * 3 + 1) - camY;
		float av3z = vertices.get(a.intValue() + stride * 3 + 2) - camZ;

		float bv0x = vertices.get(b.intValue()) - camX;
		float bv0y = vertices.get(b.intValue() + 1) - camY;
		float bv0z = vertices.get(b.intValue() + 2) - camZ;

		float bv1x = vertices.get(b.intValue() + stride + 0) - camX;
		float bv1y = vertices.get(b.intValue() + stride + 1) - camY;
		float bv1z = vertices.get(b.intValue() + stride + 2) - camZ;

		float bv2x = vertices.get(b.intValue() + stride * 2 + 0) - camX;
		float bv2y = vertices.get(b.intValue() + stride * 2 + 1) - camY;
		float bv2z = vertices.get(b.intValue() + stride * 2 + 2) - camZ;

		float bv3x = vertices.get(b.intValue() + stride * 3 + 0) - camX;
		float bv3y = vertices.get(b.intValue() + stride * 3 + 1) - camY;
		float bv3z = vertices.get(b.intValue() + stride * 3 + 2) - camZ;

		float ax = (av0x + av1x + av2x + av3x) * 0.25f;
		float ay = (av0y + av1y + av2y + av3y) * 0.25f;
		float az = (av0z + av1z + av2z + av3z) * 0.25f;

		float bx = (bv0x + bv1x + bv2x + bv3x) * 0.25f;
		float by = (bv0y + bv1y + bv2y + bv3y) * 0.25f;
		float bz = (bv0z + bv1z + bv2z + bv3z) * 0.25f;

		// Squared length suffices for ordering: a centre of (3,4,0) gives 25.
		float ad = ax * ax + ay * ay + az * az;
		float bd = bx * bx + by * by + bz * bz;

		// Arguments are reversed so the farther quad sorts first: ad 25 and bd 9 return a negative
		// value, putting a before b.
		return Float.compare(bd, ad);
	}

	@Override
	public int compare(Object a, Object b)
	{
		// Elements must be Integer offsets; anything else throws ClassCastException.
		return compareDepth((Integer) a, (Integer) b);
	}
}
