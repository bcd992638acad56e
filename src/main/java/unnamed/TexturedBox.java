/*
 * Builds an axis-aligned box for a ModelRenderer from eight corner vertices and six TexturedQuad
 * faces. Each face maps to a rectangle of the renderer's texture laid out from (texU, texV), and
 * draw writes the six faces into a BufferBuilder. Mirroring swaps the X extents and flips every
 * quad. The min and max fields hold the unpadded bounds, while the vertices use the bounds grown
 * by delta.
 */
package unnamed;

public class TexturedBox {
    private TexVertex vectors[];
    private TexturedQuad quads[];
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public String boxName;

    public TexturedBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int width, int height, int depth, float delta) {
        // Takes mirror from the renderer at construction, so later changes to renderer.mirror
        // leave this box as it is.
        this(renderer, texU, texV, x, y, z, width, height, depth, delta, renderer.mirror);
    }

    public TexturedBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int width, int height, int depth, float delta, boolean mirror) {
        this.minX = x;
        this.minY = y;
        this.minZ = z;
        this.maxX = x + width;
        this.maxY = y + height;
        this.maxZ = z + depth;
        this.vectors = new TexVertex[8];
        this.quads = new TexturedQuad[6];
        float x2 = x + width;
        float y2 = y + height;
        float z2 = z + depth;
        // Padding grows the drawn box but not the recorded bounds: x -4, width 8 and delta 0.5
        // give vertices at -4.5 and 4.5, while minX and maxX stay -4 and 4.
        x -= delta;
        y -= delta;
        z -= delta;
        x2 += delta;
        y2 += delta;
        z2 += delta;
        // Mirrored boxes swap their X extents
        if(mirror) {
            float swap = x2;
            x2 = x;
            x = swap;
        }

        TexVertex tv1 = new TexVertex(x, y, z, 0.0F, 0.0F);
        TexVertex tv2 = new TexVertex(x2, y, z, 0.0F, 8.0F);
        TexVertex tv3 = new TexVertex(x2, y2, z, 8.0F, 8.0F);
        TexVertex tv4 = new TexVertex(x, y2, z, 8.0F, 0.0F);
        TexVertex tv5 = new TexVertex(x, y, z2, 0.0F, 0.0F);
        TexVertex tv6 = new TexVertex(x2, y, z2, 0.0F, 8.0F);
        TexVertex tv7 = new TexVertex(x2, y2, z2, 8.0F, 8.0F);
        TexVertex tv8 = new TexVertex(x, y2, z2, 8.0F, 0.0F);
        this.vectors[0] = tv1;
        this.vectors[1] = tv2;
        this.vectors[2] = tv3;
        this.vectors[3] = tv4;
        this.vectors[4] = tv5;
        this.vectors[5] = tv6;
        this.vectors[6] = tv7;
        this.vectors[7] = tv8;
        // Texture layout for texU 0, texV 0 and width, height and depth 8: the four side faces lie
        // in the row v 8 to 16 at u 0-8, 8-16, 16-24 and 24-32. The two faces built from the y and
        // y2 corners sit in v 0 to 8 at u 8-16 and 16-24.
        this.quads[0] = new TexturedQuad(new TexVertex[] {tv6, tv2, tv3, tv7}, texU + depth + width, texV + depth, texU + depth + width + depth, texV + depth + height, renderer.textureWidth, renderer.textureHeight);
        this.quads[1] = new TexturedQuad(new TexVertex[] {tv1, tv5, tv8, tv4}, texU, texV + depth, texU + depth, texV + depth + height, renderer.textureWidth, renderer.textureHeight);
        this.quads[2] = new TexturedQuad(new TexVertex[] {tv6, tv5, tv1, tv2}, texU + depth, texV, texU + depth + width, texV + depth, renderer.textureWidth, renderer.textureHeight);
        this.quads[3] = new TexturedQuad(new TexVertex[] {tv3, tv4, tv8, tv7}, texU + depth + width, texV + depth, texU + depth + width + width, texV, renderer.textureWidth, renderer.textureHeight);
        this.quads[4] = new TexturedQuad(new TexVertex[] {tv2, tv1, tv4, tv3}, texU + depth, texV + depth, texU + depth + width, texV + depth + height, renderer.textureWidth, renderer.textureHeight);
        this.quads[5] = new TexturedQuad(new TexVertex[] {tv5, tv6, tv7, tv8}, texU + depth + width + depth, texV + depth, texU + depth + width + depth + width, texV + depth + height, renderer.textureWidth, renderer.textureHeight);
        if(mirror) {
            for(int i = 0; i < this.quads.length; ++i) {
                this.quads[i].flip();
            }
        }

    }

    public void draw(BufferBuilder buffer, float scale) {
        for(int i = 0; i < this.quads.length; ++i) {
            this.quads[i].draw(buffer, scale);
        }

    }

    public TexturedBox setBoxName(String name) {
        this.boxName = name;
        return this;
    }
}
