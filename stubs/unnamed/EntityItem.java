// Stand-in for the game's dropped item entity (a quarter block in size): where it lies, its stack, and where its bobbing starts; it flies under gravity until it rests on the ground, and a player on the server that touches it once its pickup delay is over picks it up.
package unnamed;

public class EntityItem extends Entity {
    public EntityItem(World world) {
        super(world);
        this.width = 0.25F;
        this.height = 0.25F;
    }

    private ItemStack stack;
    public float hoverStart;
    public int pickupDelay;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        this.setPosition(x, y, z);
        this.stack = stack;
    }

    public ItemStack getEntityItem() {
        return this.stack;
    }

    /**
     * Flies with its motion under gravity until it rests on a solid block; its pickup delay runs
     * down.
     */
    @Override
    public void onUpdate() {
        // No age is kept, so the item never despawns, unlike the game's, which is gone after five
        // minutes.
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        if (this.world.getBlockState(new BlockPos(this.posX, this.posY + this.motionY, this.posZ)).getBlock().getMaterial().blocksMovement()) {
            this.motionX = this.motionY = this.motionZ = 0.0D;
            this.onGround = true;
            return;
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.motionY -= 0.04D;
        this.motionX *= 0.98D;
        this.motionZ *= 0.98D;
    }

    /**
     * A player on the server that touches it once its pickup delay is over takes what of the
     * stack its inventory has room for; what is left stays on the ground.
     */
    public void onCollideWithPlayer(EntityPlayer player) {
        // There is no owner check here, unlike the game's pickup.
        if (!this.world.isRemote && this.pickupDelay == 0 && player.inventory.addItemStackToInventory(this.stack) && this.stack.stackSize <= 0) {
            this.setDead();
        }
    }
}
