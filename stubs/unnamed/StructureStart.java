// Stand-in for the game's structure start: the pieces of one structure, their joint box, placing those that reach into a chunk, and its saved form (its id, chunk, box and each piece's own).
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
            // Every piece is kept here, where the game removes a piece whose placing reports
            // failure.
            if (piece.getBoundingBox().intersects(box)) {
                piece.addComponentParts(worldIn, rand, box);
            }
        }
    }

    public boolean isValid() {
        return true;
    }

    public int getChunkPosX() {
        return this.chunkPosX;
    }

    public int getChunkPosZ() {
        return this.chunkPosZ;
    }

    /**
     * The start's saved form: its id, its box, each piece's saved form, and its own tags.
     */
    public NBTTagCompound writeStructureComponentsToNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.setString("id", MapGenStructureIO.getStructureStartName(this));
        if (this.boundingBox != null) {
            nbt.setIntArray("BB", this.boundingBox.toIntArray());
        }
        NBTTagList children = new NBTTagList();
        for (Object component : this.components) {
            children.appendTag(((StructureComponent) component).writeToNBT());
        }
        nbt.setTag("Children", children);
        // ChunkX and ChunkZ are written by writeToNbt here, so a subclass override that skips
        // super loses them; the game writes them itself before this call.
        this.writeToNbt(nbt);
        return nbt;
    }

    /**
     * Its own tags, its box and its pieces read back, each through MapGenStructureIO.
     */
    public void readStructureComponentsFromNBT(World world, NBTTagCompound nbt) {
        // Own tags are read first here; the game reads them last, after the box and the pieces.
        this.readFromNbt(nbt);
        this.boundingBox = nbt.hasKey("BB") ? new BoundingBox(nbt.getIntArray("BB")) : null;
        NBTTagList children = nbt.getTagList("Children", 10);
        for (int i = 0; i < children.tagCount(); i++) {
            StructureComponent component = MapGenStructureIO.getStructureComponent(children.getCompoundTagAt(i), world);
            if (component != null) {
                this.components.add(component);
            }
        }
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
