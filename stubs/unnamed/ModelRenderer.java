// Stand-in for the game's model part: boxes (the first commit's TexturedBox) about a rotation point, turned by three angles, with child parts that follow it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float textureWidth;
    public float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public float scaleValue = 1.0F;
    public boolean mirror;
    public boolean showModel = true;
    public boolean isHidden;
    public List<TexturedBox> boxes = new ArrayList<TexturedBox>();
    public List<ModelRenderer> childModels;
    private final ModelBase baseModel;

    public ModelRenderer(ModelBase model) {
        this.baseModel = model;
        model.boxes.add(this);
        this.setTextureSize(model.textureWidth, model.textureHeight);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
        this.setTextureOffset(texOffX, texOffY);
    }

    public void addChild(ModelRenderer child) {
        if (this.childModels == null) {
            this.childModels = new ArrayList<ModelRenderer>();
        }
        this.childModels.add(child);
    }

    public ModelRenderer setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth) {
        return this.addBox(x, y, z, width, height, depth, 0.0F);
    }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth, float delta) {
        this.boxes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, delta));
        return this;
    }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth, boolean mirrored) {
        this.boxes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F, mirrored));
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public ModelRenderer setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        return this;
    }

    /**
     * Draws the boxes and the children, moved to the rotation point and turned Z, Y, X.
     */
    public void render(float scale) {
        if (this.isHidden || !this.showModel) {
            return;
        }
        // Unlike the game's part, no offset is added and no display list is kept, so the boxes are
        // drawn again on every call.
        GlStateCache.pushMatrix();
        this.applyTransform(scale);
        this.drawBoxes(scale);
        if (this.childModels != null) {
            for (ModelRenderer child : this.childModels) {
                child.render(scale);
            }
        }
        GlStateCache.popMatrix();
    }

    /**
     * Draws the boxes alone, turned Y, X, Z.
     */
    public void renderWithRotation(float scale) {
        if (this.isHidden || !this.showModel) {
            return;
        }
        GlStateCache.pushMatrix();
        GlStateCache.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        GlStateCache.rotate(this.rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(this.rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        GlStateCache.rotate(this.rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        this.drawBoxes(scale);
        GlStateCache.popMatrix();
    }

    /**
     * Moves the current matrix to this part, as drawing it would.
     */
    public void applyTransform(float scale) {
        GlStateCache.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        GlStateCache.rotate(this.rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        GlStateCache.rotate(this.rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(this.rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
    }

    private void drawBoxes(float scale) {
        BufferBuilder buffer = Tessellator.getInstance().getBuffer();
        for (TexturedBox box : this.boxes) {
            box.draw(buffer, scale);
        }
    }

    /** The graphics add-on's texture mirroring of a part, left and right, up and down. */
    public boolean mirrorX;
    public boolean mirrorY;
}
