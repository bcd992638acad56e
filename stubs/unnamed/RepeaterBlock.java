// Stand-in for the game's redstone repeater block: a block type that Blocks names.
package unnamed;

/**
 * No body, whereas the game's repeater keeps a delay and passes a redstone signal on.
 */
public class RepeaterBlock extends Block {
}
