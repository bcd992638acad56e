// Stand-in for the game's protection enchantment: blast protection on the armour shortens an explosion's push (the stand-in's mobs wear none).
package unnamed;

public class EnchantmentProtection {
    /**
     * Unchanged here; the game takes off 15% per level of blast protection worn.
     */
    public static double getBlastKnockback(Entity entity, double impact) {
        return impact;
    }
}
