package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Texture built by drawing each named image over the previous ones, in list order.
 */
public class LayeredTexture2 extends AbstractTexture
{
    private static final Logger LOGGER = LogManager.getLogger();
    public final List layers;

    public LayeredTexture2(String... textureNames)
    {
        layers = Lists.newArrayList(textureNames);
    }

    @Override
    public void loadTexture(ResourcePackLoader resourceManager)
            throws IOException
    {
        // The old GL texture is released before loading, so a failed load leaves nothing uploaded.
        deleteGlTexture();
        BufferedImage bufferedimage = null;
        try
        {
            Iterator iterator = layers.iterator();

            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }

                String alocation = (String)iterator.next();
                // Null names are skipped and add no layer.
                if (alocation != null)
                {
                    InputStream inputstream = resourceManager.loadPack(new ResourceLocation(alocation)).getInputStream();
                    BufferedImage bufferedimage1 = TextureUtil.readImage(inputstream);
                    if (bufferedimage == null)
                    {
                        // The canvas takes the size of the first non-null layer; type 2 is
                        // TYPE_INT_ARGB, so alpha is kept for blending later layers.
                        bufferedimage = new BufferedImage(bufferedimage1.getWidth(), bufferedimage1.getHeight(), 2);
                    }

                    bufferedimage.getGraphics().drawImage(bufferedimage1, 0, 0, null);
                }
            }
            while (true);
        }
        catch (IOException ioexception)
        {
            LOGGER.error("Couldn't load layered image", ioexception);
            // If any layer fails to read, the whole texture is dropped after logging, not uploaded
            // partly.
            return;
        }
        int i = getGlTextureId();
        TextureUtil.uploadTexture(i, bufferedimage);
    }
}
