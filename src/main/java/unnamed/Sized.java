/*
 * Declares accessors for a name, position, scale, rate, count, size, length and bytes, with reset,
 * clear and level setting.
 */
package unnamed;

public interface Sized {

    public boolean isEmpty();

    public String getName();

    public void reset();

    public int getX();

    public int getY();

    public float getScale();

    public float getRate();

    public int getCount();

    public int getSize();

    public void clear();

    public int getLength();

    public byte[] getBytes();

    public void setLevel(int level);

}
