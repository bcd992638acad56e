// Stand-in for the game's painting: its picture (size and place on the painting sheet) and the way it faces (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityPainting extends Entity {
    public enum Art {
        KEBAB(16, 16, 0, 0), WANDERER(16, 32, 0, 64), POOL(32, 16, 0, 32);

        public final int sizeX;
        public final int sizeY;
        public final int offsetX;
        public final int offsetY;

        Art(int sizeX, int sizeY, int offsetX, int offsetY) {
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public Art art = Art.KEBAB;
    public EnumFacing facing = EnumFacing.NORTH;

    public EntityPainting(World world) {
        super(world);
    }
}
