// Stand-in for the game's daylight sensor block: a block type that Blocks names.
package unnamed;

public class DaylightDetector extends Block {
}
