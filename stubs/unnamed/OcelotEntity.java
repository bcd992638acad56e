// Stand-in for the game's ocelot: a type that spawn lists name.
package unnamed;

public class OcelotEntity extends AnimalEntity {
    public OcelotEntity(World world) {
        super(world);
    }
}
