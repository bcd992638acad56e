/*
 * Builds RepairInventory entries either from a string name, passing false, or from a text
 * component, each with an int value.
 */
package unnamed;

public class LabelEntry extends RepairInventory {

   public LabelEntry(String name, int value) {
      super(name, false, value);
   }

   public LabelEntry(ITextComponent component, int value) {
      super(component, value);
   }
}
