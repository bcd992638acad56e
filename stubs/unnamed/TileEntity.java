// Stand-in for the game's block entity base.
package unnamed;

public class TileEntity {
}
