// Stand-in for the game's minecart entity and its type.
package unnamed;

public class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
    }

    public Type getMinecartType() {
        return Type.RIDEABLE;
    }

    public enum Type {
        RIDEABLE;

        public int getNetworkId() {
            return this.ordinal();
        }
    }
}
