// Stand-in for the game's animal: fed its breeding item (wheat) by a player it falls in love, and mates with another in love.
package unnamed;

public abstract class AnimalEntity extends AgeableEntity {
    private int inLove;
    private EntityPlayer playerInLove;

    public AnimalEntity(World world) {
        super(world);
    }

    public boolean isBreedingItem(ItemStack stack) {
        return stack != null && stack.getItem() == Items.WHEAT;
    }

    @Override
    public boolean interact(EntityPlayer player) {
        ItemStack stack = player.inventory.getCurrentItem();
        if (this.isBreedingItem(stack) && this.getGrowingAge() == 0 && this.inLove <= 0) {
            if (!player.capabilities.isCreativeMode) {
                player.inventory.getStackAt(player.inventory.currentItem, 1);
            }
            this.setInLove(player);
            return true;
        }
        // In the game, a player who feeds a young animal its breeding item uses up the item and
        // speeds the animal's growth; in this stub that case falls through to the super call.
        return super.interact(player);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.getGrowingAge() != 0) {
            this.inLove = 0;
        }
        if (this.inLove > 0) {
            --this.inLove;
        }
    }

    public void setInLove(EntityPlayer player) {
        this.inLove = 600;
        this.playerInLove = player;
    }

    public EntityPlayer getPlayerInLove() {
        return this.playerInLove;
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    public void resetInLove() {
        this.inLove = 0;
    }

    public boolean canMateWith(AnimalEntity other) {
        return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
    }
}
