/*
 * Describes one textured box belonging to a ModelRenderer. The box's UV rectangle comes from its
 * texture offset and size. render moves to the box position, flips the rectangle for the
 * renderer's mirror flags, and calls drawBox. drawBox builds a solid slab from a flat image: a
 * front and back quad, plus one thin quad per texel row and column for the edges, each batch begun
 * and drawn on the shared Tessellator.
 */
package unnamed;

public class ModelBox
{
    private ModelRenderer modelRenderer = null;
    private int textureOffsetX = 0;
    private int textureOffsetY = 0;
    private float posX = 0.0F;
    private float posY = 0.0F;
    private float posZ = 0.0F;
    private int sizeX = 0;
    private int sizeY = 0;
    private int sizeZ = 0;
    private float sizeAdd = 0.0F;
    /**
     * The UV bounds are fixed in the constructor from the renderer's texture size at that moment.
     * Later changes to that size do not update them.
     */
    private float minU = 0.0F;
    private float minV = 0.0F;
    private float maxU = 0.0F;
    private float maxV = 0.0F;

    public ModelBox(ModelRenderer modelRenderer, int textureOffsetX, int textureOffsetY, float posX, float posY, float posZ, int sizeX, int sizeY, int sizeZ, float sizeAdd)
    {
        this.modelRenderer = modelRenderer;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.sizeAdd = sizeAdd;
        // Each bound is the texel offset, or the offset plus sizeX or sizeY, divided by the
        // renderer's texture width or height.
        this.minU = textureOffsetX / modelRenderer.textureWidth;
        this.minV = textureOffsetY / modelRenderer.textureHeight;
        this.maxU = (textureOffsetX + sizeX) / modelRenderer.textureWidth;
        this.maxV = (textureOffsetY + sizeY) / modelRenderer.textureHeight;
    }

    public void render(Tessellator tessellator, float scale)
    {
        GlStateCache.translate(this.posX * scale, this.posY * scale, this.posZ * scale);
        float rMinU = this.minU;
        float rMaxU = this.maxU;
        float rMinV = this.minV;
        float rMaxV = this.maxV;

        // Swapping the bounds makes dU or dV negative in drawBox, so the image is sampled in
        // reverse along that axis.
        if (this.modelRenderer.mirrorX)
        {
            rMinU = this.maxU;
            rMaxU = this.minU;
        }

        if (this.modelRenderer.mirrorY)
        {
            rMinV = this.maxV;
            rMaxV = this.minV;
        }

        // Only sizeZ is scaled here; it becomes the slab thickness. sizeX and sizeY are texel
        // counts used to slice the edge faces.
        drawBox(tessellator, rMinU, rMinV, rMaxU, rMaxV, this.sizeX, this.sizeY, this.sizeZ * scale, this.modelRenderer.textureWidth, this.modelRenderer.textureHeight);
        // Undoes the earlier translation so the transform is left as it was found and the next box
        // is not shifted.
        GlStateCache.translate(-this.posX * scale, -this.posY * scale, -this.posZ * scale);
    }

