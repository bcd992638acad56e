// Stand-in for the game's entity class of an animal: a type that spawn lists name.
package unnamed;

public class AnimalEntity extends EntityLivingBase {
    public AnimalEntity(World world) {
        super(world);
    }
}
