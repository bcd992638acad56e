/*
 * Static helpers that change depth state on a renderer taken once from RendererManager when the
 * class loads. setupDepthPrepass turns color writes off and depth writes on. endDepthPrepass
 * reverses both, so call the two as a pair around the prepass.
 */
package unnamed;

public class DepthStateManager {
    protected static GlWrapper renderState = RendererManager.getRenderer();

    public static void setupDepthPrepass() {
        renderState.depthMask(true);
        renderState.clearDepth(1.0F);
        renderState.clear(256);
        renderState.depthFunc(519);
        renderState.enable(2929);
        renderState.depthMask(true);
        renderState.colorMask(false, false, false, false);
    }

    public static void endDepthPrepass() {
        renderState.depthMask(false);
        renderState.colorMask(true, true, true, true);
    }

    public static void setDepthFuncEqual() {
        renderState.depthFunc(514);
    }

    public static void setDepthFuncNotEqual() {
        renderState.depthFunc(517);
    }

    public static void disableDepthTest() {
        // Depth writes are turned on only for the clear, which uses a clear value of 0.0, and are
        // turned off again straight after.
        renderState.depthMask(true);
        renderState.clearDepth(0.0F);
        renderState.clear(256);
        renderState.depthMask(false);
        renderState.disable(2929);
    }
}
