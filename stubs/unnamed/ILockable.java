// Stand-in for the game's interface of block entities that open a container window.
package unnamed;

public interface ILockable {
    String getGuiID();

    Container2 createContainer(InventoryPlayer playerInventory, EntityPlayer player);
}
