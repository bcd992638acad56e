/*
 * Doubles the parent map's resolution. Each parent cell becomes a 2x2 block: the top-left keeps
 * the value, the two edge cells pick randomly between two neighbours, and the far corner is chosen
 * by select from all four. The requested window is then cropped from the padded buffer.
 * stackLayers chains such layers.
 */
package unnamed;

public class ZoomLayer extends AreaLayer {

	public ZoomLayer(long seed, AreaLayer parent) {
		super(seed);
		this.parent = parent;
	}

	@Override
	public int[] getInts(final int areaX, final int areaY, final int areaWidth, final int areaHeight) {
		final int parentX = areaX >> 1;
		final int parentY = areaY >> 1;
		// With areaWidth 5, parentWidth is 4 and paddedWidth 6, enough for an odd start offset of
		// 1 plus 5 columns.
		final int parentWidth = (areaWidth >> 1) + 2;
		final int parentHeight = (areaHeight >> 1) + 2;
		final int[] parentArea = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);

		final int paddedWidth = parentWidth - 1 << 1;
		final int paddedHeight = parentHeight - 1 << 1;
		final int[] paddedArea = IntCache.getIntCache(paddedWidth * paddedHeight);

		for (int y = 0; y < parentHeight - 1; ++y) {
			int rowOffset = (y << 1) * paddedWidth;
			int corner00 = parentArea[0 + 0 + (y + 0) * parentWidth];
			int corner01 = parentArea[0 + 0 + (y + 1) * parentWidth];

			for (int x = 0; x < parentWidth - 1; ++x) {
				// Seeded per parent cell, so the random picks depend on position only.
				this.initChunkSeed(x + parentX << 1, y + parentY << 1);

				final int corner10 = parentArea[x + 1 + (y + 0) * parentWidth];
				final int corner11 = parentArea[x + 1 + (y + 1) * parentWidth];

				// each parent cell becomes a 2x2 block in the padded area
				paddedArea[rowOffset] = corner00;
				paddedArea[rowOffset + paddedWidth] = this.selectRandom(corner00, corner01);
				++rowOffset;
				paddedArea[rowOffset] = this.selectRandom(corner00, corner10);
				paddedArea[rowOffset + paddedWidth] = this.select(corner00, corner10, corner01, corner11);
				++rowOffset;

				// The right corners slide left, so each parent value is read once per row pass.
				corner00 = corner10;
				corner01 = corner11;
			}

		}

		final int[] area = IntCache.getIntCache(areaWidth * areaHeight);

		for (int row = 0; row < areaHeight; ++row) {
			System.arraycopy(paddedArea, (row + (areaY & 1)) * paddedWidth + (areaX & 1), area, row * areaWidth, areaWidth);
		}

		return area;
	}

	/**
	 * Applies count zooms with seeds seed, seed + 1 and so on; count 0 returns parent itself, and
	 * 3 gives eightfold resolution.
	 */
	public static AreaLayer stackLayers(long seed, AreaLayer parent, int count) {

		AreaLayer layer = parent;
		for (int i = 0; i < count; ++i) {
			layer = new ZoomLayer(seed + i, layer);
		}

		return layer;

	}
}
