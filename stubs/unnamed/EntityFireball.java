// Stand-in for the game's fireball: its shooter and acceleration.
package unnamed;

public class EntityFireball extends Entity {
    public EntityLivingBase shootingEntity;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    /**
     * The acceleration is never applied here, so the fireball does not move.
     */
    public EntityFireball(World world) {
        super(world);
    }
}
