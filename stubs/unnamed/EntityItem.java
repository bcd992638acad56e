// Stand-in for the game's dropped item entity: where it lies, its stack, and where its bobbing starts.
package unnamed;

public class EntityItem extends Entity {
    public EntityItem(World world) {
        super(world);
    }

    private ItemStack stack;
    public float hoverStart;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        this.setPosition(x, y, z);
        this.stack = stack;
    }

    public ItemStack getEntityItem() {
        return this.stack;
    }
}
