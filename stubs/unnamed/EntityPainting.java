// Stand-in for the game's painting (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityPainting extends Entity {
    public EntityPainting(World world) {
        super(world);
    }
}
