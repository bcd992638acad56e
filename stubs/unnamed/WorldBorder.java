// Stand-in for the game's world border: a square around the origin.
package unnamed;

/**
 * Checks against a fixed square, unlike the game's border, which can move and resize.
 */
public class WorldBorder {
    private final double radius = 29999984.0D;

    public boolean contains(BlockPos pos) {
        return Math.abs(pos.getX() + 0.5D) < this.radius && Math.abs(pos.getZ() + 0.5D) < this.radius;
    }
}
