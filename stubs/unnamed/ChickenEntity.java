// Stand-in for the game's chicken: a type that spawn lists name.
package unnamed;

public class ChickenEntity extends AnimalEntity {
    public ChickenEntity(World world) {
        super(world);
    }
}
