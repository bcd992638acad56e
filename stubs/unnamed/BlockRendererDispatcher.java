// Stand-in for the game's block renderer: a non-air block is a box within its bounds for its state in its map colour (grass, its plants and leaves in their colour maps' colours), each face shaded by its direction, with the faces that lie against an opaque cube left out; fire is not drawn (its flames are particles).
package unnamed;

import org.lwjgl.opengl.GL11;

public class BlockRendererDispatcher {
    /** Face corners (x y z four times) and shade: down, up, north, south, west, east. */
    private static final float[][] FACES = {
        {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0.5F}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1.0F},
        {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0.8F}, {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0.8F},
        {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0.6F}, {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 0.6F}};
    private static final int[][] NEIGHBOURS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /**
     * Puts the block's visible faces into the buffer, within its bounds for its state (as its
     * setBlockBoundsBasedOnState sets them); false where none is visible. Fire is not drawn: its
     * flames are the client world's particles.
     */
    public boolean renderBlock(IBlockState state, BlockPos pos, RegionCache blockAccess, BufferBuilder buffer) {
        Block block = state.getBlock();
        if (block.getMaterial() == Material.FIRE) {
            return false;
        }
        block.setBlockBoundsBasedOnState(blockAccess.world, pos);
        float[] min = {block.minX, block.minY, block.minZ};
        float[] max = {block.maxX, block.maxY, block.maxZ};
        int colour = colourOf(state);
        boolean drawn = false;
        for (int face = 0; face < 6; face++) {
            int[] n = NEIGHBOURS[face];
            int axis = n[0] != 0 ? 0 : n[1] != 0 ? 1 : 2;
            boolean onEdge = n[axis] < 0 ? min[axis] == 0.0F : max[axis] == 1.0F;
            if (onEdge && blockAccess.getBlockState(pos.add(n[0], n[1], n[2])).getBlock().isOpaqueCube()) {
                continue;
            }
            float[] f = FACES[face];
            buffer.setColor((int) ((colour >> 16 & 255) * f[12]), (int) ((colour >> 8 & 255) * f[12]), (int) ((colour & 255) * f[12]));
            for (int i = 0; i < 12; i += 3) {
                buffer.addVertex(pos.getX() + (f[i] == 0 ? min[0] : max[0]), pos.getY() + (f[i + 1] == 0 ? min[1] : max[1]), pos.getZ() + (f[i + 2] == 0 ? min[2] : max[2]));
            }
            drawn = true;
        }
        return drawn;
    }

    /**
     * Draws the block as a whole cube at the origin, in its map colour times the brightness.
     */
    public void renderBlockBrightness(IBlockState state, float brightness) {
        int colour = colourOf(state);
        BufferBuilder buffer = Tessellator.getInstance().getBuffer();
        buffer.begin(GL11.GL_QUADS);
        for (float[] f : FACES) {
            float shade = f[12] * brightness;
            buffer.setColor((int) ((colour >> 16 & 255) * shade), (int) ((colour >> 8 & 255) * shade), (int) ((colour & 255) * shade));
            for (int i = 0; i < 12; i += 3) {
                buffer.addVertex(f[i], f[i + 1], f[i + 2]);
            }
        }
        Tessellator.getInstance().draw();
    }

    private static int colourOf(IBlockState state) {
        // Grass and leaves in the colour maps' colours (plains: temperature 0.8, rainfall 0.4).
        if (state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.TALLGRASS || state.getBlock() == Blocks.DOUBLE_PLANT) {
            // Grass and leaves take fixed plains colours everywhere; the game colours them by the
            // biome at the block, and gives spruce and birch leaves colours of their own.
            return ColorLookup.getColor(0.8D, 0.4D) & 0xFFFFFF;
        }
        if (state.getBlock() == Blocks.LEAVES || state.getBlock() == Blocks.LEAVES2) {
            return BlockConstants.getFoliageColor(0.8D, 0.4D) & 0xFFFFFF;
        }
        // Other blocks get no texture, only their map colour, where the game samples the model's
        // textures.
        MapColor mapColor = state.getBlock().getMapColor(state);
        return mapColor != null ? mapColor.colorValue : 0x808080;
    }

    private final BlockModelShapes modelShapes = new BlockModelShapes();
    private final BlockModelRenderer blockModelRenderer = new BlockModelRenderer();

    public BlockModelShapes getWorld() {
        return this.modelShapes;
    }

    public BlockModelRenderer getBlockModelRenderer() {
        return this.blockModelRenderer;
    }

    /**
     * Every block the stand-in draws is a cube, drawn in 3D in a hand.
     */
    public boolean isRenderedAs3D(Block block, int metadata) {
        return block.getRenderType() != -1;
    }
}
