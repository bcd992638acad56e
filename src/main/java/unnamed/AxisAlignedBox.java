package unnamed;

/**
 * Box with double bounds. Nearly every method returns a new box; only offset changes this one.
 */
public class AxisAlignedBox
{
	public double minX;
	public double minY;
	public double minZ;
	public double maxX;
	public double maxY;
	public double maxZ;

	public AxisAlignedBox(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		// Sorting each axis lets the corners come in any order, so min is not above max
		// afterwards.
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}
	
	public AxisAlignedBox (BlockPos min, BlockPos max) {
		// These corners are copied unsorted, so callers must pass the smaller corner first.
		this.minX = min.getX();
		this.minY = min.getY();
		this.minZ = min.getZ();
		this.maxX = max.getX();
		this.maxY = max.getY();
		this.maxZ = max.getZ();
	}

	/**
	 * Returns a new copy of this box.
	 */
	public AxisAlignedBox copy()
	{
		return new AxisAlignedBox(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
	}

	/**
	 * Returns a bounding box extended in the direction of the specified vector: negative components move the
	 * minimum side, positive ones the maximum side. Args: x, y, z
	 */
	public AxisAlignedBox stretch(double x, double y, double z)
	{
		double newMinX = this.minX;
		double newMinY = this.minY;
		double newMinZ = this.minZ;
		double newMaxX = this.maxX;
		double newMaxY = this.maxY;
		double newMaxZ = this.maxZ;

		// A zero component moves neither side. Example: stretch(-2, 0, 3) on a 0..1 cube gives x
		// from -2 to 1 and z from 0 to 4.
		if (x < 0.0D)
		{
			newMinX += x;
		}
		else if (x > 0.0D)
		{
			newMaxX += x;
		}

		if (y < 0.0D)
		{
			newMinY += y;
		}
		else if (y > 0.0D)
		{
			newMaxY += y;
		}

		if (z < 0.0D)
		{
			newMinZ += z;
		}
		else if (z > 0.0D)
		{
			newMaxZ += z;
		}

		return new AxisAlignedBox(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
	}

	/**
	 * Returns a bounding box expanded by the specified vector (if negative numbers are given it will shrink). Args:
	 * x, y, z
	 */
	public AxisAlignedBox expand(double x, double y, double z)
	{
		// Each side moves by the amount, so width grows by twice it: 0..1 expanded by 0.5 gives
		// -0.5..1.5. Shrinking past zero width gets swapped back by the constructor: expanding
		// 0..1 by -1 yields 0..1 again.
		double newMinX = this.minX - x;
		double newMinY = this.minY - y;
		double newMinZ = this.minZ - z;
		double newMaxX = this.maxX + x;
		double newMaxY = this.maxY + y;
		double newMaxZ = this.maxZ + z;
		return new AxisAlignedBox(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
	}

	/**
	 * Returns the minimal bounding box that encompasses both this and the given bounding box.
	 */
	public AxisAlignedBox union(AxisAlignedBox other)
	{
		double newMinX = Math.min(this.minX, other.minX);
		double newMinY = Math.min(this.minY, other.minY);
		double newMinZ = Math.min(this.minZ, other.minZ);
		double newMaxX = Math.max(this.maxX, other.maxX);
		double newMaxY = Math.max(this.maxY, other.maxY);
		double newMaxZ = Math.max(this.maxZ, other.maxZ);
		return new AxisAlignedBox(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
	}

	/**
	 * Returns a bounding box with the specified bounds. Args: minX, minY, minZ, maxX, maxY, maxZ
	 */
	public static AxisAlignedBox createBox(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		// Same sorting as the first constructor.
		double newMinX = Math.min(x1, x2);
		double newMinY = Math.min(y1, y2);
		double newMinZ = Math.min(z1, z2);
		double newMaxX = Math.max(x1, x2);
		double newMaxY = Math.max(y1, y2);
		double newMaxZ = Math.max(z1, z2);
		return new AxisAlignedBox(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
	}

	/**
	 * Returns a copy of this bounding box offset by the specified coordinates. Args: x, y, z
	 */
	public AxisAlignedBox shift(double x, double y, double z)
	{
		// Returns a new box; offset below moves this one instead.
		return new AxisAlignedBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	/**
	 * if instance and the argument bounding boxes overlap in the Y and Z dimensions, calculate the offset between them
	 * in the X dimension.  return offsetX if the bounding boxes do not overlap or if offsetX is closer to 0 then the
	 * calculated offset.  Otherwise return the calculated offset.
	 */
	public double calculateXOffset(AxisAlignedBox other, double offsetX)
	{
		// Comparisons are strict, so boxes that only touch on a face leave offsetX unchanged.
		if (other.maxY > this.minY && other.minY < this.maxY)
		{
			if (other.maxZ > this.minZ && other.minZ < this.maxZ)
			{
				// When moving toward this box, the offset is cut to the gap. Example: other.maxX
				// 2, this.minX 2.5, offsetX 1 gives 0.5. Touching boxes give 0.
				if (offsetX > 0.0D && other.maxX <= this.minX)
				{
					double gap = this.minX - other.maxX;

					if (gap < offsetX)
					{
						offsetX = gap;
					}
				}
				else if (offsetX < 0.0D && other.minX >= this.maxX)
				{
					// The gap here is zero or negative. Example: this.maxX 1, other.minX 1.25,
					// offsetX -1 gives -0.25.
					double gap = this.maxX - other.minX;

					if (gap > offsetX)
					{
						offsetX = gap;
					}
				}

				return offsetX;
			}
			else
			{
				return offsetX;
			}
		}
		else
		{
			return offsetX;
		}
	}

	/**
	 * if instance and the argument bounding boxes overlap in the X and Z dimensions, calculate the offset between them
	 * in the Y dimension.  return offsetY if the bounding boxes do not overlap or if offsetY is closer to 0 then the
	 * calculated offset.  Otherwise return the calculated offset.
	 */
	public double calculateYOffset(AxisAlignedBox other, double offsetY)
	{
		// Same rule as calculateXOffset, with the overlap tested in X and Z.
		if (other.maxX > this.minX && other.minX < this.maxX)
		{
			if (other.maxZ > this.minZ && other.minZ < this.maxZ)
			{
				if (offsetY > 0.0D && other.maxY <= this.minY)
				{
					double gap = this.minY - other.maxY;

					if (gap < offsetY)
					{
						offsetY = gap;
					}
				}
				else if (offsetY < 0.0D && other.minY >= this.maxY)
				{
					double gap = this.maxY - other.minY;

					if (gap > offsetY)
					{
						offsetY = gap;
					}
				}

				return offsetY;
			}
			else
			{
				return offsetY;
			}
		}
		else
		{
			return offsetY;
		}
	}

	/**
	 * if instance and the argument bounding boxes overlap in the Y and X dimensions, calculate the offset between them
	 * in the Z dimension.  return offsetZ if the bounding boxes do not overlap or if offsetZ is closer to 0 then the
	 * calculated offset.  Otherwise return the calculated offset.
	 */
	public double calculateZOffset(AxisAlignedBox other, double offsetZ)
	{
		// Same rule as calculateXOffset, with the overlap tested in X and Y.
		if (other.maxX > this.minX && other.minX < this.maxX)
		{
			if (other.maxY > this.minY && other.minY < this.maxY)
			{
				if (offsetZ > 0.0D && other.maxZ <= this.minZ)
				{
					double gap = this.minZ - other.maxZ;

					if (gap < offsetZ)
					{
						offsetZ = gap;
					}
				}
				else if (offsetZ < 0.0D && other.minZ >= this.maxZ)
				{
					double gap = this.maxZ - other.minZ;

					if (gap > offsetZ)
					{
						offsetZ = gap;
					}
				}

				return offsetZ;
			}
			else
			{
				return offsetZ;
			}
		}
		else
		{
			return offsetZ;
		}
	}

	/**
	 * Returns whether the given bounding box intersects with this one. Args: axisAlignedBB
	 */
	public boolean intersects(AxisAlignedBox other)
	{
		// Strict on every axis, so boxes that share only a face or an edge do not intersect.
		return other.maxX > this.minX && other.minX < this.maxX ? (other.maxY > this.minY && other.minY < this.maxY ? other.maxZ > this.minZ && other.minZ < this.maxZ : false) : false;
	}

	/**
	 * Returns if the supplied vector is completely inside the bounding box
	 */
	public boolean containsVec(Vec3 vec)
	{
		// Strict comparisons put points lying on the surface outside.
		return vec.xCoord > this.minX && vec.xCoord < this.maxX ? (vec.yCoord > this.minY && vec.yCoord < this.maxY ? vec.zCoord > this.minZ && vec.zCoord < this.maxZ : false) : false;
	}
	
	public double getAverageEdgeLength()
    {
        double lengthX = this.maxX - this.minX;
        double lengthY = this.maxY - this.minY;
        double lengthZ = this.maxZ - this.minZ;
        // Example: a 1 by 2 by 3 box gives 2.
        return (lengthX + lengthY + lengthZ) / 3.0D;
    }

    /**
     * Returns a bounding box contracted by the specified amounts on each side (if negative numbers are given it will
     * grow). Args: x, y, z
     */
    public AxisAlignedBox contract(double x, double y, double z)
    {
        // The inverse of expand: contracting 0..1 by 0.25 gives 0.25..0.75.
        double newMinX = this.minX + x;
        double newMinY = this.minY + y;
        double newMinZ = this.minZ + z;
        double newMaxX = this.maxX - x;
        double newMaxY = this.maxY - y;
        double newMaxZ = this.maxZ - z;
        return new AxisAlignedBox(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
    }

    public HitResult calculateIntercept(Vec3 start, Vec3 end)
    {
        // Each face plane gives a candidate point. The checks below drop any candidate, null
        // included, that falls outside that face's rectangle.
        Vec3 minXHit = start.intermediateWithX(end, this.minX);
        Vec3 maxXHit = start.intermediateWithX(end, this.maxX);
        Vec3 minYHit = start.intermediateWithY(end, this.minY);
        Vec3 maxYHit = start.intermediateWithY(end, this.maxY);
        Vec3 minZHit = start.intermediateWithZ(end, this.minZ);
        Vec3 maxZHit = start.intermediateWithZ(end, this.maxZ);

        // Face checks are inclusive, unlike intersects, so a segment grazing an edge still hits.
        if (!this.isVecInYZ(minXHit))
        {
            minXHit = null;
        }

        if (!this.isVecInYZ(maxXHit))
        {
            maxXHit = null;
        }

        if (!this.isVecInXZ(minYHit))
        {
            minYHit = null;
        }

        if (!this.isVecInXZ(maxYHit))
        {
            maxYHit = null;
        }

        if (!this.isVecInXY(minZHit))
        {
            minZHit = null;
        }

        if (!this.isVecInXY(maxZHit))
        {
            maxZHit = null;
        }

        // Keeps the candidate nearest to start by squared distance. On a tie the earlier one wins,
        // in the order minX, maxX, minY, maxY, minZ, maxZ.
        Vec3 closest = null;

        if (minXHit != null)
        {
            closest = minXHit;
        }

        if (maxXHit != null && (closest == null || start.squareDistanceTo(maxXHit) < start.squareDistanceTo(closest)))
        {
            closest = maxXHit;
        }

        if (minYHit != null && (closest == null || start.squareDistanceTo(minYHit) < start.squareDistanceTo(closest)))
        {
            closest = minYHit;
        }

        if (maxYHit != null && (closest == null || start.squareDistanceTo(maxYHit) < start.squareDistanceTo(closest)))
        {
            closest = maxYHit;
        }

        if (minZHit != null && (closest == null || start.squareDistanceTo(minZHit) < start.squareDistanceTo(closest)))
        {
            closest = minZHit;
        }

        if (maxZHit != null && (closest == null || start.squareDistanceTo(maxZHit) < start.squareDistanceTo(closest)))
        {
            closest = maxZHit;
        }

        if (closest == null)
        {
            return null;
        }
        else
        {
            // The side is found by comparing references with the candidates. The final else can
            // only be maxZHit, because closest is not null here.
            EnumFacing side = null;

            if (closest == minXHit)
            {
                side = EnumFacing.WEST;
            }
            else if (closest == maxXHit)
            {
                side = EnumFacing.EAST;
            }
            else if (closest == minYHit)
            {
                side = EnumFacing.DOWN;
            }
            else if (closest == maxYHit)
            {
                side = EnumFacing.UP;
            }
            else if (closest == minZHit)
            {
                side = EnumFacing.NORTH;
            }
            else
            {
                side = EnumFacing.SOUTH;
            }

            return new HitResult(closest, side);
        }
    }

    /**
     * Returns true if the Vec3 is within the YZ bounds of the bounding box. Args: Vec3
     */
    private boolean isVecInYZ(Vec3 vec)
    {
        return vec == null ? false : vec.yCoord >= this.minY && vec.yCoord <= this.maxY && vec.zCoord >= this.minZ && vec.zCoord <= this.maxZ;
    }

    /**
     * Returns true if the Vec3 is within the XZ bounds of the bounding box. Args: Vec3
     */
    private boolean isVecInXZ(Vec3 vec)
    {
        return vec == null ? false : vec.xCoord >= this.minX && vec.xCoord <= this.maxX && vec.zCoord >= this.minZ && vec.zCoord <= this.maxZ;
    }

    /**
     * Returns true if the Vec3 is within the XY bounds of the bounding box. Args: Vec3
     */
    private boolean isVecInXY(Vec3 vec)
    {
        return vec == null ? false : vec.xCoord >= this.minX && vec.xCoord <= this.maxX && vec.yCoord >= this.minY && vec.yCoord <= this.maxY;
    }

    @Override
    public String toString()
    {
        return "box[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }
    
	public AxisAlignedBox offset(double x, double y, double z)
    {
        // Changes this box in place, so every holder of it sees the move.
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }
	
	@Override
	public Object clone() throws CloneNotSupportedException
    {
        // Returns a new box from copy, never throwing CloneNotSupportedException.
        return this.copy();
    }
}
