/*
 * Network message for an explosion: centre, radius, affected block positions and a knockback
 * vector. write sends each position as three signed byte offsets from the centre truncated to int,
 * and read adds them back to the same truncated centre, so both sides must keep that order and
 * rounding. processPacket hands the decoded packet to a PacketHandler.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ExplosionPacket implements Packet
{
	private double centerX, centerY, centerZ;
	private float radius;
	/**
	 * Raw list; read and write treat every element as a BlockPos.
	 */
	private List positions;
	private float knockbackX, knockbackY, knockbackZ;
	
	public ExplosionPacket() {}
	
	public ExplosionPacket(double centerX, double centerY, double centerZ, float radius, List affectedBlocks, Vec3 knockback)
	{
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
		this.radius = radius;
		// Stored as a new list, so later changes to the caller's list do not alter the packet.
		this.positions = Lists.newArrayList(affectedBlocks);
		
		// Without a knockback vector, the knockback fields stay 0.
		if(knockback != null)
		{
			this.knockbackX = (float)knockback.xCoord;
			this.knockbackY = (float)knockback.yCoord;
			this.knockbackZ = (float)knockback.zCoord;
		}
	}
	
	@Override
	public void read(PacketBuffer data) throws IOException 
	{
		// The centre travels as a float, so after read it holds the float-rounded value of the
		// sender's double.
		this.centerX = data.readFloat();
        this.centerY = data.readFloat();
        this.centerZ = data.readFloat();
        this.radius = data.readFloat();
        // A negative count is rejected before any position is read.
        int count = data.readInt();
        if (count < 0)
        {
            throw new IOException("Invalid position count: " + count);
        }
        this.positions = Lists.newArrayList();
        // Offsets are relative to the centre truncated toward zero: centre (10.7, 64.2, -3.5)
        // gives origin (10, 64, -3).
        int ox = (int)this.centerX;
        int oy = (int)this.centerY;
        int oz = (int)this.centerZ;

        for (int i = 0; i < count; ++i)
        {
            // readByte is signed, so each offset is in -128 to 127; an offset of -2 with origin x
            // 10 gives x 8.
            int nx = data.readByte() + ox;
            int ny = data.readByte() + oy;
            int nz = data.readByte() + oz;
            this.positions.add(new BlockPos(nx, ny, nz));
        }
        
        this.knockbackX = data.readFloat();
        this.knockbackY = data.readFloat();
        this.knockbackZ = data.readFloat();
	}
	
	@Override
	public void write(PacketBuffer data) throws IOException 
	{
		data.writeFloat((float)this.centerX);
        data.writeFloat((float)this.centerY);
        data.writeFloat((float)this.centerZ);
        data.writeFloat(this.radius);
        data.writeInt(this.positions.size());
        // Must truncate the centre exactly as read does, or decoded positions land on the wrong
        // blocks.
        int ox = (int)this.centerX;
        int oy = (int)this.centerY;
        int oz = (int)this.centerZ;
        Iterator iterator = this.positions.iterator();

        while (iterator.hasNext())
        {
            BlockPos blockpos = (BlockPos)iterator.next();
            // An offset outside -128 to 127 does not fit the byte: 130 is read back as -126.
            int nx = blockpos.getX() - ox;
            int ny = blockpos.getY() - oy;
            int nz = blockpos.getZ() - oz;
            data.writeByte(nx);
            data.writeByte(ny);
            data.writeByte(nz);
        }
        
        // Knockback follows the positions, in the same order read expects.
        data.writeFloat(this.knockbackX);
        data.writeFloat(this.knockbackY);
        data.writeFloat(this.knockbackZ);
	}
	
	public void handleWith(PacketHandler handler)
	{
		handler.visit(this);
	}
	
	public float getKnockbackX() {
		return knockbackX;
	}

	public float getKnockbackY() {
		return knockbackY;
	}

	public float getKnockbackZ() {
		return knockbackZ;
	}

	public double getCenterX() {
		return centerX;
	}

	public double getCenterY() {
		return centerY;
	}

	public double getCenterZ() {
		return centerZ;
	}

	public float getRadius() {
		return radius;
	}

	public List getPositions()
	{
		return positions;
	}

	@Override
	public void processPacket(INetHandler e)
	{
		handleWith((PacketHandler)e);
	}
}
