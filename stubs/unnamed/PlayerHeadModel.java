// Stand-in for the game's ender chest block entity.
package unnamed;

public class PlayerHeadModel extends TileEntity {
}
