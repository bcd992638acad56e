// Stand-in for the game's silverfish: a small mob.
package unnamed;

public class EntitySilverfish extends CreatureEntity {
    public EntitySilverfish(World world) {
        super(world);
        this.width = 0.4F;
        this.height = 0.3F;
    }
}
