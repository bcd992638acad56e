// Stand-in for the game's stained glass pane block: a block type that Blocks names.
package unnamed;

public class ColoredBlock3 extends Block {
}
