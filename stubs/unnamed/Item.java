// Stand-in for the game's item type: a stack limit, a subtype flag, and no enchantability.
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

    private static final java.util.List<Item> ids = new java.util.ArrayList<Item>();

    /**
     * The item's number in the stand-in's registry, given in the order items are first asked for.
     */
    public static synchronized int getIdFromItem(Item item) {
        int id = ids.indexOf(item);
        if (id < 0) {
            ids.add(item);
            id = ids.size() - 1;
        }
        return id;
    }

    public static synchronized Item getItemById(int id) {
        return id >= 0 && id < ids.size() ? ids.get(id) : null;
    }

    private static final java.util.Map<Block, Item> blockItems = new java.util.HashMap<Block, Item>();

    /**
     * The item that places the block, one per block.
     */
    public static synchronized Item getItemFromBlock(Block block) {
        Item item = blockItems.get(block);
        if (item == null) {
            item = new ItemBlock();
            blockItems.put(block, item);
        }
        return item;
    }
}
