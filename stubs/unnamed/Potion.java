// Stand-in for the game's potion types: id, name and colour; healing and harming are instant and heal or hurt at once.
package unnamed;

public class Potion {
    public static final Potion[] potionTypes = new Potion[32];
    public static final Potion moveSpeed = new Potion(1, "potion.moveSpeed", 8171462);
    public static final Potion blindness = new Potion(15, "potion.blindness", 2039587);
    public static final Potion nausea = new Potion(9, "potion.confusion", 5578058);
    public static final Potion regeneration = new Potion(10, "potion.regeneration", 13458603);
    public static final Potion resistance = new Potion(11, "potion.resistance", 10044730);
    public static final Potion fireResistance = new Potion(12, "potion.fireResistance", 14981690);
    public static final Potion absorption = new Potion(22, "potion.absorption", 2445989);
    public final int id;
    private final String name;
    private final int liquidColor;

    public Potion(int id, String name, int liquidColor) {
        this.id = id;
        this.name = name;
        this.liquidColor = liquidColor;
        potionTypes[id] = this;
    }

    public String getName() {
        return this.name;
    }

    public int getLiquidColor() {
        return this.liquidColor;
    }

    /**
     * Duration in minutes and seconds, from ticks.
     */
    public static String getDurationString(PotionEffect effect) {
        int seconds = effect.getDuration() / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    public static final Potion REGENERATION = new Potion(10, "potion.regeneration", 13458603);
    public boolean isInstant() {
        return false;
    }

    public void affectEntity(Entity source, Entity thrower, EntityLivingBase target, int amplifier, double health) {
    }

    public static final Potion HEAL = new Potion(6, "potion.heal", 16262179) {
        @Override
        public boolean isInstant() {
            return true;
        }

        @Override
        public void affectEntity(Entity source, Entity thrower, EntityLivingBase target, int amplifier, double health) {
            // Undead are healed too; in the game healing hurts undead, and harming heals them.
            target.heal((float) ((int) (health * (double) (4 << amplifier) + 0.5D)));
        }
    };
    public static final Potion HARM = new Potion(7, "potion.harm", 4393481) {
        @Override
        public boolean isInstant() {
            return true;
        }

        @Override
        public void affectEntity(Entity source, Entity thrower, EntityLivingBase target, int amplifier, double health) {
            int damage = (int) (health * (double) (6 << amplifier) + 0.5D);
            // The damage here comes straight from the thrower; the game uses an indirect source
            // naming both the potion and its thrower.
            target.attackEntityFrom(source == null ? DamageSource.magic : new EntityDamageSource("indirectMagic", thrower == null ? source : thrower), (float) damage);
        }
    };
}
