/*
 * Builds one texture by drawing a base image and then tinting and stacking each optional layer
 * image over it. Each layer pairs a path with a dye color at the same list index. The composite is
 * uploaded to this texture's GL id. Read failures are logged and end the load before any upload.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LayeredTexture extends AbstractTexture
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final ResourceLocation baseLocation;
    private final List layerPaths;
    private final List layerColors;

    public LayeredTexture(ResourceLocation baseLocationIn, List layerPathsIn, List layerColorsIn)
    {
        this.baseLocation = baseLocationIn;
        this.layerPaths = layerPathsIn;
        this.layerColors = layerColorsIn;
    }

    @Override
    public void loadTexture(ResourcePackLoader manager) throws IOException
    {
        // The old GL texture is released before loading, so a failed load leaves no earlier image
        // behind.
        this.deleteGlTexture();
        BufferedImage image;

        try
        {
            BufferedImage baseImage = TextureUtil.readImage(manager.loadPack(this.baseLocation).getInputStream());
            int imageType = baseImage.getType();

            // BufferedImage type 0 (TYPE_CUSTOM) cannot be used to create a new image, so it is
            // replaced with 6 (TYPE_INT_ARGB).
            if (imageType == 0)
            {
                imageType = 6;
            }

            int width = baseImage.getWidth();
            int height = baseImage.getHeight();
            image = new BufferedImage(width, height, imageType);
            Graphics graphics = image.getGraphics();
            graphics.drawImage(baseImage, 0, 0, null);

            // Runs only as far as the shorter list, so extra paths or colors are ignored. The
            // color is looked up before the null check, so a null path still needs a dye color at
            // its index.
            for (int layer = 0; layer < this.layerPaths.size() && layer < this.layerColors.size(); ++layer)
            {
                String layerPath = (String)this.layerPaths.get(layer);
                MapColor color = ((EnumDyeColor)this.layerColors.get(layer)).getMapColor();

                if (layerPath != null)
                {
                    InputStream inputstream = manager.loadPack(new ResourceLocation(layerPath)).getInputStream();
                    BufferedImage layerImage = TextureUtil.readImage(inputstream);

                    // Layers whose size differs from the base, or whose type is not TYPE_INT_ARGB,
                    // are skipped without any message.
                    if (layerImage.getWidth() == image.getWidth() && layerImage.getHeight() == image.getHeight() && layerImage.getType() == 6)
                    {
                        for (int y = 0; y < layerImage.getHeight(); ++y)
                        {
                            for (int x = 0; x < layerImage.getWidth(); ++x)
                            {
                                int layerPixel = layerImage.getRGB(x, y);

                                // Only pixels with nonzero alpha (mask 0xFF000000) are rewritten.
                                // Fully transparent layer pixels stay transparent and add nothing
                                // when drawn.
                                if ((layerPixel & -16777216) != 0)
                                {
                                    // red channel of the layer becomes the alpha of the tinted pixel
                                    int alpha = (layerPixel & 16711680) << 8 & -16777216;
                                    int basePixel = baseImage.getRGB(x, y);
                                    int tinted = MathHelper.multiplyColor(basePixel, color.colorValue);
                                    // The new pixel keeps the tinted RGB (mask 0x00FFFFFF) under
                                    // the alpha taken from the layer's red channel. For example, a
                                    // layer pixel 0xFF80xxxx gives alpha 0x80, so the tinted base
                                    // shows at about half strength.
                                    layerImage.setRGB(x, y, alpha | tinted & 16777215);
                                }
                            }
                        }

                        // Draws the rewritten layer over the composite with alpha blending, so
                        // later layers cover earlier ones.
                        image.getGraphics().drawImage(layerImage, 0, 0, null);
                    }
                }
            }
        }
        catch (IOException ioexception)
        {
            // Logs the error and returns without uploading, so the texture stays deleted.
            LOGGER.error("Couldn't load layered image", ioexception);
            return;
        }

        TextureUtil.uploadTexture(this.getGlTextureId(), image);
    }
}
