// Stand-in for the game's hopper block: a solid block.
package unnamed;

public class FunnelBlock extends Block {
    public FunnelBlock() {
        // Rock here; the game's hopper is made of iron.
        super(Material.ROCK);
    }
}
