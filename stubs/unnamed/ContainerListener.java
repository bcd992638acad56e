// Stand-in for the game's container listener: told about slot, property and cursor changes.
package unnamed;

import java.util.List;

public interface ContainerListener {
    void updateInventory(Container2 container, List itemsList);

    void setSlot(Container2 container, int slotIndex, ItemStack stack);

    void setProperty(Container2 container, int id, int value);

    void setCursor(Container2 container, ContainerInventory inventory);
}
