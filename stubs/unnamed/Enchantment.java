// Stand-in for the game's enchantment type and registry: the enchantments the client's files name, by id (Thorns and Efficiency are the first commit's), each with the game's weight, kind of item, highest level and enchantability range for its name.
package unnamed;

/**
 * The stand-in's enchantments take their ids in the order below; they change no damage and do
 * nothing on a hit. A level's enchantability runs from minBase + minStep * (level - 1) to
 * maxBase + maxStep * (level - 1); an enchantment of the first commit's gets the game's base rule
 * (from 1 + 10 * level to 5 more), which it overrides.
 */
public class Enchantment {
    /**
     * Ids here run 0 to 11, not the game's (there Thorns is 7 and Efficiency 32), and
     * getEnchantmentByID gives null above 11, where the game's table has 256 slots.
     */
    public static final Enchantment[] ALL_ENCHANTMENTS = new Enchantment[12];
    public static final Enchantment PROTECTION = new Enchantment(0, "protection", 10, EnumEnchantmentType.ARMOR, 4, 1, 11, 21, 11);
    public static final Enchantment FIRE_PROTECTION = new Enchantment(1, "fire_protection", 5, EnumEnchantmentType.ARMOR, 4, 10, 8, 22, 8);
    public static final Enchantment THORNS = new ThornsEnchantment(2, new ResourceLocation("thorns"), 1);
    public static final Enchantment SHARPNESS = new Enchantment(3, "sharpness", 10, EnumEnchantmentType.WEAPON, 5, 1, 11, 21, 11);
    public static final Enchantment SMITE = new Enchantment(4, "smite", 5, EnumEnchantmentType.WEAPON, 5, 5, 8, 25, 8);
    public static final Enchantment KNOCKBACK = new Enchantment(5, "knockback", 5, EnumEnchantmentType.WEAPON, 2, 5, 20, 61, 10);
    public static final Enchantment FIRE_ASPECT = new Enchantment(6, "fire_aspect", 2, EnumEnchantmentType.WEAPON, 2, 10, 20, 61, 10);
    public static final Enchantment LOOTING = new Enchantment(7, "looting", 2, EnumEnchantmentType.WEAPON, 3, 15, 9, 61, 10);
    public static final Enchantment EFFICIENCY = new EfficiencyEnchantment(8, new ResourceLocation("efficiency"), 10);
    public static final Enchantment SILK_TOUCH = new Enchantment(9, "silk_touch", 1, EnumEnchantmentType.DIGGER, 1, 15, 0, 61, 0);
    public static final Enchantment UNBREAKING = new Enchantment(10, "unbreaking", 5, EnumEnchantmentType.BREAKABLE, 3, 5, 8, 61, 10);
    public static final Enchantment FORTUNE = new Enchantment(11, "fortune", 2, EnumEnchantmentType.DIGGER, 3, 15, 9, 61, 10);

    public final int effectId;
    public final EnumEnchantmentType type;
    private String name;
    private final int weight;
    private final int maxLevel;
    private final int minBase, minStep, maxBase, maxStep;

    private Enchantment(int effectId, String name, int weight, EnumEnchantmentType type, int maxLevel, int minBase, int minStep, int maxBase, int maxStep) {
        this.effectId = effectId;
        this.name = name;
        this.weight = weight;
        this.type = type;
        this.maxLevel = maxLevel;
        this.minBase = minBase;
        this.minStep = minStep;
        this.maxBase = maxBase;
        this.maxStep = maxStep;
        ALL_ENCHANTMENTS[effectId] = this;
    }

    /**
     * An enchantment of the first commit's (Thorns, Efficiency): its id, weight and the kind of
     * item it goes on; it sets its name and its levels.
     */
    protected Enchantment(int effectId, ResourceLocation location, int weight, EnumEnchantmentType type) {
        // The location is not kept and the name stays null until setName; the game registers the
        // enchantment under its location.
        this(effectId, null, weight, type, 1, 11, 10, 16, 10);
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
        return this.weight;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public int getMinEnchantability(int level) {
        return this.minBase + this.minStep * (level - 1);
    }

    public int getMaxEnchantability(int level) {
        return this.maxBase + this.maxStep * (level - 1);
    }

    /**
     * Only the same enchantment is refused here; the game also refuses pairs such as two kinds of
     * protection, Sharpness with Smite, or Silk Touch with Fortune.
     */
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

    /**
     * The level is written as a number; the game looks up a translated name per level (I, II,
     * III).
     */
    public String getTranslatedName(int level) {
        return Translations.translate("enchantment." + this.name) + " " + level;
    }

    public static final Enchantment[] BOOK_ENCHANTMENTS = {PROTECTION, FIRE_PROTECTION, THORNS, SHARPNESS, SMITE, KNOCKBACK, FIRE_ASPECT, LOOTING, EFFICIENCY, SILK_TOUCH, UNBREAKING, FORTUNE};
}
