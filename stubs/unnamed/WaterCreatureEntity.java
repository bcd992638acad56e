// Stand-in for the game's entity class of a water creature: a type that spawn lists name.
package unnamed;

public class WaterCreatureEntity extends EntityLivingBase {
    public WaterCreatureEntity(World world) {
        super(world);
    }
}
