// Stand-in for the game's chest block: a solid block of a chest type (0 plain, 1 trapped).
package unnamed;

public class BlockChest extends Block {
    public final int chestType;

    public BlockChest(int chestType) {
        super(Material.ROCK);
        this.chestType = chestType;
    }
}
