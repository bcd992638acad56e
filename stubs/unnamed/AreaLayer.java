// Stand-in for the game's biome layer base: the parent layer, the seeds mixed from the layer's and the world's seed and from a cell's position, and the random picks the layers make.
package unnamed;

public abstract class AreaLayer {
    protected AreaLayer parent;
    private final long baseSeed;
    private long worldSeed;
    private long chunkSeed;

    public AreaLayer(long seed) {
        // The game's layer mixes the seed three rounds here and in initWorldGenSeed; this stub
        // mixes two.
        this.baseSeed = mix(mix(seed, seed), seed);
    }

    private static long mix(long value, long add) {
        return value * (value * 6364136223846793005L + 1442695040888963407L) + add;
    }

    public void initWorldGenSeed(long seed) {
        if (this.parent != null) {
            this.parent.initWorldGenSeed(seed);
        }
        this.worldSeed = mix(mix(seed, this.baseSeed), this.baseSeed);
    }

    public void initChunkSeed(long x, long z) {
        this.chunkSeed = mix(mix(this.worldSeed, x), z);
        this.chunkSeed = mix(mix(this.chunkSeed, x), z);
    }

    protected int nextInt(int bound) {
        int value = (int) ((this.chunkSeed >> 24) % bound);
        if (value < 0) {
            value += bound;
        }
        this.chunkSeed = mix(this.chunkSeed, this.worldSeed);
        return value;
    }

    public abstract int[] getInts(int x, int z, int width, int height);

    protected int selectRandom(int... values) {
        return values[this.nextInt(values.length)];
    }

    /**
     * The value three or more of the four share, or else one of them at random.
     */
    protected int select(int a, int b, int c, int d) {
        if (b == c && c == d || a == b && (a == c || a == d)) {
            return b == c && c == d ? b : a;
        }
        if (a == c && a == d) {
            return a;
        }
        // The game's layer returns the value two of the four share when the other two differ; this
        // stub picks at random then.
        return this.selectRandom(a, b, c, d);
    }

    protected boolean sameBiome(int first, int second) {
        return first == second;
    }
}
