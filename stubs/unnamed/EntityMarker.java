// Stand-in for the game's crystal on an End spike: an entity placed where the spike's top is.
package unnamed;

public class EntityMarker extends Entity {
    public EntityMarker(World world) {
        super(world);
    }
}
