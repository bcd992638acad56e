// Stand-in for the game's food item: eaten over 32 ticks of holding the use button, then the stack shrinks, the food counts and the food's effect (addFoodEffect) applies.
package unnamed;

public class EffectFoodItem extends Item {
    private final int healAmount;
    private final float saturation;
    private final boolean wolfsFavorite;

    public EffectFoodItem(int healAmount, float saturation, boolean wolfsFavorite) {
        this.healAmount = healAmount;
        this.saturation = saturation;
        this.wolfsFavorite = wolfsFavorite;
        this.setCreativeTab(ItemGroup.FOOD);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        // Starts eating even on a full food bar, where the game's food first checks that the
        // player can eat.
        player.setItemInUse(stack, this.getMaxItemUseDuration(stack));
        return stack;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityPlayer player) {
        --stack.stackSize;
        player.getFoodStats().addStats(this.healAmount, this.saturation);
        this.addFoodEffect(stack, world, player);
        return stack;
    }

    /**
     * The plain food has no effect.
     */
    protected void addFoodEffect(ItemStack stack, World world, EntityPlayer player) {
    }
}
