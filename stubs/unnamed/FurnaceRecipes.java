// Stand-in for the game's smelting table: what an item smelts into (iron ore to an iron ingot, raw fish to cooked fish, cobblestone to stone) and the experience each result gives.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<Item, ItemStack> results = new HashMap<Item, ItemStack>();
    private final Map<Item, Float> experience = new HashMap<Item, Float>();

    private FurnaceRecipes() {
        this.add(Items.IRON_ORE, Items.ironIngot, 0.7F);
        this.add(Items.FISH, Items.cookedFish, 0.35F);
        this.add(Items.COBBLESTONE, Items.STONE, 0.1F);
    }

    private void add(Item input, Item output, float xp) {
        this.results.put(input, new ItemStack(output));
        this.experience.put(output, xp);
    }

    public static FurnaceRecipes getInstance() {
        return INSTANCE;
    }

    public ItemStack getSmeltingResult(ItemStack stack) {
        return stack == null ? null : this.results.get(stack.getItem());
    }

    public float getExperience(ItemStack stack) {
        Float xp = this.experience.get(stack.getItem());
        return xp == null ? 0.0F : xp;
    }
}
