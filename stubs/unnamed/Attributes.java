// Stand-in for the game's shared mob attributes: their names and default values.
package unnamed;

public class Attributes {
    /**
     * Names only; the game keeps attribute objects.
     */
    public static final String MAX_HEALTH = "generic.maxHealth";
    public static final String FOLLOW_RANGE = "generic.followRange";
    public static final String MOVEMENT_SPEED = "generic.movementSpeed";
    public static final String ATTACK_DAMAGE = "generic.attackDamage";
}
