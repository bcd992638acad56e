/*
 * Describes a source of block drops: harvest checks, a harvest level and the stacks it yields.
 */
package unnamed;

public interface BlockDropProvider {

    boolean canHarvest(CraftingInventory source, World world2);

    ItemStack getItemForState(CraftingInventory source);

    int getHarvestLevel();

    ItemStack getDefaultStack();

    ItemStack[] getDrops(CraftingInventory source);

}
