// Stand-in for the game's surface noise: hands on to the first commit's OctaveNoise, one layer sampled per block column.
package unnamed;

import java.util.Random;

public class PerlinNoise extends NoiseGenerator {
    private final OctaveNoise noise;

    public PerlinNoise(Random random, int octaves) {
        this.noise = new OctaveNoise(random, octaves);
    }

    public double[] generateRegion(double[] buffer, double x, double z, int sizeX, int sizeZ, double scaleX, double scaleZ, double unused) {
        return this.noise.generateNoise(buffer, (int) x, (int) z, sizeX, sizeZ, scaleX, scaleZ, unused);
    }

    /**
     * The noise at one place.
     */
    public double getValue(double x, double z) {
        return this.noise.generateNoise(null, (int) x, (int) z, 1, 1, 1.0D, 1.0D, 0.0D)[0];
    }
}
