// Stand-in for the 2D library's GL interface (org.newdawn.slick.opengl.renderer.SGL) under the names the library's copy uses.
package unnamed;

import java.nio.ByteBuffer;

import org.newdawn.slick.opengl.renderer.SGL;

/**
 * Declares only some of SGL's methods and does not extend SGL, so an SGL renderer is not a
 * GlWrapper.
 */
public interface GlWrapper {
    int GL_COMPILE = SGL.GL_COMPILE;

    int genLists(int range);

    void newList(int id, int mode);

    void endList();

    void callList(int id);

    void depthMask(boolean mask);

    void clearDepth(float depth);

    void clear(int mask);

    void depthFunc(int func);

    void enable(int cap);

    void disable(int cap);

    void colorMask(boolean red, boolean green, boolean blue, boolean alpha);

    void bindTexture(int target, int id);

    void texParameter(int target, int name, int value);

    boolean supportsMirrorClamp();

    void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels);
}
