// Stand-in for the game's lightning bolt entity.
package unnamed;

public class LightningBolt extends Entity {
    public LightningBolt(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }
}
