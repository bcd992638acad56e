// Stand-in for the game's ravine carver: it carves nothing here.
package unnamed;

public class RavineCarver extends MapGenerator {
}
