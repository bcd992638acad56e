package unnamed;

public class ItemBow extends Item
{
    public ItemBow()
    {
        this.maxStackSize = 16;
        this.setCreativeTab(ItemGroup.MATERIALS);
    }

    /**
     * Uses the item and spawns the projectile on the server. Args: itemStack, world, entityPlayer
     */
    @Override
    public ItemStack onItemRightClick(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
    {
        if (!playerIn.capabilities.isCreativeMode)
        {
            --itemStackIn.stackSize;
        }

        worldIn.playSoundAtEntity(playerIn, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        if (!worldIn.isRemote)
        {
            worldIn.spawnEntityInWorld(new EntityArrow(worldIn, playerIn));
        }

        playerIn.addStat(StatList.objectUseStats[Item.getIdFromItem(this)]);
        return itemStackIn;
    }
}
