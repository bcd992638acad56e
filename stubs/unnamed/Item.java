// Stand-in for the game's item type: a stack limit, a subtype flag, no enchantability, ids in the order first asked for, no use on a block, and how it is held.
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

    private String name = "Item";

    public Item setUnlocalizedName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The stand-in has no translations: the name set is the name shown.
     */
    public String getItemStackDisplayName(ItemStack stack) {
        return this.name;
    }

    /**
     * The stand-in's items leave nothing behind in a crafting grid.
     */
    public boolean hasContainerItem() {
        return false;
    }

    public Item getContainerItem() {
        return null;
    }

    public Item setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    protected void setCreativeTab(ItemGroup tab) {
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    private static final java.util.List<Item> IDS = new java.util.ArrayList<Item>();

    /**
     * An item's id: the stand-in numbers items in the order they are first asked for (client and
     * server share it in the one process).
     */
    public static synchronized int getId(Item item) {
        if (!IDS.contains(item)) {
            IDS.add(item);
        }
        return IDS.indexOf(item);
    }

    public static synchronized Item getItemById(int id) {
        return id >= 0 && id < IDS.size() ? IDS.get(id) : null;
    }

    /** Held like a tool (tools and weapons); the stand-in items are not. */
    public boolean isFull3D() {
        return false;
    }

    public boolean isRotatedWhenHeld() {
        return false;
    }
}
