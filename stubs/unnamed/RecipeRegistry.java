// Stand-in for the game's recipe list: the crafting recipes the stand-in world knows (planks to a crafting table, cobblestone to a furnace); the first that matches the grid makes the result.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecipeRegistry {
    private static final RecipeRegistry INSTANCE = new RecipeRegistry();
    private final List<BlockDropProvider> recipes = new ArrayList<BlockDropProvider>();

    private RecipeRegistry() {
        ItemStack planks = new ItemStack(Items.PLANKS);
        this.recipes.add(new ShapedRecipe(2, 2, new ItemStack[] {planks, planks, planks, planks}, new ItemStack(Items.CRAFTING_TABLE)));
        ItemStack stone = new ItemStack(Items.COBBLESTONE);
        this.recipes.add(new ShapedRecipe(3, 3, new ItemStack[] {stone, stone, stone, stone, null, stone, stone, stone, stone}, new ItemStack(Items.FURNACE)));
    }

    public static RecipeRegistry getInstance() {
        return INSTANCE;
    }

    public ItemStack findMatchingRecipe(CraftingInventory grid, World world) {
        for (BlockDropProvider recipe : this.recipes) {
            if (recipe.canHarvest(grid, world)) {
                return recipe.getItemForState(grid);
            }
        }
        return null;
    }

    /**
     * What stays in each grid slot once the result is taken: the matching recipe's leftovers, or
     * nothing.
     */
    public ItemStack[] getRemainingItems(CraftingInventory grid, World world) {
        for (BlockDropProvider recipe : this.recipes) {
            if (recipe.canHarvest(grid, world)) {
                return recipe.getDrops(grid);
            }
        }
        // Where no recipe matches, the game's list holds each slot's current stack, not empty
        // slots.
        return new ItemStack[grid.getSize()];
    }
}
