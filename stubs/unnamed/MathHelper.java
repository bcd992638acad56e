// Stand-in for the game's math helpers (floors, ceilings, roots, sines, clamps).
package unnamed;

public class MathHelper {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sin(float value) {
        // Computed exactly here, while the game reads sines from a precomputed table, so results
        // differ slightly from the game's.
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        // Exact here too, unlike the game's table lookup.
        return (float) Math.cos(value);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * The angle brought into -180 (exclusive) to 180 (inclusive) degrees.
     */
    public static float wrapDegrees(float value) {
        value = value % 360.0F;
        if (value >= 180.0F) {
            value -= 360.0F;
        }
        if (value < -180.0F) {
            value += 360.0F;
        }
        return value;
    }

    public static int getRandomIntegerInRange(java.util.Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float abs(float value) {
        return value >= 0.0F ? value : -value;
    }

    /**
     * Multiplies two 0xRRGGBB colours channel by channel, each channel read as a fraction of 255.
     */
    public static int multiplyColor(int a, int b) {
        int red = (a >> 16 & 255) * (b >> 16 & 255) / 255;
        int green = (a >> 8 & 255) * (b >> 8 & 255) / 255;
        int blue = (a & 255) * (b & 255) / 255;
        return (a & 0xFF000000) | red << 16 | green << 8 | blue;
    }

    /**
     * The angle in degrees brought into -180 to 180.
     */
    public static int wrapDegrees(int angle) {
        angle %= 360;
        return angle >= 180 ? angle - 360 : angle < -180 ? angle + 360 : angle;
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    public static long floorLong(double value) {
        long floor = (long) value;
        return value < floor ? floor - 1L : floor;
    }

    /**
     * The value between the two at the fraction, the first below 0 and the second above 1.
     */
    public static double clampedLerp(double lower, double upper, double fraction) {
        return fraction < 0.0D ? lower : fraction > 1.0D ? upper : lower + (upper - lower) * fraction;
    }

    /**
     * The number in the text, at least the minimum; the default when the text is no number.
     */
    public static int parseIntWithDefault(String text, int defaultValue, int min) {
        try {
            return Math.max(min, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntBounded(String text, int defaultValue, int min) {
        return parseIntWithDefault(text, defaultValue, min);
    }

    public static int parseIntWithDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int floorDouble(double value) {
        return floor(value);
    }

    public static int floorFloat(float value) {
        return floor(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static double wrapDegreesDouble(double value) {
        value = value % 360.0D;
        if (value >= 180.0D) {
            value -= 360.0D;
        }
        if (value < -180.0D) {
            value += 360.0D;
        }
        return value;
    }

    public static int packRGB(float red, float green, float blue) {
        return (int) (red * 255.0F) << 16 | (int) (green * 255.0F) << 8 | (int) (blue * 255.0F);
    }
}
