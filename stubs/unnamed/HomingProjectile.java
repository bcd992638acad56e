// Stand-in for the game's homing projectile (EntityTrackerEntry tells it apart).
package unnamed;

public class HomingProjectile extends Entity {
    public HomingProjectile(World world) {
        super(world);
    }
}
