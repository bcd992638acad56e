/*
 * An immutable three-float vector that converts to and from an NBT list holding x, y and z at
 * indices 0, 1 and 2. Output from toNbt therefore reads back into an equal vector.
 */
package unnamed;

public class Vector3f2
{
    protected final float x;
    protected final float y;
    protected final float z;

    public Vector3f2(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f2(NBTTagList nbt)
    {
        this.x = nbt.getFloatAt(0);
        this.y = nbt.getFloatAt(1);
        this.z = nbt.getFloatAt(2);
    }

    public NBTTagList toNbt()
    {
        NBTTagList nbt = new NBTTagList();
        nbt.appendTag(new NBTTagFloat(this.x));
        nbt.appendTag(new NBTTagFloat(this.y));
        nbt.appendTag(new NBTTagFloat(this.z));

        return nbt;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null or a different type returns false because instanceof fails.
        if(!(obj instanceof Vector3f2))
        {
            return false;
        }

        Vector3f2 pos = (Vector3f2)obj;

        // Components compare with float ==, so a NaN component never matches and 0.0 matches -0.0.
        if(this.x == pos.x && this.y == pos.y && this.z == pos.z)
        {
            return true;
        }

        return false;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public float getZ()
    {
        return z;
    }
}
