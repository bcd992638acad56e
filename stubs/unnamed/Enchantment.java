// Stand-in for the game's enchantment type and registry: the enchantments the client's files name, by id (Thorns and Efficiency are the first commit's).
package unnamed;

/**
 * The stand-in's enchantments take their ids in the order below and share one plain level range,
 * enchantability range and weight; they change no damage and do nothing on a hit.
 */
public class Enchantment {
    public static final Enchantment[] ALL_ENCHANTMENTS = new Enchantment[12];
    public static final Enchantment PROTECTION = new Enchantment(0, "protection");
    public static final Enchantment FIRE_PROTECTION = new Enchantment(1, "fire_protection");
    public static final Enchantment THORNS = new ThornsEnchantment(2, new ResourceLocation("thorns"), 1);
    public static final Enchantment SHARPNESS = new Enchantment(3, "sharpness");
    public static final Enchantment SMITE = new Enchantment(4, "smite");
    public static final Enchantment KNOCKBACK = new Enchantment(5, "knockback");
    public static final Enchantment FIRE_ASPECT = new Enchantment(6, "fire_aspect");
    public static final Enchantment LOOTING = new Enchantment(7, "looting");
    public static final Enchantment EFFICIENCY = new EfficiencyEnchantment(8, new ResourceLocation("efficiency"), 10);
    public static final Enchantment SILK_TOUCH = new Enchantment(9, "silk_touch");
    public static final Enchantment UNBREAKING = new Enchantment(10, "unbreaking");
    public static final Enchantment FORTUNE = new Enchantment(11, "fortune");

    public final int effectId;
    public final EnumEnchantmentType type;
    private String name;

    public Enchantment(int effectId, String name) {
        this.effectId = effectId;
        this.name = name;
        this.type = EnumEnchantmentType.ALL;
        ALL_ENCHANTMENTS[effectId] = this;
    }

    /**
     * An enchantment of the first commit's (Thorns, Efficiency): its id, weight and the kind of
     * item it goes on; it sets its name.
     */
    protected Enchantment(int effectId, ResourceLocation location, int weight, EnumEnchantmentType type) {
        this.effectId = effectId;
        this.type = type;
        ALL_ENCHANTMENTS[effectId] = this;
    }

    public Enchantment setName(String name) {
        this.name = name;
        return this;
    }

    public boolean canApply(ItemStack stack) {
        return this.type.canApply(stack.getItem());
    }

    public static Enchantment getEnchantmentByID(int id) {
        return id >= 0 && id < ALL_ENCHANTMENTS.length ? ALL_ENCHANTMENTS[id] : null;
    }

    public int getWeight() {
        return 1;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return 5;
    }

    public int getMinEnchantability(int level) {
        return 1;
    }

    public int getMaxEnchantability(int level) {
        return 50;
    }

    public boolean canApplyTogether(Enchantment other) {
        return this != other;
    }

    public int calcModifierDamage(int level, DamageSource source) {
        return 0;
    }

    public float calcModifierCreature(int level, EnumCreatureAttribute type) {
        return 0.0F;
    }

    public void onPostAttack(EntityLivingBase user, Entity target, int level) {
    }

    public void onPostHurt(EntityLivingBase user, Entity attacker, int level) {
    }

    public String getTranslatedName(int level) {
        return Translations.translate("enchantment." + this.name) + " " + level;
    }

    public static final Enchantment[] BOOK_ENCHANTMENTS = {PROTECTION, FIRE_PROTECTION, THORNS, SHARPNESS, SMITE, KNOCKBACK, FIRE_ASPECT, LOOTING, EFFICIENCY, SILK_TOUCH, UNBREAKING, FORTUNE};
}
