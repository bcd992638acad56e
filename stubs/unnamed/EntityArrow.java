// Stand-in for the game's arrow: who shot it.
package unnamed;

public class EntityArrow extends Entity {
    public Entity shootingEntity;

    public EntityArrow(World world) {
        super(world);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }
}
