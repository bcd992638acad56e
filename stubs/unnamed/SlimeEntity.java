// Stand-in for the game's slime: a small one.
package unnamed;

public class SlimeEntity extends CreatureEntity {
    public SlimeEntity(World world) {
        super(world);
        this.width = 0.51F;
        this.height = 0.51F;
    }

    public int getSlimeSize() {
        // The size is always 1 here, where the game's slimes come in several sizes.
        return 1;
    }
}
