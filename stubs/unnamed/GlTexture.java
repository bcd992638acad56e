// Stand-in for the 2D library's texture (org.newdawn.slick.opengl.TextureImpl) under the names the library's copy uses (Sized, TextureUploader, DeferredTexture).
package unnamed;

import org.newdawn.slick.opengl.TextureImpl;

/**
 * Built this way the wrapper holds no texture, so every call below reaches a null field, while
 * Slick's TextureImpl made by its own no-argument constructor answers from its default fields.
 */
public class GlTexture implements Sized {
    private TextureImpl texture;

    protected GlTexture() {
    }

    public GlTexture(String ref, int target, int textureID) {
        this(new TextureImpl(ref, target, textureID));
    }

    public GlTexture(TextureImpl texture) {
        this.texture = texture;
    }

    // Sized: the library's Texture interface.
    public boolean isEmpty() {
        return this.texture.hasAlpha();
    }

    public String getName() {
        return this.texture.getTextureRef();
    }

    public void reset() {
        this.texture.bind();
    }

    public int getX() {
        return this.texture.getImageHeight();
    }

    public int getY() {
        return this.texture.getImageWidth();
    }

    public float getScale() {
        return this.texture.getHeight();
    }

    public float getRate() {
        return this.texture.getWidth();
    }

    public int getCount() {
        return this.texture.getTextureHeight();
    }

    public int getSize() {
        return this.texture.getTextureWidth();
    }

    public void clear() {
        this.texture.release();
    }

    public int getLength() {
        return this.texture.getTextureID();
    }

    public byte[] getBytes() {
        return this.texture.getTextureData();
    }

    public void setLevel(int filter) {
        this.texture.setTextureFilter(filter);
    }

    // TextureUploader and DeferredTexture.
    public void setWidth(int width) {
        this.texture.setWidth(width);
    }

    public void setHeight(int height) {
        this.texture.setHeight(height);
    }

    public void setTextureWidth(int width) {
        this.texture.setTextureWidth(width);
    }

    public void setTextureHeight(int height) {
        this.texture.setTextureHeight(height);
    }

    public int getTextureWidth() {
        return this.texture.getTextureWidth();
    }

    public int getTextureHeight() {
        return this.texture.getTextureHeight();
    }

    public void setHasAlpha(boolean alpha) {
        this.texture.setAlpha(alpha);
    }

    public void bindTexture() {
        this.texture.bind();
    }

    public float getU() {
        return this.texture.getWidth();
    }

    public float getV() {
        return this.texture.getHeight();
    }

    public int getWidth() {
        return this.texture.getImageWidth();
    }

    public int getHeight() {
        return this.texture.getImageHeight();
    }

    public int getDepth() {
        return this.texture.getTextureHeight();
    }

    public int getChannels() {
        return this.texture.getTextureWidth();
    }

    public int getMipLevels() {
        return this.texture.getTextureID();
    }

    public void updateMipmaps() {
        this.texture.release();
    }

    public void setBlur(boolean alpha) {
        this.texture.setAlpha(alpha);
    }

    public boolean isBlurred() {
        return this.texture.hasAlpha();
    }

    public void setTexHeight(int height) {
        this.texture.setTextureHeight(height);
    }

    public void setTexWidth(int width) {
        this.texture.setTextureWidth(width);
    }

    public void setTextureId(int id) {
        this.texture.setTextureID(id);
    }

    public byte[] getRawData() {
        return this.texture.getTextureData();
    }

    public void setFilter(int filter) {
        this.texture.setTextureFilter(filter);
    }
}
