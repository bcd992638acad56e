// Stand-in for the game's player statistics.
package unnamed;

public class StatFileWriter {
}
