// Stand-in for the game's sign block entity.
package unnamed;

public class SignTileEntity extends TileEntity {
}
