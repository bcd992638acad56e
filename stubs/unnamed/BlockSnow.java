// Stand-in for the game's snow layer block: its layers property.
package unnamed;

public class BlockSnow extends Block {
    public static final Property2 LAYERS = Property2.create("layers", 1, 8);
}
