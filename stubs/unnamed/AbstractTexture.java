// Stand-in for the game's texture base: a GL texture name, made on first use, and loading from the resources.
package unnamed;

import java.io.IOException;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture {
    protected int glTextureId = -1;

    public int getGlTextureId() {
        if (this.glTextureId == -1) {
            this.glTextureId = GL11.glGenTextures();
        }
        return this.glTextureId;
    }

    public void deleteGlTexture() {
        if (this.glTextureId != -1) {
            GL11.glDeleteTextures(this.glTextureId);
            this.glTextureId = -1;
        }
    }

    public abstract void loadTexture(ResourcePackLoader resourceManager) throws IOException;
}
