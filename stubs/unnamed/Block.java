// Stand-in for the game's block: its material, slipperiness, bounds (the collision box of a solid block), state container and default state, the registry by name, its map colour and render layer, and the hooks that block classes override.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Block implements IBlockState {
    public static final SimpleRegistry REGISTRY = new SimpleRegistry();
    public final Material material;
    public float slipperiness = 0.6F;
    public SoundType stepSound = new SoundType("stone", 1.0F, 1.0F);
    protected boolean fullBlock;
    protected BlockStateContainer blockState;
    private IBlockState defaultState;
    protected float minX, minY, minZ, maxX = 1.0F, maxY = 1.0F, maxZ = 1.0F;
    protected int lightOpacity;
    protected boolean needsRandomTick;
    protected float blockHardness;
    protected ItemGroup creativeTab;

    public Block(Material material) {
        this.material = material;
        this.fullBlock = material.isSolid();
        this.blockState = this.createBlockState();
        this.defaultState = this;
    }

    /**
     * For the block classes that nothing here constructs.
     */
    protected Block() {
        this(Material.ROCK);
    }

    /**
     * The block's id, 4 bits to the left, and the metadata of the state.
     */
    public static int getStateId(IBlockState state) {
        return getIdFromBlock(state.getBlock()) << 4 | state.getBlock().getMetaFromState(state) & 15;
    }

    public static IBlockState getStateById(int id) {
        return getBlockById(id >> 4).getStateFromMeta(id & 15);
    }

    /**
     * The block's place in the order of registration.
     */
    public static int getIdFromBlock(Block block) {
        // The game reads the number each block was registered with. Here the id is the block's
        // index among the registry's values, and the list is rebuilt on every call. An
        // unregistered block gives -1.
        return new ArrayList<Object>(REGISTRY.registryObjects.values()).indexOf(block);
    }

    /**
     * The stand-in world drops no items.
     */
    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
    }

    public Material getMaterial() {
        return this.material;
    }

    public float getPlayerRelativeBlockHardness(EntityPlayer player, World world, BlockPos pos) {
        // The block's hardness is ignored here. Any solid block breaks at the tool's efficiency
        // over 30 per tick, and any other block breaks at once. The game divides by the hardness
        // as well, by 100 rather than 30 when the tool cannot harvest it, and gives 0 for a
        // negative hardness.
        return this.material.isSolid() ? player.getToolDigEfficiency(this) / 30.0F : 1.0F;
    }

    public void onBlockClicked(World world, BlockPos pos, EntityPlayer player) {
    }

    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onBlockDestroyedByPlayer(World world, BlockPos pos, IBlockState state) {
    }

    public void onBlockHarvested(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    public Block getBlock() {
        return this;
    }

    /**
     * As a state, the block is its base state.
     */
    public java.util.Map<ResourceSource, Comparable> getProperties() {
        return this.blockState.getBaseState().getProperties();
    }

    public Comparable getValue(ResourceSource property) {
        return this.blockState.getBaseState().getValue(property);
    }

    public IBlockState withProperty(ResourceSource property, Comparable value) {
        return this.blockState.getBaseState().withProperty(property, value);
    }

    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this);
    }

    public IBlockState getDefaultState() {
        return this.defaultState;
    }

    protected void setDefaultState(IBlockState state) {
        this.defaultState = state;
    }

    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState();
    }

    public int getMetaFromState(IBlockState state) {
        return 0;
    }

    /**
     * The metadata of the block at the position.
     */
    public int getMetaFromState(World world, BlockPos pos) {
        return this.getMetaFromState(world.getBlockState(pos));
    }

    public IBlockState onBlockPlaced(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return this.getStateFromMeta(meta);
    }

    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
    }

    public void breakBlock(World world, BlockPos pos, IBlockState state) {
    }

    public void neighborChanged(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
    }

    /**
     * A random tick is an update tick, unless the block has its own.
     */
    public void randomTick(World world, BlockPos pos, IBlockState state, Random rand) {
        this.updateTick(world, pos, state, rand);
    }

    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public int tickRate(World world) {
        return 10;
    }

    protected void setTickRandomly(boolean ticks) {
        this.needsRandomTick = ticks;
    }

    protected void setHardness(float hardness) {
        this.blockHardness = hardness;
    }

    protected void setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
    }

    protected void setCreativeTab(ItemGroup tab) {
        this.creativeTab = tab;
    }

    public void getSubBlocks(Item item, ItemGroup tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        // The game allows placing only where the block already there is replaceable. This stub
        // always allows it.
        return true;
    }

    public boolean shouldSideBeRendered(World world, BlockPos pos, EnumFacing side) {
        // The game skips a side that a neighbouring opaque block hides. This stub draws every
        // side.
        return true;
    }

    public Item getItemDropped(IBlockState state, Random rand, int fortune) {
        // The game drops the block's own item by default. Here nothing drops.
        return null;
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public int damageDropped(IBlockState state) {
        return 0;
    }

    protected boolean canSilkHarvest() {
        return false;
    }

    public void harvestBlock(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te) {
        // The game's harvest also handles silk touch, statistics and the player's exhaustion. Here
        // it only calls the drop, which does nothing in this stub.
        this.dropBlockAsItem(world, pos, state, 0);
    }

    /**
     * The stand-in world drops no items.
     */
    public void dropBlockAsItem(World world, BlockPos pos, IBlockState state, int fortune) {
    }

    public MapColor getMapColor(IBlockState state) {
        return this.blockMapColor;
    }

    /**
     * Every block here has the air colour unless a subclass sets another. The game takes the
     * default colour from the block's material.
     */
    public MapColor blockMapColor = MapColor.AIR;

    public BlockRenderLayer getBlockLayer() {
        return this.blockLayer;
    }

    public BlockRenderLayer blockLayer = BlockRenderLayer.SOLID;

    public int getRenderType() {
        return 3;
    }

    public boolean isOpaqueCube() {
        // In the game, these two return true unless a block class overrides them. Here they follow
        // whether the material is solid.
        return this.material.isSolid();
    }

    public boolean isFullCube() {
        return this.material.isSolid();
    }

    public boolean isFullBlock() {
        return this.fullBlock;
    }

    public boolean isNormalCube() {
        return this.material.isSolid();
    }

    protected void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public void setBlockBoundsForItemRender() {
    }

    public void setBlockBoundsBasedOnState(World world, BlockPos pos) {
    }

    public AxisAlignedBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
        // The game builds the box from the bounds for any block and leaves air, plants and liquids
        // to override it. This stub gives no box for any material that is not solid.
        return this.material.isSolid() ? new AxisAlignedBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ) : null;
    }

    public void addCollisionBoxesToList(World world, BlockPos pos, IBlockState state, AxisAlignedBox mask, List list, Entity entity) {
        AxisAlignedBox box = this.getCollisionBox(world, pos, state);
        if (box != null && mask.intersects(box)) {
            list.add(box);
        }
    }

    /**
     * The stand-in block has one state for every kind.
     */
    public IBlockState withVariant(PrismarineType variant) {
        return this.getDefaultState();
    }

    /**
     * The block registered under the name, with or without the game's namespace prefix; null for
     * a name with none.
     */
    public static Block getBlockFromName(String name) {
        // Any prefix before the colon is dropped, so a name in another namespace still finds the
        // block. The game also accepts a number and looks it up as an id; here a number is read as
        // a name.
        String path = name.substring(name.indexOf(':') + 1);
        return (Block) REGISTRY.getObject(new ResourceLocation(path));
    }

    public BlockStateContainer getBlockState() {
        return this.blockState;
    }

    /**
     * An entity inside the block's space.
     */
    public void onEntityCollidedWithBlock(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    /**
     * The same block type (the game also treats two blocks with one id as the same).
     */
    public static boolean isSameBlock(Block a, Block b) {
        return a == b;
    }

    public static int getIdOf(Block block) {
        return getIdFromBlock(block);
    }

    public boolean isReplaceable(World world, BlockPos pos) {
        return this.material.isReplaceable();
    }

    /**
     * Whether the block fills its place, so that a tree's leaves go round it: not air, a plant, a
     * liquid or leaves.
     */
    public boolean fillsItsPlace() {
        return this.fullBlock && this.material != Material.LEAVES;
    }

    public boolean getTickRandomly() {
        return this.needsRandomTick;
    }

    public float getBlockBoundsMaxY() {
        return this.maxY;
    }

    /**
     * The block a block item places; air for any other item.
     */
    public static Block fromItem(Item item) {
        return item instanceof ItemBlock && ((ItemBlock) item).block != null ? ((ItemBlock) item).block : Blocks.AIR;
    }

    /**
     * The block registered at the given place (see getIdFromBlock), or air.
     */
    public static Block getBlockById(int id) {
        java.util.List<Object> blocks = new ArrayList<Object>(REGISTRY.registryObjects.values());
        return id >= 0 && id < blocks.size() ? (Block) blocks.get(id) : Blocks.AIR;
    }

    /**
     * How much of an explosion's force the block takes: bedrock and obsidian stop it, rock
     * takes 6, any other block 0.5 (the game's resistance values over five).
     */
    public float getExplosionResistance(Entity exploder) {
        if (this.getMaterial() == Material.AIR) {
            return 0.0F;
        }
        return this == Blocks.BEDROCK || this == Blocks.OBSIDIAN ? 1200000.0F : this.getMaterial() == Material.ROCK ? 6.0F : 0.5F;
    }

    public boolean canDropFromExplosion(Explosion explosion) {
        return true;
    }

    public void dropBlockAsItemWithChance(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.rand.nextFloat() <= chance) {
            this.dropBlockAsItem(world, pos, state, fortune);
        }
    }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
    }

    public boolean isSolid() {
        return this.material.isSolid();
    }

    public boolean canProvidePower() {
        return false;
    }

    /**
     * The power the block gives its neighbour on the given side (0 to 15).
     */
    public int getWeakPower(World world, BlockPos pos, IBlockState state, EnumFacing side) {
        return 0;
    }

    public int getStrongPower(World world, BlockPos pos, IBlockState state, EnumFacing side) {
        return 0;
    }

    /**
     * The state as seen in the world (some blocks work out a property from their neighbours).
     */
    public IBlockState getActualState(IBlockState state, World world, BlockPos pos) {
        return state;
    }

    public boolean canPlaceBlockOnSide(World world, BlockPos pos, EnumFacing side) {
        return this.canPlaceBlockAt(world, pos);
    }

    /**
     * Colours (0xRRGGBB) the block is tinted with: white.
     */
    public int getBlockColor() {
        return 0xFFFFFF;
    }

    public int getMetaFromItemState(IBlockState state) {
        return 0xFFFFFF;
    }

    public int getColorMultiplier(World world, BlockPos pos, int renderPass) {
        return 0xFFFFFF;
    }

    public boolean isBlockNormalCube() {
        return this.material.blocksMovement() && this.isFullCube();
    }

    /**
     * Whether a walker may pass through the block.
     */
    public boolean isPassable(World world, BlockPos pos) {
        return !this.material.blocksMovement();
    }

    /**
     * An entity is inside the block.
     */
    public void onEntityCollision(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    /**
     * How a piston treats the block: 0 pushes it.
     */
    public int getMobilityFlag() {
        // The game takes this from the block's material. Here every block gives 0.
        return 0;
    }

    /**
     * The item a player picks for the block: the one registered under its name.
     */
    public Item getItem(World world, BlockPos pos) {
        return Item.getItemFromBlock(this);
    }

    public boolean canConnectRedstone() {
        return this.canProvidePower();
    }

    /**
     * The signal a comparator reads from the block (0 to 15).
     */
    public int getComparatorInputOverride(World world, BlockPos pos) {
        return 0;
    }

    /**
     * An entity lands on the block after falling the distance: the fall counts in full.
     */
    public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDistance) {
        entity.fall(fallDistance, 1.0F);
    }

    public void onEntityWalk(World world, Entity entity) {
    }

    /**
     * An entity moves through the block's space.
     */
    public void onEntityCollision(World world, BlockPos pos, Entity entity) {
    }
}
