/*
 * Keeps a fixed-size 3D grid of bytes, addressed by coordinates minus an offset, with -1 marking
 * an empty cell. get remembers which cell it read, so a later set writes to that same cell; each
 * set therefore needs a get first. Changing the offset wipes the whole grid.
 */
package unnamed;

public class ByteCube {

    private int sizeX = 18;
    private int sizeY = 128;
    private int sizeZ = 18;

    private int offsetX = 0;
    private int offsetY = 0;
    private int offsetZ = 0;

    private byte[][][] data = null;
    private byte[] current = null;
    private int currentIndex = 0;

    public ByteCube(int maxX, int maxY, int maxZ) {
        sizeX = maxX;
        sizeY = maxY;
        sizeZ = maxZ;
        data = new byte[maxX][maxY][maxZ];
        clear();
    }

    public void clear() {
        for (int x = 0; x < sizeX; x++) {
            byte[][] dataY = data[x];
            for (int y = 0; y < sizeY; y++) {
                byte[] dataYZ = dataY[y];
                for (int z = 0; z < sizeZ; z++) {
                    // Every cell starts at -1, the same value get returns for coordinates outside
                    // the grid.
                    dataYZ[z] = (byte) -1;
                }
            }
        }
    }

    public void setOffset(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
        clear();
    }

    public byte get(int x, int y, int z) {
        byte data;
        try {
            this.current = this.data[x - this.offsetX][y - this.offsetY];
            this.currentIndex = z - this.offsetZ;
            data = this.current[this.currentIndex];
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            data = (byte) -1;
        }
        return data;
    }

    /**
     * Before any get, current is null, so the write throws; the exception is caught and printed,
     * and nothing is stored.
     */
    public void set(byte val) {
        try {
            this.current[this.currentIndex] = val;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
