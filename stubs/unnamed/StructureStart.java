// Stand-in for the game's structure start: the pieces of one structure, their joint box, and placing those that reach into a chunk.
package unnamed;

import java.util.LinkedList;
import java.util.Random;

public class StructureStart {
    protected LinkedList components = new LinkedList();
    protected BoundingBox boundingBox;
    private int chunkPosX;
    private int chunkPosZ;

    public StructureStart() {
    }

    public StructureStart(int chunkX, int chunkZ) {
        this.chunkPosX = chunkX;
        this.chunkPosZ = chunkZ;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    protected void updateBoundingBox() {
        this.boundingBox = null;
        for (Object component : this.components) {
            BoundingBox box = ((StructureComponent) component).getBoundingBox();
            if (this.boundingBox == null) {
                this.boundingBox = new BoundingBox(box.toIntArray());
            } else {
                this.boundingBox.expandTo(box);
            }
        }
    }

    /**
     * Moves every piece up or down to a random height between the two.
     */
    protected void setRandomHeight(World worldIn, Random rand, int min, int max) {
        int height = max - min + 1 - (this.boundingBox.maxY - this.boundingBox.minY + 1);
        int y = height > 1 ? min + rand.nextInt(height) : min;
        int offset = y - this.boundingBox.minY;
        this.boundingBox.offset(0, offset, 0);
        for (Object component : this.components) {
            ((StructureComponent) component).getBoundingBox().offset(0, offset, 0);
        }
    }

    /**
     * Places the pieces that reach into the box.
     */
    public void generateStructure(World worldIn, Random rand, BoundingBox box) {
        for (Object component : this.components) {
            StructureComponent piece = (StructureComponent) component;
            if (piece.getBoundingBox().intersects(box)) {
                piece.addComponentParts(worldIn, rand, box);
            }
        }
    }

    public boolean isValid() {
        return true;
    }

    public void writeToNbt(NBTTagCompound nbt) {
        nbt.setInteger("ChunkX", this.chunkPosX);
        nbt.setInteger("ChunkZ", this.chunkPosZ);
    }

    public void readFromNbt(NBTTagCompound nbt) {
        this.chunkPosX = nbt.getInteger("ChunkX");
        this.chunkPosZ = nbt.getInteger("ChunkZ");
    }
}
