// Stand-in for the game's fence gate block: a block type the path finder tests for.
package unnamed;

public class FenceGate extends Block {
}
