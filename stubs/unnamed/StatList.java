// Stand-in for the game's statistics: the mined-block statistic of each block id, the use statistic of each item id and the general ones.
package unnamed;

public class StatList {
    /**
     * Every entry stays null here, where the game fills one for each block it counts.
     */
    public static final TextComponentEntry[] mineBlockStatArray = new TextComponentEntry[4096];
    public static final TextComponentEntry animalsBred = new TextComponentEntry();
    public static final TextComponentEntry TIMES_TALKED_TO_VILLAGER = new TextComponentEntry();
    public static final TextComponentEntry[] objectUseStats = new TextComponentEntry[32000];
    public static final java.util.List<TextComponentEntry> generalStats = new java.util.ArrayList<>();
}
