// Stand-in for the game's damage source: its type and the entity that did it.
package unnamed;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource causePlayerDamage(EntityPlayer player) {
        return new DamageSource("player").setEntity(player);
    }

    private Entity entity;

    private DamageSource setEntity(Entity entity) {
        this.entity = entity;
        return this;
    }

    /**
     * The entity that did the damage, or null.
     */
    public Entity getEntity() {
        return this.entity;
    }

    public static DamageSource causeThornsDamage(Entity wearer) {
        return new DamageSource("thorns").setEntity(wearer);
    }
}
