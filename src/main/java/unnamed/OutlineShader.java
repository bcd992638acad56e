package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws outlines through the stencil buffer. Between begin and reset nothing reaches the screen:
 * what is drawn while enabled marks the stencil, what is drawn while disabled clears it again.
 * After reset, drawing reaches the screen only where the stencil is still marked, so shapes drawn
 * as thick lines, then filled, leave only their outer outline. End restores normal drawing.
 */
public class OutlineShader {
    private static final OutlineShader instance = new OutlineShader();

    public static OutlineShader getInstance() {
        return instance;
    }

    public void begin() {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glClearStencil(0);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        GL11.glStencilOp(GL11.GL_REPLACE, GL11.GL_REPLACE, GL11.GL_REPLACE);
        GL11.glColorMask(false, false, false, false);
        this.setEnabled(true);
    }

    public void setEnabled(boolean enabled) {
        GL11.glStencilFunc(GL11.GL_ALWAYS, enabled ? 1 : 0, 0xFF);
    }

    public void reset() {
        GL11.glColorMask(true, true, true, true);
        GL11.glStencilFunc(GL11.GL_EQUAL, 1, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
    }

    public void end() {
        GL11.glDisable(GL11.GL_STENCIL_TEST);
        GL11.glPopAttrib();
    }
}
