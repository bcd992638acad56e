// Stand-in for the game's plain texture: one image from the resources.
package unnamed;

import java.io.IOException;

public class SimpleTexture extends AbstractTexture {
    private final ResourceLocation location;

    public SimpleTexture(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public void loadTexture(ResourcePackLoader resourceManager) throws IOException {
        this.deleteGlTexture();
        // Blur and clamp metadata is not read here, unlike the game's texture.
        TextureUtil.uploadTexture(this.getGlTextureId(), TextureUtil.readImage(resourceManager.loadPack(this.location).getInputStream()));
    }
}
