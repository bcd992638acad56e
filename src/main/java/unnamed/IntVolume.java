/*
 * Stores one int per cell of a fixed-size 3D grid, using -1 for empty cells, and setOffset moves
 * the grid's origin. get subtracts the offset and remembers the addressed row and index. set then
 * writes to the cell of the most recent get, so a get must come first.
 */
package unnamed;

/**
 * 3D integer data type
 *
 *
 */
public class IntVolume {
	
	//Sizes of the volume
	private int sizeX = 18, sizeY = 128, sizeZ = 18;
	private int offsetX = 0, offsetY = 0, offsetZ = 0;
	
	private int [][][] data = null;
	private int [] row = null;
	private int index = 0;
	
	public IntVolume(int X, int Y, int Z) {
		sizeX = X;
		sizeY = Y;
		sizeZ = Z;
		data = new int[sizeX][sizeY][sizeZ];
		this.reset();
	}
	
	public void reset() {
		for (int x = 0; x < sizeX; x++){
			for (int y = 0; y < sizeY; y++) {
				for (int z = 0; z < sizeZ; z++) {
					data[x][y][z] = -1;
				}
			}
		}
	}
	
	public void setOffset(int X, int Y, int Z) {
		offsetX = X;
		offsetY = Y;
		offsetZ = Z;
		// Changing the offset wipes every cell, since old values would otherwise appear at shifted
		// coordinates.
		this.reset();
	}
	
	public int get(int X, int Y, int Z) {
		try {
			row = data[X - offsetX][Y - offsetY];
			index = Z - offsetZ;
			return row[index];
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public void set(int blockId) {
		try {
			row[index] = blockId;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
