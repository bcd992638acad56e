// Stand-in for the game's damage source: its type, the entity that did it, and whether it grows with the difficulty (an explosion's).
package unnamed;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");
    public static final DamageSource fall = new DamageSource("fall");
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource causePlayerDamage(EntityPlayer player) {
        return new EntityDamageSource("player", player);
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
        return this.getSourceOfDamage();
    }

    public static DamageSource causeThornsDamage(Entity wearer) {
        return new DamageSource("thorns").setEntity(wearer);
    }

    public static DamageSource causeMobDamage(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public Entity getSourceOfDamage() {
        return this.entity;
    }

    public boolean isExplosion() {
        // Always false here, even for an explosion's source; the game's marks those as explosions.
        return false;
    }

    /**
     * The chat line telling of the victim's death by this source.
     */
    public ITextComponent getDeathMessage(EntityLivingBase victim) {
        // No .player variant naming the victim's last attacker, which the game's message adds.
        return new TextComponentTranslation("death.attack." + this.damageType, victim.getDisplayName());
    }

    public static DamageSource causeExplosionDamage(Explosion explosion) {
        EntityLivingBase placer = explosion == null ? null : explosion.getExplosivePlacedBy();
        DamageSource source = placer != null ? new EntityDamageSource("explosion.player", placer) : new DamageSource("explosion");
        source.difficultyScaled = true;
        return source;
    }

    public static final DamageSource magic = new DamageSource("magic");

    private boolean difficultyScaled;

    /**
     * Whether the harm grows with the difficulty: an explosion's does.
     */
    public boolean isDifficultyScaled() {
        return this.difficultyScaled;
    }
}
