/*
 * Interface for a Configurable that creates a Container2 for a player's inventory and provides
 * getName2.
 */
package unnamed;

public interface TileEntityProvider extends Configurable
{
    Container2 createTileEntity(InventoryPlayer inv, EntityPlayer player);

    String getName2();
}
