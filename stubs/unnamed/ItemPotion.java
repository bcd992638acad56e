// Stand-in for the game's potion item: the effects a potion stack carries (none here).
package unnamed;

import java.util.List;

public class ItemPotion extends Item {
    public List<PotionEffect> getEffects(ItemStack stack) {
        return null;
    }
}
