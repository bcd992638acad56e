// Stand-in for the game's armour stand (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityArmorStand extends Entity {
    public EntityArmorStand(World world) {
        super(world);
    }
}
