/*
 * Generates gradient noise over a regular grid of sample points and adds it, divided by a scale
 * factor, into a caller's array. The constructor draws random coordinate offsets and shuffles a
 * 256-entry permutation, then copies it to fill 512 entries. For each sample, populateNoise hashes
 * the surrounding lattice corners through that permutation into gradient table rows. It then
 * smooths each fractional position with a fade curve and blends the corner dot products with lerp.
 * A sizeY of 1 takes a separate path over x and z only.
 */
package unnamed;

import java.util.Random;

public class PerlinNoiseGenerator extends NoiseGenerator {
    /**
     * Entries 0 to 255 hold a shuffled ordering of 0 to 255 and entries 256 to 511 repeat them, so
     * a looked-up value plus a wrapped cell plus one stays at or below 511 without extra masking.
     */
    private int[] permutation = new int[512];
    /**
     * Added to every sample coordinate; each is drawn from [0, 256), so differently seeded
     * generators sample different regions.
     */
    public double offsetX;
    public double offsetY;
    public double offsetZ;

    private static final double[] gradX3 = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static final double[] gradY3 = new double[]{1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D};
    private static final double[] gradZ3 = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
    /**
     * grad2 applies gradY2 to its second argument, which the planar path passes as the z offset.
     */
    private static final double[] gradX2 = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static final double[] gradY2 = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};

    public PerlinNoiseGenerator() {
        this(new Random());
    }

    public PerlinNoiseGenerator(Random random) {
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        this.offsetZ = random.nextDouble() * 256.0D;

        for (int i = 0; i < 256; i++) {
            this.permutation[i] = i;
        }
        for (int i = 0; i < 256; i++) {
            int j = random.nextInt(256 - i) + i;
            int tmp = this.permutation[i];
            this.permutation[i] = this.permutation[j];
            this.permutation[j] = tmp;
            // Later iterations only swap slots above i, so slot i already holds its final value
            // when it is copied to the upper half.
            this.permutation[i + 256] = this.permutation[i];
        }
    }

    /**
     * weight blends x and y: 0 returns x and 1 returns y.
     */
    public final double lerp(double weight, double x, double y) {
        return x + weight * (y - x);
    }

    public final double grad2(int hash, double x, double y) {
        // The mask keeps the index in 0 to 15, matching the sixteen table rows; the result is the
        // dot product of that gradient with the offset.
        int i = hash & 15;
        return x * gradX2[i] + y * gradY2[i];
    }

    public final double grad3(int hash, double x, double y, double z) {
        int i = hash & 15;
        return x * gradX3[i] + y * gradY3[i] + z * gradZ3[i];
    }

    /**
     * noise needs at least sizeX*sizeY*sizeZ entries, and results are added rather than assigned.
     * Samples run x outermost, then z, then y: with sizeZ=4 and sizeY=8, sample (1, 2, 3) lands at
     * 1*32+2*8+3=51.
     */
    public void populateNoise(double[] noise, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ, double scale) {
        if (sizeY == 1) {
            double d4 = 0.0D;
            double d5 = 0.0D;
            int i = 0;
            double d6 = 1.0D / scale;

            for (int x_index = 0; x_index < sizeX; ++x_index) {
                double x_position = x + (double) x_index * scaleX + this.offsetX;
                // The cast truncates toward zero, so negative positions need one step down to
                // reach the floor: -1.3 casts to -1, which is above -1.3, so the cell becomes -2
                // and the fraction 0.7.
                int x_interval = (int) x_position;
                if (x_position < (double) x_interval) {
                    --x_interval;
                }
                // Wraps the cell into 0 to 255, so the pattern repeats every 256 units.
                int x_wrapped = x_interval & 255;
                x_position = x_position - (double) x_interval;
                // Fade curve 6t^5 - 15t^4 + 10t^3 maps 0 to 0 and 1 to 1 with flat ends; t = 0.5
                // gives 0.125 * (0.5 * -12 + 10) = 0.5.
                double x_percent = x_position * x_position * x_position * (x_position * (x_position * 6.0D - 15.0D) + 10.0D);
                for (int z_index = 0; z_index < sizeZ; ++z_index) {
                    double z_position = z + (double) z_index * scaleZ + this.offsetZ;
                    int z_interval = (int) z_position;
                    if (z_position < (double) z_interval) {
                        --z_interval;
                    }
                    int z_wrapped = z_interval & 255;
                    z_position = z_position - (double) z_interval;
                    double d11 = z_position * z_position * z_position * (z_position * (z_position * 6.0D - 15.0D) + 10.0D);
                    // Chains lookups from the x cell, then the z cell, to hash the four corners;
                    // the y cell contributes 0 here.
                    int p1 = this.permutation[x_wrapped] + 0;
                    int p2 = this.permutation[p1] + z_wrapped;
                    int p3 = this.permutation[x_wrapped + 1] + 0;
                    int p4 = this.permutation[p3] + z_wrapped;
                    // d4 and d5 blend the z and z+1 edges along x; the next step blends them along
                    // z.
                    d4 = this.lerp(x_percent, this.grad2(this.permutation[p2], x_position, z_position), this.grad3(this.permutation[p4], x_position - 1.0D, 0.0D, z_position));
                    d5 = this.lerp(x_percent, this.grad3(this.permutation[p2 + 1], x_position, 0.0D, z_position - 1.0D), this.grad3(this.permutation[p4 + 1], x_position - 1.0D, 0.0D, z_position - 1.0D));
                    double d12 = this.lerp(d11, d4, d5);
                    noise[i++] += d12 * d6;
                }

            }

        } else {
            int i = 0;
            double d4 = 1.0D / scale;
            int k = -1;
            double d13 = 0.0D;
            double d14 = 0.0D;
            double d15 = 0.0D;
            double d16 = 0.0D;

            for (int x_index = 0; x_index < sizeX; ++x_index) {
                double x_position = x + (double) x_index * scaleX + this.offsetX;
                int x_interval = (int) x_position;
                if (x_position < (double) x_interval) {
                    --x_interval;
                }
                int x_wrapped = x_interval & 255;
                x_position = x_position - (double) x_interval;
                double x_percent = x_position * x_position * x_position * (x_position * (x_position * 6.0D - 15.0D) + 10.0D);
                for (int z_index = 0; z_index < sizeZ; ++z_index) {
                    double z_position = z + (double) z_index * scaleZ + this.offsetZ;
                    int z_interval = (int) z_position;
                    if (z_position < (double) z_interval) {
                        --z_interval;
                    }
                    int z_wrapped = z_interval & 255;
                    z_position = z_position - (double) z_interval;
                    double z_percent = z_position * z_position * z_position * (z_position * (z_position * 6.0D - 15.0D) + 10.0D);

                    for (int y_index = 0; y_index < sizeY; ++y_index) {
                        double y_position = y + (double) y_index * scaleY + this.offsetY;
                        int y_interval = (int) y_position;
                        if (y_position < (double) y_interval) {
                            --y_interval;
                        }
                        int y_wrapped = y_interval & 255;
                        y_position = y_position - (double) y_interval;
                        double y_percent = y_position * y_position * y_position * (y_position * (y_position * 6.0D - 15.0D) + 10.0D);
                        // corner gradients only change when the wrapped y cell changes
                        if (y_index == 0 || y_wrapped != k) {
                            k = y_wrapped;
                            int k3 = this.permutation[x_wrapped] + y_wrapped;
                            int l3 = this.permutation[k3] + z_wrapped;
                            int i4 = this.permutation[k3 + 1] + z_wrapped;
                            int j4 = this.permutation[x_wrapped + 1] + y_wrapped;
                            int k4 = this.permutation[j4] + z_wrapped;
                            int l4 = this.permutation[j4 + 1] + z_wrapped;
                            d13 = this.lerp(x_percent, this.grad3(this.permutation[l3], x_position, y_position, z_position), this.grad3(this.permutation[k4], x_position - 1.0D, y_position, z_position));
                            d14 = this.lerp(x_percent, this.grad3(this.permutation[i4], x_position, y_position - 1.0D, z_position), this.grad3(this.permutation[l4], x_position - 1.0D, y_position - 1.0D, z_position));
                            d15 = this.lerp(x_percent, this.grad3(this.permutation[l3 + 1], x_position, y_position, z_position - 1.0D), this.grad3(this.permutation[k4 + 1], x_position - 1.0D, y_position, z_position - 1.0D));
                            d16 = this.lerp(x_percent, this.grad3(this.permutation[i4 + 1], x_position, y_position - 1.0D, z_position - 1.0D), this.grad3(this.permutation[l4 + 1], x_position - 1.0D, y_position - 1.0D, z_position - 1.0D));
                        }
                        double d20 = this.lerp(y_percent, d13, d14);
                        double d21 = this.lerp(y_percent, d15, d16);
                        double d22 = this.lerp(z_percent, d20, d21);
                        // The running index matches the x, z, y layout described above.
                        noise[i++] += d22 * d4;
                    }

                }
            }

        }
    }
}
