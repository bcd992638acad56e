// Stand-in for the game's minecart entity.
package unnamed;

public class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
    }
}
