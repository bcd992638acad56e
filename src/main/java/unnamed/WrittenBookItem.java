/*
 * Book item that stacks one per slot; right-clicking opens the book screen for the held stack and
 * records a use statistic, and validatePages checks a page list stored in NBT.
 */
package unnamed;

public class WrittenBookItem extends Item{
    public WrittenBookItem(){
        this.setMaxStackSize(1);
    }
    @Override
    public ItemStack onItemRightClick(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn){
        playerIn.displayBookScreen(itemStackIn);
        playerIn.addStat(StatList.objectUseStats[getIdFromItem(this)]);
        return itemStackIn;
    }

    /**
     * Rejects a null tag, a missing "pages" list, or any null or over-32767-character page; an
     * empty list passes.
     */
    public static boolean validatePages(NBTTagCompound tag) {

        if (tag == null) {

            return false;

        } else if (!tag.hasKey("pages", 9)) {

            return false;

        } else {

            NBTTagList pages = tag.getTagList("pages", 8);

            for (int i = 0; i < pages.tagCount(); ++i) {

                String page = pages.getStringTagAt(i);



                if (page == null) {

                    return false;

                }



                if (page.length() > 32767) {

                    return false;

                }

            }



            return true; } }


}
