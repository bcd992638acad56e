// Stand-in for the game's flower block: a block type that Blocks names, a plant, and the kinds of flower.
package unnamed;

public class FlowerBlock extends BlockPlant {
    public FlowerBlock() {
        super(Material.PLANTS);
    }

    public enum Type {
        DANDELION(Group.YELLOW), POPPY(Group.RED), BLUE_ORCHID(Group.RED);

        private final Group group;

        Type(Group group) {
            this.group = group;
        }

        public Group getGroup() {
            return this.group;
        }
    }

    /**
     * The flower block a kind of flower belongs to.
     */
    public enum Group {
        YELLOW, RED;

        public FlowerBlock getBlock() {
            return this == YELLOW ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER;
        }
    }
}
