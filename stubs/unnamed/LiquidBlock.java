// Stand-in for the game's liquid block: no collision box.
package unnamed;

public class LiquidBlock extends Block {
    @Override
    public Material getMaterial() {
        return Material.water;
    }

    public LiquidBlock() {
        super(false);
    }
}
