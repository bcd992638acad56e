// Stand-in for the game's bat: a small flying mob, hanging or not.
package unnamed;

public class EntityBat extends CreatureEntity {
    private boolean hanging;

    public EntityBat(World world) {
        super(world);
        this.width = 0.5F;
        this.height = 0.9F;
    }

    /**
     * Nothing here sets it, so this is always false.
     */
    public boolean getIsBatHanging() {
        return this.hanging;
    }
}
