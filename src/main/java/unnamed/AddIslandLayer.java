/*
 * Widens the parent's region by one cell on each side, so every output cell can read its four
 * orthogonal neighbours. Each output cell then copies the centre value. Where the centre and all
 * four neighbours are 0, the cell's random generator is seeded from its world position and the
 * cell becomes 1 on a 50% draw.
 */
package unnamed;

public class AddIslandLayer extends AreaLayer {

	public AddIslandLayer(long seed, AreaLayer parent) {
		super(seed);
		this.parent = parent;
	}

	@Override
	public int[] getInts(final int areaX, final int areaY, final int areaWidth, final int areaHeight) {
		final int parentX = areaX - 1;
		final int parentY = areaY - 1;
		final int parentWidth = areaWidth + 2;
		final int parentHeight = areaHeight + 2;
		final int[] parentArea = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);
		final int[] area = IntCache.getIntCache(areaWidth * areaHeight);

		for (int y = 0; y < areaHeight; ++y) {
			for (int x = 0; x < areaWidth; ++x) {
				// Indexes are in the padded parent grid, whose rows are areaWidth + 2 wide, and
				// output (x, y) sits at (x + 1, y + 1) there; with areaWidth 4, output (0,0) reads
				// centre 7, north 1 and west 6.
				final int north = parentArea[x + 1 + (y + 1 - 1) * (areaWidth + 2)];
				final int east = parentArea[x + 1 + 1 + (y + 1) * (areaWidth + 2)];
				final int west = parentArea[x + 1 - 1 + (y + 1) * (areaWidth + 2)];
				final int south = parentArea[x + 1 + (y + 1 + 1) * (areaWidth + 2)];
				final int center = parentArea[x + 1 + (y + 1) * parentWidth];

				area[x + y * areaWidth] = center;
				// Seeding from absolute coordinates makes the draw depend only on position, so
				// overlapping requests agree.
				this.initChunkSeed(x + areaX, y + areaY);

				// a cell surrounded only by zeros becomes 1 half of the time
				if (center == 0 && north == 0 && east == 0 && west == 0 && south == 0 && nextInt(2) == 0) {
					area[x + y * areaWidth] = 1;
				}
			}
		}

		return area;
	}
}
