// Stand-in for the game's entity class of the witch: a type that spawn lists name, and what a villager struck by lightning becomes.
package unnamed;

public class EntityWitch extends MonsterEntity {
    public EntityWitch(World world) {
        super(world);
        this.setSize(0.6F, 1.95F);
    }
}
