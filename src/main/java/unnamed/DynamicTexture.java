/*
 * Texture kept as an int pixel array in memory, allocated on the GPU at construction and pushed
 * there by upload. When DebugLog is enabled, allocation and upload go through ShaderTextures,
 * which also receives this texture; otherwise they go through TextureUtil.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class DynamicTexture extends AbstractTexture
{
    private final int[] data;
    private final int width;
    private final int height;
    private boolean uploaded = false;

    public DynamicTexture(BufferedImage textureImage)
    {
        this(textureImage.getWidth(), textureImage.getHeight());
        // Copies the image's ARGB pixels with its width as the row stride, then uploads them
        // immediately.
        textureImage.getRGB(0, 0, textureImage.getWidth(), textureImage.getHeight(), this.data, 0, textureImage.getWidth());
        this.upload();
    }

    public DynamicTexture(int textureWidth, int textureHeight)
    {
        this.width = textureWidth;
        this.height = textureHeight;
        this.data = new int[textureWidth * textureHeight * 3];

        if (DebugLog.isEnabled())
        {
            ShaderTextures.allocateTexture(this.getGlTextureId(), textureWidth, textureHeight, this);
            // Records that the ShaderTextures allocation is done, so upload does not repeat it.
            uploaded = true;
        }
        else
        {
            TextureUtil.allocateTexture(this.getGlTextureId(), textureWidth, textureHeight);
        }
    }

    @Override
    public void loadTexture(ResourcePackLoader resourceManager) throws IOException
    {
    }

    public void upload()
    {
        if (DebugLog.isEnabled())
        {
            if (!uploaded)
            {
                ShaderTextures.allocateTexture(this.getGlTextureId(), this.width, this.height, this);
                uploaded = true;
            }

            ShaderTextures.uploadTexture(this.getGlTextureId(), this.data, this.width, this.height, this);
        }
        else
        {
            TextureUtil.uploadTexture(this.getGlTextureId(), this.data, this.width, this.height);
        }
    }

    /**
     * Returns the live array; call upload after changing it to push the new pixels.
     */
    public int[] getData()
    {
        return this.data;
    }
}
