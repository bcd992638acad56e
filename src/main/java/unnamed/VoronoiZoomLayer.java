/*
 * Enlarges the parent map fourfold with cell-shaped borders. Each parent value gets a randomly
 * jittered feature point, and every output cell takes the value of the nearest of the four
 * surrounding points. The result is then cropped from a padded buffer. Seeding by absolute
 * position makes overlapping requests produce matching output.
 */
package unnamed;

public class VoronoiZoomLayer extends AreaLayer {

	public VoronoiZoomLayer(long seed, AreaLayer parent) {
		super(seed);
		this.parent = parent;
	}

	@Override
	public int[] getInts(int areaX, int areaY, final int areaWidth, final int areaHeight) {
		// Arithmetic shifts below floor negative values, so areaX 1 becomes -1 here and parentX
		// becomes -1.
		areaX -= 2;
		areaY -= 2;
		final int parentX = areaX >> 2;
		final int parentY = areaY >> 2;
		// Two extra parent cells cover the rounding and the right and bottom corners; areaWidth 16
		// gives 6, so paddedWidth is 20.
		final int parentWidth = (areaWidth >> 2) + 2;
		final int parentHeight = (areaHeight >> 2) + 2;
		final int[] parentArea = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);

		final int paddedWidth = parentWidth - 1 << 2;
		final int paddedHeight = parentHeight - 1 << 2;
		final int[] paddedArea = IntCache.getIntCache(paddedWidth * paddedHeight);

		for (int y = 0; y < parentHeight - 1; ++y) {
			int corner00 = parentArea[0 + 0 + (y + 0) * parentWidth];
			int corner01 = parentArea[0 + 0 + (y + 1) * parentWidth];

			for (int x = 0; x < parentWidth - 1; ++x) {
				final double offset00 = 3.6D;
				// jittered feature point for each of the four corners
				this.initChunkSeed(x + parentX << 2, y + parentY << 2);
				// Jitter lies in [-1.8, 1.8); the right and bottom corners add 4 so their points
				// sit in the next block.
				final double dx00 = (nextInt(1024) / 1024.0D - 0.5D) * offset00;
				final double dy00 = (nextInt(1024) / 1024.0D - 0.5D) * offset00;
				this.initChunkSeed(x + parentX + 1 << 2, y + parentY << 2);
				final double dx10 = (nextInt(1024) / 1024.0D - 0.5D) * offset00 + 4.0D;
				final double dy10 = (nextInt(1024) / 1024.0D - 0.5D) * offset00;
				this.initChunkSeed(x + parentX << 2, y + parentY + 1 << 2);
				final double dx01 = (nextInt(1024) / 1024.0D - 0.5D) * offset00;
				final double dy01 = (nextInt(1024) / 1024.0D - 0.5D) * offset00 + 4.0D;
				this.initChunkSeed(x + parentX + 1 << 2, y + parentY + 1 << 2);
				final double dx11 = (nextInt(1024) / 1024.0D - 0.5D) * offset00 + 4.0D;
				final double dy11 = (nextInt(1024) / 1024.0D - 0.5D) * offset00 + 4.0D;

				// Only the low 8 bits of the right-hand corners are used, and these become the
				// left corners of the next column.
				final int corner10 = parentArea[x + 1 + (y + 0) * parentWidth] & 255;
				final int corner11 = parentArea[x + 1 + (y + 1) * parentWidth] & 255;

				for (int subY = 0; subY < 4; ++subY) {
					int index = ((y << 2) + subY) * paddedWidth + (x << 2);

					for (int subX = 0; subX < 4; ++subX) {
						// Squared distances are enough to compare nearness.
						final double d00 = (subY - dy00) * (subY - dy00) + (subX - dx00) * (subX - dx00);
						final double d10 = (subY - dy10) * (subY - dy10) + (subX - dx10) * (subX - dx10);
						final double d01 = (subY - dy01) * (subY - dy01) + (subX - dx01) * (subX - dx01);
						final double d11 = (subY - dy11) * (subY - dy11) + (subX - dx11) * (subX - dx11);

						// take the value of the nearest feature point
						if (d00 < d10 && d00 < d01 && d00 < d11) {
							paddedArea[index++] = corner00;
						} else if (d10 < d00 && d10 < d01 && d10 < d11) {
							paddedArea[index++] = corner10;
						} else if (d01 < d00 && d01 < d10 && d01 < d11) {
							paddedArea[index++] = corner01;
						} else {
							paddedArea[index++] = corner11;
						}
					}
				}

				corner00 = corner10;
				corner01 = corner11;
			}
		}

		final int[] voronoiArea = IntCache.getIntCache(areaWidth * areaHeight);

		for (int row = 0; row < areaHeight; ++row) {
			// The crop offset is the low two bits of the shifted origin, at most 3; with areaWidth
			// 16 a row ends at column 19, inside paddedWidth 20.
			System.arraycopy(paddedArea, (row + (areaY & 3)) * paddedWidth + (areaX & 3), voronoiArea, row * areaWidth, areaWidth);
		}

		return voronoiArea;
	}
}
