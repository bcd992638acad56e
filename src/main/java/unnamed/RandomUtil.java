package unnamed;

import java.util.Random;

/**
 * The client's shared random source.
 */
public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static Random getRandom() {
        return RANDOM;
    }
}
