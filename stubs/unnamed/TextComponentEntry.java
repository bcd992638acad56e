// Stand-in for the game's statistic entry.
package unnamed;

public class TextComponentEntry {
    public boolean independent;
}
