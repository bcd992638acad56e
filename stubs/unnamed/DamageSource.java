// Stand-in for the game's damage source.
package unnamed;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource causePlayerDamage(EntityPlayer player) {
        return new DamageSource("player");
    }
}
