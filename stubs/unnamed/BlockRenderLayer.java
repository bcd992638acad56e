// Stand-in for the game's block render layers.
package unnamed;

/**
 * The game orders these SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, so ordinals and values() order
 * differ.
 */
public enum BlockRenderLayer {
    SOLID,
    CUTOUT,
    TRANSLUCENT,
    CUTOUT_MIPPED
}
