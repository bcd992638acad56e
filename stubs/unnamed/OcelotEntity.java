// Stand-in for the game's ocelot: an animal that spawn lists name, whose child is an ocelot.
package unnamed;

public class OcelotEntity extends AnimalEntity {
    public OcelotEntity(World world) {
        super(world);
    }

    @Override
    public AgeableEntity createChild(AgeableEntity partner) {
        // The child is never tamed here, whereas in the game the child of a tamed ocelot takes its
        // owner.
        return new OcelotEntity(this.world);
    }
}
