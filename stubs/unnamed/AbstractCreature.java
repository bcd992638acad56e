// Stand-in for the game's entity class of an ambient creature: a type that spawn lists name.
package unnamed;

public class AbstractCreature extends EntityLivingBase {
    public AbstractCreature(World world) {
        super(world);
    }
}
