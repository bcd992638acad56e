// Stand-in for the game's named sprites: the grass side overlay.
package unnamed;

public class SpriteRegistry {
    public static Path grassOverlay = new Path("grass_side_overlay");
}
