// Stand-in for the game's item type: the registry by name, a stack limit, a subtype flag, no enchantability, ids in the order first asked for, the use hooks that item classes override (no use by default), and how it is held.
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
        // No glint even when enchanted; the game's item glints when its stack is enchanted.
        return false;
    }

    public Rarity getRarity(ItemStack stack) {
        // Common even when enchanted; the game's item is rare when its stack is enchanted.
        return Rarity.COMMON;
    }

    public void addInformation(ItemStack stack, EntityPlayer player, java.util.List tooltip, boolean advanced) {
    }

    public static synchronized Item getItemById(int id) {
        return id >= 0 && id < IDS.size() ? IDS.get(id) : null;
    }

    private static final java.util.Map<Block, Item> blockItems = new java.util.HashMap<Block, Item>();

    public static final SimpleRegistry REGISTRY = new SimpleRegistry();
    protected static java.util.Random itemRand = new java.util.Random();
    protected ItemGroup creativeTab;

    public static Item getByName(String name) {
        return (Item) REGISTRY.getObject(new ResourceLocation(name));
    }

    public static int getIdFromItem(Item item) {
        return getId(item);
    }

    protected Item setMaxDamage(int maxDamage) {
        // The value is dropped because items have no durability here, while the game's item keeps
        // it as its maximum damage.
        return this;
    }

    private String name = "Item";

    public Item setUnlocalizedName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The stand-in has no translations: the stack's unlocalized name (the registered name, for a
     * dye with its colour) is the name shown.
     */
    public String getItemStackDisplayName(ItemStack stack) {
        return this.getUnlocalizedName(stack);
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

    protected Item setCreativeTab(ItemGroup tab) {
        this.creativeTab = tab;
        return this;
    }

    public ItemGroup getCreativeTab() {
        return this.creativeTab;
    }

    public void getSubItems(Item item, ItemGroup tab, java.util.List subItems) {
        subItems.add(new ItemStack(item, 1, 0));
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void onPlayerStoppedUsing(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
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

    protected Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    /**
     * The item registered under the block's name, or null.
     */
    public static Item getItemFromBlock(Block block) {
        for (java.util.Map.Entry<Object, Object> entry : Block.REGISTRY.registryObjects.entrySet()) {
            if (entry.getValue() == block) {
                return (Item) REGISTRY.getObject(entry.getKey());
            }
        }
        return null;
    }

    public String getUnlocalizedName() {
        // The bare name set by setUnlocalizedName; the game's puts "item." before it.
        return this.name;
    }

    public String getUnlocalizedName(ItemStack stack) {
        return this.getUnlocalizedName();
    }

    /**
     * A right click on a living entity with the item; true where the item did something.
     */
    public boolean itemInteractionForEntity(ItemStack stack, EntityPlayer player, EntityLiving target) {
        return false;
    }

    /** Held like a tool (tools and weapons); the stand-in items are not. */
    public boolean isFull3D() {
        return false;
    }

    public boolean isRotatedWhenHeld() {
        return false;
    }

    /** The tint of the stack's layer; the stand-in's items are white. */
    public int getColorFromItemStack(ItemStack stack, int renderPass) {
        return 16777215;
    }

    /**
     * The first block on the player's line of sight within 5 blocks, liquids too where asked, and
     * the face the line enters it by; or null.
     */
    protected HitResult getMovingObjectPositionFromPlayer(World world, EntityPlayer player, boolean useLiquids) {
        Vec3 look = player.getLookVec();
        Vec3 eye = new Vec3(player.posX, player.posY + player.getEyeHeight(), player.posZ);
        BlockPos last = new BlockPos(eye.xCoord, eye.yCoord, eye.zCoord);
        // The line is sampled every 0.01 blocks, and any block that is not air or fire counts as a
        // full cube; the game's traces the line against each block's shape.
        for (double d = 0.0D; d <= 5.0D; d += 0.01D) {
            Vec3 point = eye.addVector(look.xCoord * d, look.yCoord * d, look.zCoord * d);
            BlockPos pos = new BlockPos(point.xCoord, point.yCoord, point.zCoord);
            Material material = world.getBlockState(pos).getBlock().getMaterial();
            boolean liquid = material == Material.WATER || material == Material.LAVA;
            if (material != Material.AIR && material != Material.FIRE && (useLiquids || !liquid)) {
                EnumFacing side = last.getY() > pos.getY() ? EnumFacing.UP : last.getY() < pos.getY() ? EnumFacing.DOWN
                    : last.getX() < pos.getX() ? EnumFacing.WEST : last.getX() > pos.getX() ? EnumFacing.EAST
                    : last.getZ() < pos.getZ() ? EnumFacing.NORTH : EnumFacing.SOUTH;
                return new HitResult(point, side, pos);
            }
            last = pos;
        }
        return null;
    }
}
