// Stand-in for the graphics add-on's shader settings: shaders are off.
package unnamed;

public class ShaderSettings {
    public static boolean isEnabled() {
        return false;
    }
}
