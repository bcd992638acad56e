// Stand-in for the game's dropped item entity: where it lies, its stack, and where its bobbing starts; it flies under gravity until it rests.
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

    /**
     * Flies with its motion under gravity until it rests on a solid block.
     */
    @Override
    public void onUpdate() {
        if (this.world.getBlockState(new BlockPos(this.posX, this.posY + this.motionY, this.posZ)).getBlock().getMaterial().blocksMovement()) {
            this.motionX = this.motionY = this.motionZ = 0.0D;
            return;
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.motionY -= 0.04D;
        this.motionX *= 0.98D;
        this.motionZ *= 0.98D;
    }
}
