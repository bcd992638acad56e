// Stand-in for the graphics add-on's shader passes: with shaders off nothing begins.
package unnamed;

public class ShaderPass {
    public static void beginEyes() {
    }

    public static void endEyes() {
    }
}
