// Stand-in for the game's chicken: an animal that spawn lists name, whose child is a chicken.
package unnamed;

public class ChickenEntity extends AnimalEntity {
    public ChickenEntity(World world) {
        super(world);
    }

    @Override
    public AgeableEntity createChild(AgeableEntity partner) {
        return new ChickenEntity(this.world);
    }
}
