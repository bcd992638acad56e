/*
 * Forwards each container slot change to the player controller as a creative-slot update, and
 * ignores inventory, property and cursor events.
 */
package unnamed;

import java.util.List;

public class ContainerUpdateListener implements ContainerListener {
   private final Minecraft2 minecraft;

   public ContainerUpdateListener(Minecraft2 minecraft) {
      this.minecraft = minecraft;
   }

   @Override
   public void updateInventory(Container2 container, List itemsList) {}

   @Override
   public void setSlot(Container2 container, int slotInd, ItemStack stack) {
      // The slot index is passed through unchanged as the controller's slot number.
      this.minecraft.playerController.sendCreativeSlot(stack, slotInd);
   }

   @Override
   public void setProperty(Container2 container, int varToUpdate, int newValue) {}

   @Override
   public void setCursor(Container2 container, ContainerInventory inventory) {}

}
