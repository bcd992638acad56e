// Stand-in for the game's item frame: the block it hangs on, the way it faces, the item in it and how far that is turned.
package unnamed;

public class EntityItemFrame extends Entity {
    public EnumFacing facingDirection = EnumFacing.SOUTH;
    private ItemStack displayedItem;
    /**
     * Nothing here turns it, so this is always 0.
     */
    private int rotation;

    public EntityItemFrame(World world) {
        super(world);
        this.width = 0.75F;
        this.height = 0.75F;
    }

    public BlockPos getHangingPosition() {
        return new BlockPos(this.posX, this.posY, this.posZ);
    }

    public ItemStack getDisplayedItem() {
        return this.displayedItem;
    }

    public void setDisplayedItem(ItemStack stack) {
        this.displayedItem = stack;
    }

    public int getRotation() {
        return this.rotation;
    }
}
