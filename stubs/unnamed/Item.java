// Stand-in for the game's item type: a stack limit, a subtype flag, no enchantability, and no use on a block.
package unnamed;

public class Item {
    protected int maxStackSize = 64;
    protected boolean hasSubtypes;

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    public int getItemEnchantability() {
        return 0;
    }

    public boolean isEnchantable(ItemStack stack) {
        return false;
    }

    public boolean hasEffect(ItemStack stack) {
        return false;
    }

    public Rarity getRarity(ItemStack stack) {
        return Rarity.COMMON;
    }

    public void addInformation(ItemStack stack, EntityPlayer player, java.util.List tooltip, boolean advanced) {
    }

    protected void setCreativeTab(ItemGroup tab) {
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
