// Stand-in for the game's arrow: who shot it.
package unnamed;

public class EntityArrow extends Entity {
    public Entity shootingEntity;

    public EntityArrow(World world) {
        super(world);
    }
}
