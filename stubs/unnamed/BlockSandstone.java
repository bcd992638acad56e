// Stand-in for the game's stone slab kinds: the type property of a slab and its kinds.
package unnamed;

public class BlockSandstone extends Block {
    public static final PropertyEnum TYPE = PropertyEnum.create("variant", EnumType.class);

    public enum EnumType {
        STONE, SAND, WOOD, COBBLESTONE, BRICK, SMOOTHBRICK, NETHERBRICK, QUARTZ
    }
}
