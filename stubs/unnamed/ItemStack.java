// Stand-in for the game's item stack: an item, a count, a metadata value and a tag compound (enchantments in its "ench" list), saved by the item's name.
package unnamed;

public class ItemStack {
    public int stackSize;
    private Item item;
    private int itemDamage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int stackSize) {
        this(item, stackSize, 0);
    }

    /**
     * A stack of the block's item, as the game's.
     */
    public ItemStack(Block block, int stackSize, int metadata) {
        this(Item.getItemFromBlock(block), stackSize, metadata);
    }

    public ItemStack(Item item, int stackSize, int metadata) {
        this.item = item;
        this.stackSize = stackSize;
        this.itemDamage = metadata;
    }

    public Item getItem() {
        return this.item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public NBTTagCompound getTagCompound() {
        return this.tag;
    }

    public boolean hasTagCompound() {
        return this.tag != null;
    }

    public void setTagCompound(NBTTagCompound tag) {
        this.tag = tag;
    }

    public void setTagInfo(String key, NBTTagList value) {
        if (this.tag == null) {
            this.tag = new NBTTagCompound();
        }
        this.tag.setTag(key, value);
    }

    public NBTTagList getEnchantmentTagList() {
        return this.tag == null ? null : (NBTTagList) this.tag.getTag("ench");
    }

    /**
     * Appends the enchantment and level to the "ench" list.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        NBTTagList list = this.getEnchantmentTagList();
        if (list == null) {
            list = new NBTTagList();
            this.setTagInfo("ench", list);
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.setShort("id", (short) enchantment.effectId);
        entry.setShort("lvl", (short) level);
        list.appendTag(entry);
    }

    public int getMetadata() {
        return this.itemDamage;
    }

    public void setItemDamage(int metadata) {
        this.itemDamage = metadata;
    }

    /**
     * The stand-in item carries no durability.
     */
    public boolean isItemStackDamageable() {
        return false;
    }

    /**
     * The stand-in stack carries no custom name, and its item no name.
     */
    public boolean hasDisplayName() {
        return false;
    }

    public String getDisplayName() {
        return "";
    }

    /**
     * The stand-in stack carries no list of blocks it may break.
     */
    public boolean canDestroy(Block block) {
        return false;
    }

    /**
     * Does nothing here; the game's passes the break to the item's hook, which wears tools, and
     * counts the use.
     */
    public void onBlockDestroyed(World world, Block block, BlockPos pos, EntityPlayer player) {
    }

    /**
     * The item's own code for a right click on a block.
     */
    public boolean onItemUse(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The game's also counts a use in the player's statistics when this returns true; here
        // nothing is counted.
        return this.item.onItemUse(this, player, world, pos, side, hitX, hitY, hitZ);
    }

    /**
     * The item's own code for a right click in the air.
     */
    public ItemStack useItemRightClick(World world, EntityPlayer player) {
        return this.item.onItemRightClick(this, world, player);
    }

    public int getMaxStackSize() {
        return this.item.getItemStackLimit();
    }

    public boolean isStackable() {
        return this.getMaxStackSize() > 1;
    }

    public boolean getHasSubtypes() {
        return this.item.getHasSubtypes();
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
        copy.tag = this.tag == null ? null : this.tag.copy();
        return copy;
    }

    public ItemStack splitStack(int amount) {
        ItemStack split = this.copy();
        split.stackSize = amount;
        this.stackSize -= amount;
        return split;
    }

    public boolean isItemEqual(ItemStack other) {
        return other != null && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && a.isItemEqual(b) && a.stackSize == b.stackSize && java.util.Objects.equals(a.tag, b.tag);
    }

    /**
     * The stand-in does not compare tags, so two present stacks always match.
     */
    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null;
    }

    /**
     * The item's name: the one it is registered under, or else its field's in Items, lower case
     * (the stand-in registers only some items); null for an item neither names.
     */
    private static String nameOf(Item item) {
        for (java.util.Map.Entry<Object, Object> entry : Item.REGISTRY.registryObjects.entrySet()) {
            if (entry.getValue() == item) {
                return entry.getKey().toString();
            }
        }
        for (java.lang.reflect.Field field : Items.class.getFields()) {
            try {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.get(null) == item) {
                    return field.getName().toLowerCase();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static Item byName(String name) {
        Item item = null;
        try {
            // A block's item, as /give makes it, too.
            item = CommandHandler.getItemByText(null, name);
        } catch (CommandException e) {
        }
        // A field's name is saved in lower case, whatever its case (IRON_ORE, ironIngot).
        for (java.lang.reflect.Field field : Items.class.getFields()) {
            try {
                if (item == null && field.getName().equalsIgnoreCase(name) && field.get(null) instanceof Item) {
                    item = (Item) field.get(null);
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return item;
    }

    /**
     * A named item's stack as the game saves it: its name, count, damage and tag; of an item no
     * name is known for, the stand-in keeps a copy of the stack itself in the tag (not saved to a
     * file).
     */
    public void writeTo(NBTTagCompound compound) {
        String name = nameOf(this.item);
        if (name == null) {
            compound.setTag("Stack", this.copy());
            return;
        }
        compound.setString("id", name);
        compound.setByte("Count", (byte) this.stackSize);
        compound.setShort("Damage", (short) this.itemDamage);
        if (this.tag != null) {
            compound.setTag("tag", this.tag.copy());
        }
    }

    public static ItemStack loadFrom(NBTTagCompound compound) {
        if (!compound.hasKey("id")) {
            return ((ItemStack) compound.getTag("Stack")).copy();
        }
        Item item = byName(compound.getString("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, compound.getByte("Count"), compound.getShort("Damage"));
        if (compound.hasKey("tag")) {
            stack.tag = compound.getCompoundTag("tag").copy();
        }
        return stack;
    }

    public ItemStack(Block block) {
        this(block, 1, 0);
    }


    public ITextComponent getChatComponent() {
        // Gives the bare name, which is empty here; the game's wraps the name in brackets and
        // shows the item on hover.
        return new TextComponent(this.getDisplayName());
    }

    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        return a == b || a != null && a.isItemEqual(b);
    }

    public boolean isItemEnchanted() {
        return this.getEnchantmentTagList() != null && this.getEnchantmentTagList().tagCount() > 0;
    }

    /**
     * A single stack of an enchantable item that is not enchanted yet.
     */
    public boolean isItemEnchantable() {
        return this.item.isEnchantable(this) && this.stackSize == 1 && !this.isItemEnchanted();
    }

    /**
     * The lines shown over the stack in a screen: its item's name, then each enchantment's name
     * and level.
     */
    public java.util.List<String> getTooltip(EntityPlayer player, boolean advanced) {
        java.util.List<String> lines = new java.util.ArrayList<String>();
        // The player and the advanced flag are not used here; the game's also adds the item's own
        // information lines and its attribute modifiers, and the id when advanced.
        lines.add(this.item.getItemStackDisplayName(this));
        NBTTagList enchantments = this.getItem() == Items.ENCHANTED_BOOK ? Items.ENCHANTED_BOOK.getStoredEnchantments(this) : this.getEnchantmentTagList();
        for (int i = 0; enchantments != null && i < enchantments.tagCount(); i++) {
            Enchantment enchantment = Enchantment.getEnchantmentByID(enchantments.getCompoundTagAt(i).getShort("id"));
            if (enchantment != null) {
                lines.add(enchantment.getTranslatedName(enchantments.getCompoundTagAt(i).getShort("lvl")));
            }
        }
        return lines;
    }

    /**
     * The stand-in keeps no statistics of made items.
     */
    public void onCrafting(World world, EntityPlayer player, int amount) {
    }

    /**
     * The stand-in item carries no durability, so it takes no damage.
     */
    public void damageItem(int amount, EntityLivingBase entity) {
    }

    public ItemStack onItemUseFinish(World world, EntityPlayer player) {
        return this.item.onItemUseFinish(this, world, player);
    }

    public void onPlayerStoppedUsing(World world, EntityPlayer player, int timeLeft) {
        this.item.onPlayerStoppedUsing(this, world, player, timeLeft);
    }

    public int getCount() {
        return this.stackSize;
    }

    public void setCount(int count) {
        this.stackSize = count;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        this.writeTo(compound);
        return compound;
    }

    public int getMaxItemUseDuration() {
        return this.item.getMaxItemUseDuration(this);
    }

    public ItemStack(Block block, int stackSize) {
        this(block, stackSize, 0);
    }
}
