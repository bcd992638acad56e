// Stand-in for the game's minecart entity and its type (rideable, spawner): off rails, still and empty.
package unnamed;

public class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
    }

    /**
     * Off rails: no track position, no tilt; not rolling, not damaged; no block inside.
     */
    public Vec3 getPos(double x, double y, double z) {
        // Always null here, where the game's cart gives the point on the rail below it.
        return null;
    }

    public Vec3 getPosOffset(double x, double y, double z, double offset) {
        return null;
    }

    public int getRollingAmplitude() {
        return 0;
    }

    public int getRollingDirection() {
        return 1;
    }

    public float getDamage() {
        return 0.0F;
    }

    public IBlockState getDisplayTile() {
        return Blocks.AIR;
    }

    public int getDisplayTileOffset() {
        return 6;
    }

    public Type getMinecartType() {
        return Type.RIDEABLE;
    }

    public enum Type {
        RIDEABLE, SPAWNER;

        public int getNetworkId() {
            // SPAWNER gets 1 here, where the game, which has more cart types, gives it 4.
            return this.ordinal();
        }
    }

    public EntityMinecart(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** The block a cart of its type carries. */
    public IBlockState getDefaultDisplayTile() {
        return Blocks.AIR;
    }

    /** The stand-in cart has nothing of its own to save. */
    protected void readFromNbt(NBTTagCompound compound) {
    }

    protected void writeToNbt(NBTTagCompound compound) {
    }
}
