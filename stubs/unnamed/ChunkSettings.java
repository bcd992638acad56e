// Stand-in for the game's customised world settings: the default world's values (no options are read from the string).
package unnamed;

public class ChunkSettings {
    public float coordinateScale = 684.412F;
    public float heightScale = 684.412F;
    public float upperLimitScale = 512.0F;
    public float lowerLimitScale = 512.0F;
    public float heightNoiseScaleX = 200.0F;
    public float heightNoiseScaleZ = 200.0F;
    public float heightNoiseScaleExponent = 0.5F;
    public float mainNoiseScaleX = 80.0F;
    public float mainNoiseScaleY = 160.0F;
    public float mainNoiseScaleZ = 80.0F;
    public float baseSize = 8.5F;
    public float stretchY = 12.0F;
    public float biomeDepthWeight = 1.0F;
    public float biomeDepthOffset = 0.0F;
    public float biomeScaleWeight = 1.0F;
    public float biomeScaleOffset = 0.0F;
    public int seaLevel = 63;
    public boolean useCaves = true;
    public boolean useDungeons = true;
    public int dungeonChance = 8;
    public boolean useStrongholds = true;
    public boolean useVillages = true;
    public boolean useMineshafts = true;
    public boolean useTemples = true;
    public boolean useMonuments = true;
    public boolean useCanyons = true;
    public boolean useWaterLakes = true;
    public int waterLakeChance = 4;
    public boolean useLavaLakes = true;
    public int lavaLakeChance = 80;
    public boolean useLavaOceans = false;
    public int dirtSize = 33, dirtCount = 10, dirtMinHeight = 0, dirtMaxHeight = 256;
    public int gravelSize = 33, gravelCount = 8, gravelMinHeight = 0, gravelMaxHeight = 256;
    public int graniteSize = 33, graniteCount = 10, graniteMinHeight = 0, graniteMaxHeight = 80;
    public int dioriteSize = 33, dioriteCount = 10, dioriteMinHeight = 0, dioriteMaxHeight = 80;
    public int andesiteSize = 33, andesiteCount = 10, andesiteMinHeight = 0, andesiteMaxHeight = 80;
    public int coalSize = 17, coalCount = 20, coalMinHeight = 0, coalMaxHeight = 128;
    public int ironSize = 9, ironCount = 20, ironMinHeight = 0, ironMaxHeight = 64;
    public int goldSize = 9, goldCount = 2, goldMinHeight = 0, goldMaxHeight = 32;
    public int redstoneSize = 8, redstoneCount = 8, redstoneMinHeight = 0, redstoneMaxHeight = 16;
    public int diamondSize = 8, diamondCount = 1, diamondMinHeight = 0, diamondMaxHeight = 16;
    public int lapisSize = 7, lapisCount = 1, lapisCenterHeight = 16, lapisSpread = 16;

    public static class Factory {
        /**
         * Any options string is ignored and an empty factory comes back; the game parses the
         * string as JSON into the factory's fields.
         */
        public static Factory parse(String options) {
            return new Factory();
        }

        /**
         * Always the default values: this factory holds no fields, while the game's factory copies
         * its own option fields into the settings it builds.
         */
        public ChunkSettings build() {
            return new ChunkSettings();
        }
    }
}
