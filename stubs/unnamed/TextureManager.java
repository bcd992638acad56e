// Stand-in for the game's texture manager: remembers the texture last bound.
package unnamed;

public class TextureManager {
    private ResourceLocation boundTexture;

    public void bindTexture(ResourceLocation location) {
        this.boundTexture = location;
    }

    public ResourceLocation getBoundTexture() {
        return this.boundTexture;
    }
}