    public static void drawBox(Tessellator tess, float minU, float minV, float maxU, float maxV, int sizeX, int sizeY, float width, float texWidth, float texHeight)
    {
        // The thickness is raised to at least 0.000625 so the front and back faces never share a
        // plane.
        if (width < 0.000625F)
        {
            width = 0.000625F;
        }

        float dU = maxU - minU;
        float dV = maxV - minV;
        // Extent is the UV span times texWidth/16. For example, dU 0.125 with a 64-wide texture
        // gives 0.125*4 = 0.5 units. abs keeps mirrored spans positive.
        double dimX = MathHelper.abs(dU) * (texWidth / 16.0F);
        double dimY = MathHelper.abs(dV) * (texHeight / 16.0F);
        BufferBuilder buffer = tess.getBuffer();
        buffer.beginQuads();
        // Front face at z=0 faces -Z. The back face at z=width below faces +Z and lists its
        // vertices in reverse order.
        buffer.setNormal(0.0F, 0.0F, -1.0F);
        buffer.addVertexWithUV(0.0, 0.0, 0.0, minU, minV);
        buffer.addVertexWithUV(dimX, 0.0, 0.0, maxU, minV);
        buffer.addVertexWithUV(dimX, dimY, 0.0, maxU, maxV);
        buffer.addVertexWithUV(0.0, dimY, 0.0, minU, maxV);
        tess.draw();
        buffer.beginQuads();
        buffer.setNormal(0.0F, 0.0F, 1.0F);
        buffer.addVertexWithUV(0.0, dimY, width, minU, maxV);
        buffer.addVertexWithUV(dimX, dimY, width, maxU, maxV);
        buffer.addVertexWithUV(dimX, 0.0, width, maxU, minV);
        buffer.addVertexWithUV(0.0, 0.0, width, minU, minV);
        tess.draw();
        // Half of one texel column in UV, so each edge quad samples the center of its column. For
        // example, dU 0.125 and sizeX 8 give 0.0078125. With sizeX or sizeY zero this value is not
        // finite, but the matching loops then run zero times.
        float halfStepU = 0.5F * dU / (float)sizeX;
        float halfStepV = 0.5F * dV / (float)sizeY;
        buffer.beginQuads();
        buffer.setNormal(-1.0F, 0.0F, 0.0F);
        int i = 0;
        int count;
        float fraction;
        float texCoord;

        for (count = sizeX; i < count; ++i)
        {
            fraction = (float)i / (float)sizeX;
            texCoord = minU + dU * fraction + halfStepU;
            // The -X edge quads sit at the left edge of each column, x = i/sizeX times dimX.
            buffer.addVertexWithUV(fraction * dimX, 0.0D, width, texCoord, minV);
            buffer.addVertexWithUV(fraction * dimX, 0.0D, 0.0, texCoord, minV);
            buffer.addVertexWithUV(fraction * dimX, dimY, 0.0, texCoord, maxV);
            buffer.addVertexWithUV(fraction * dimX, dimY, width, texCoord, maxV);
        }

        tess.draw();
        buffer.beginQuads();
        buffer.setNormal(1.0F, 0.0F, 0.0F);

        for (i = 0; i < sizeX; ++i)
        {
            fraction = (float)i / (float)sizeX;
            texCoord = minU + dU * fraction + halfStepU;
            float nextFraction = fraction + 1.0F / (float)sizeX;
            // The +X edge quads sit at the right edge of each column, (i+1)/sizeX. With column i=7
            // of 8 this gives 1.0, the far side of the slab.
            buffer.addVertexWithUV(nextFraction * dimX, dimY, width, texCoord, maxV);
            buffer.addVertexWithUV(nextFraction * dimX, dimY, 0.0, texCoord, maxV);
            buffer.addVertexWithUV(nextFraction * dimX, 0.0D, 0.0, texCoord, minV);
            buffer.addVertexWithUV(nextFraction * dimX, 0.0D, width, texCoord, minV);
        }

        tess.draw();
        buffer.beginQuads();
        buffer.setNormal(0.0F, 1.0F, 0.0F);

        for (i = 0; i < sizeY; ++i)
        {
            fraction = (float)i / (float)sizeY;
            texCoord = minV + dV * fraction + halfStepV;
            float nextFraction = fraction + 1.0F / (float)sizeY;
            // +Y quads use the upper edge of each row, (i+1)/sizeY. The -Y loop below uses the
            // lower edge, i/sizeY.
            buffer.addVertexWithUV(0.0D, nextFraction * dimY, 0.0, minU, texCoord);
            buffer.addVertexWithUV(dimX, nextFraction * dimY, 0.0, maxU, texCoord);
            buffer.addVertexWithUV(dimX, nextFraction * dimY, width, maxU, texCoord);
            buffer.addVertexWithUV(0.0D, nextFraction * dimY, width, minU, texCoord);
        }

        tess.draw();
        buffer.beginQuads();
        buffer.setNormal(0.0F, -1.0F, 0.0F);

        for (i = 0; i < sizeY; ++i)
        {
            fraction = (float)i / (float)sizeY;
            texCoord = minV + dV * fraction + halfStepV;
            buffer.addVertexWithUV(dimX, fraction * dimY, 0.0, maxU, texCoord);
            buffer.addVertexWithUV(0.0D, fraction * dimY, 0.0, minU, texCoord);
            buffer.addVertexWithUV(0.0D, fraction * dimY, width, minU, texCoord);
            buffer.addVertexWithUV(dimX, fraction * dimY, width, maxU, texCoord);
        }

        tess.draw();
    }
}
