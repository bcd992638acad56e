// Stand-in for the game's cobblestone wall block: a block type the path finder tests for.
package unnamed;

public class BlockWall extends Block {
}
