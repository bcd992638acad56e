// Stand-in for the game's fuel table: how many ticks an item burns in a furnace (coal 1600, planks 300).
package unnamed;

public class FuelUtil {
    public static int getItemBurnTime(ItemStack stack) {
        if (stack == null) {
            return 0;
        }
        if (stack.getItem() == Items.COAL) {
            return 1600;
        }
        // Other items never burn here; the game has many more fuels.
        return stack.getItem() == Items.PLANKS ? 300 : 0;
    }

    public static boolean isFuel(ItemStack stack) {
        return getItemBurnTime(stack) > 0;
    }
}
