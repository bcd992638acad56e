/*
 * Cancellable movement event whose location, ground flag, yaw and pitch can be read and replaced
 * by handlers. The entity type is fixed at construction.
 */
package unnamed;

public class MovementUpdate extends CancellableEvent
{

	private Location location;
	private boolean onGround;
	private EntityType type;
	private float yaw;
	private float pitch;

	/**
	 * The argument order puts yaw and pitch before type, which differs from the field order.
	 */
	public MovementUpdate(Location location, boolean onGround, float yaw, float pitch, EntityType type)
	{
		this.location = location;
		this.onGround = onGround;
		this.type = type;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Location getLocation()
	{
		return this.location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	public boolean isOnGround()
	{
		return this.onGround;
	}

	public void setOnGround(boolean onGround)
	{
		this.onGround = onGround;
	}

	public EntityType getType()
	{
		return this.type;
	}

	public float getYaw()
	{
		return yaw;
	}

	public void setYaw(float yaw)
	{
		this.yaw = yaw;
	}

	public float getPitch()
	{
		return pitch;
	}

	public void setPitch(float pitch)
	{
		this.pitch = pitch;
	}

	/**
	 * These public fields are not set by the constructor, so they start at 0.0 unless assigned
	 * elsewhere.
	 */
	public double posX;
	public double posY;
	public double posZ;


}
