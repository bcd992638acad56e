// Stand-in for the game's grass block: a block type that Blocks names.
package unnamed;

public class TallGrassPlantBlock extends Block {
}
