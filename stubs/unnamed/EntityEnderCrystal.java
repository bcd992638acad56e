// Stand-in for the game's ender crystal (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityEnderCrystal extends Entity {
    public EntityEnderCrystal(World world) {
        super(world);
    }
}
