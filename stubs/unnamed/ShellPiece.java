// Stand-in for the game's structure pieces that have no class here: a hollow box of one block, placed by StructureComponent's fill, saved with its block's name.
package unnamed;

import java.util.Random;

public class ShellPiece extends StructureComponent {
    private Block block;

    public ShellPiece() {
    }

    public ShellPiece(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Block block) {
        super(0);
        this.boundingBox = new BoundingBox(x, y, z, x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1);
        this.coordBaseMode = EnumFacing.NORTH;
        this.block = block;
    }

    @Override
    protected void writeStructureToNBT(NBTTagCompound tag) {
        tag.setString("Block", Block.REGISTRY.getNameForObject(this.block).toString());
    }

    @Override
    protected void readStructureFromNBT(NBTTagCompound tag) {
        this.block = (Block) Block.REGISTRY.getObject(new ResourceLocation(tag.getString("Block")));
    }

    @Override
    public boolean addComponentParts(World worldIn, Random rand, BoundingBox box) {
        int maxX = this.boundingBox.maxX - this.boundingBox.minX;
        int maxY = this.boundingBox.maxY - this.boundingBox.minY;
        int maxZ = this.boundingBox.maxZ - this.boundingBox.minZ;
        this.fillWithBlocks(worldIn, box, 0, 0, 0, maxX, maxY, maxZ, this.block.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        return true;
    }
}
