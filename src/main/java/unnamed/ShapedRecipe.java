/*
 * A shaped crafting recipe: a width by height ingredient grid, stored row by row, matched at every
 * offset inside a 3x3 crafting grid, both as given and mirrored left to right. getItemForState
 * returns a copy of the output, optionally carrying an ingredient's tag; getDrops lists the
 * container items left behind.
 */
package unnamed;

public class ShapedRecipe implements BlockDropProvider {
    private final int width;
    private final int height;
    private final ItemStack[] ingredients;
    private final ItemStack output;
    private boolean copyIngredientTags;

    public ShapedRecipe(int width, int height, ItemStack[] ingredients, ItemStack output) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    @Override
    public ItemStack getDefaultStack() {
        return this.output;
    }

    @Override
    public ItemStack[] getDrops(CraftingInventory container) {
        // One entry per container slot, null where nothing remains.
        ItemStack[] remaining = new ItemStack[container.getSize()];

        for(int i = 0; i < remaining.length; ++i) {
            ItemStack stack = container.getStack(i);
            if(stack != null && stack.getItem().hasContainerItem()) {
                remaining[i] = new ItemStack(stack.getItem().getContainerItem());
            }
        }

        return remaining;
    }

    @Override
    public boolean canHarvest(CraftingInventory container, World worldIn) {
        // A width of 2 tries offsets 0 and 1; a dimension above 3 tries none and never matches.
        for(int offsetX = 0; offsetX <= 3 - this.width; ++offsetX) {
            for(int offsetY = 0; offsetY <= 3 - this.height; ++offsetY) {
                if(this.checkMatch(container, offsetX, offsetY, true)) {
                    return true;
                }

                if(this.checkMatch(container, offsetX, offsetY, false)) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean checkMatch(CraftingInventory container, int offsetX, int offsetY, boolean flipped) {
        for(int column = 0; column < 3; ++column) {
            for(int row = 0; row < 3; ++row) {
                int localX = column - offsetX;
                int localY = row - offsetY;
                ItemStack expected = null;
                if(localX >= 0 && localY >= 0 && localX < this.width && localY < this.height) {
                    if(flipped) {
                        // Mirrored lookup: with width 3, localX 0 reads the last entry of its row.
                        expected = this.ingredients[this.width - localX - 1 + localY * this.width];
                    } else {
                        expected = this.ingredients[localX + localY * this.width];
                    }
                }

                ItemStack actual = container.getStackInRowAndColumn(column, row);
                // 32767 acts as a wildcard for the metadata
                if((actual != null || expected != null) && (actual == null && expected != null || actual != null && expected == null || expected.getItem() != actual.getItem() || expected.getMetadata() != 32767 && expected.getMetadata() != actual.getMetadata())) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public ItemStack getItemForState(CraftingInventory container) {
        ItemStack result = this.getDefaultStack().copy();
        if(this.copyIngredientTags) {
            for(int i = 0; i < container.getSize(); ++i) {
                ItemStack stack = container.getStack(i);
                // Each tagged ingredient overwrites the last, so the highest slot with a tag wins.
                if(stack != null && stack.hasTagCompound()) {
                    result.setTagCompound((NBTTagCompound)stack.getTagCompound().copy());
                }
            }
        }

        return result;
    }

    @Override
    public int getHarvestLevel() {
        // The number of grid cells, e.g. 6 for a 2x3 recipe.
        return this.width * this.height;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ShapedRecipe setCopyIngredientTags() {
        this.copyIngredientTags = true;
        return this;
    }
}
