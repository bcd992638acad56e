// Stand-in for the game's horse entity: whether it wears a saddle.
package unnamed;

public class Horse extends EntityLivingBase {
    private boolean saddled;

    public Horse(World world) {
        super(world);
    }

    public boolean isHorseSaddled() {
        return this.saddled;
    }
}
