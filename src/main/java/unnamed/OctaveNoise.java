/*
 * Builds layered noise by having a fixed number of Perlin generators write into one shared array,
 * each octave sampling at half the coordinate scale of the one before. The 3D method does the
 * work, and the 2D form forwards to it with a single y layer.
 */
package unnamed;

import java.util.Random;

public class OctaveNoise extends NoiseGenerator {

    private PerlinNoiseGenerator[] octaveGenerators;
    private int octaves;

    /**
     * Generators draw from the same Random one after another, so a given seed rebuilds the same
     * octave set.
     */
    public OctaveNoise(Random random, int octaves) {
        this.octaves = octaves;
        this.octaveGenerators = new PerlinNoiseGenerator[octaves];

        for(int octave = 0; octave < octaves; ++octave) {
            this.octaveGenerators[octave] = new PerlinNoiseGenerator(random);
        }

    }

    /**
     * A null array is allocated as x1*y1*z1 elements. A reused array is zeroed across its full
     * length before any octave writes into it.
     */
    public double[] generateNoise(double[] noise, int x, int y, int z, int x1, int y1, int z1, double xScale, double yScale, double zScale) {
        if(noise == null) {
            noise = new double[x1 * y1 * z1];
        } else {
            for(int index = 0; index < noise.length; ++index) {
                noise[index] = 0.0D;
            }
        }

        double scale = 1.0D;

        for(int octave = 0; octave < this.octaves; ++octave) {
            double sampleX = (double)x * scale * xScale;
            double sampleY = (double)y * scale * yScale;
            double sampleZ = (double)z * scale * zScale;
            long floorX = MathHelper.floorLong(sampleX);
            long floorZ = MathHelper.floorLong(sampleZ);
            // wrap the integer part to keep the coordinates small enough for double precision
            sampleX -= (double)floorX;
            sampleZ -= (double)floorZ;
            // Example: floorX 16777217 becomes 1, so sampleX 16777217.3 becomes 1.3. Java's %
            // keeps the sign, so negative values wrap toward zero. Y is not wrapped.
            floorX %= 16777216L;
            floorZ %= 16777216L;
            sampleX += (double)floorX;
            sampleZ += (double)floorZ;
            this.octaveGenerators[octave].populateNoise(noise, sampleX, sampleY, sampleZ, x1, y1, z1, xScale * scale, yScale * scale, zScale * scale, scale);
            // With three octaves the scale goes 1, 0.5, 0.25.
            scale /= 2.0D;
        }

        return noise;
    }

    public double[] generateNoise(double[] noise, int x, int z, int x1, int z1, double xScale, double zScale, double unusedScale) {
        // Fixes y at 10 with one layer and y scale 1. The last argument is ignored.
        return this.generateNoise(noise, x, 10, z, x1, 1, z1, xScale, 1.0D, zScale);
    }
}
