// Stand-in for the game's block materials: whether a material is solid (and so blocks movement), whether it burns, and whether it is a liquid.
package unnamed;

public class Material {
    public static final Material AIR = new Material(false, false);
    public static final Material ROCK = new Material(true, false);
    public static final Material WATER = new Material(false, false);
    public static final Material LAVA = new Material(false, false);
    public static final Material PLANTS = new Material(false, true);
    public static final Material GLASS = new Material(true, false);
    public static final Material PORTAL = new Material(false, false);
    public static final Material CIRCUITS = new Material(false, false);
    private final boolean solid;
    private final boolean canBurn;

    public Material(boolean solid, boolean canBurn) {
        this.solid = solid;
        this.canBurn = canBurn;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public boolean blocksMovement() {
        return this.solid;
    }

    public boolean getCanBurn() {
        return this.canBurn;
    }

    public static final Material WOOD = new Material(true, true);
    public static final Material LEAVES = new Material(true, true);
    public static final Material SAND = new Material(true, false);

    public boolean isLiquid() {
        return this == WATER || this == LAVA;
    }

        public static final Material SOLID = new Material(true, false);
    public static final Material CLOTH = new Material(true, true);
    public static final Material SPAWNER = new Material(true, false);
    public static final Material SLIPPERY = new Material(true, false);
    public static final Material VINE = new Material(false, true);
    public static final Material FIRE = new Material(false, false);
    public static final Material TNT = new Material(true, true);

    /**
     * Air, liquids, fire and vines give way to a placed block.
     */
    public boolean isReplaceable() {
        return this == AIR || this == WATER || this == LAVA || this == FIRE || this == VINE;
    }

    public boolean isOpaque() {
        // Unlike the game, leaves count as opaque here, because only glass is treated as
        // see-through.
        return this.solid && this != GLASS;
    }
}
