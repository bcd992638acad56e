// Stand-in for the graphics add-on's shader vertex formats: with shaders off (DebugLog.isEnabled is false) they are never asked for; here they are the plain formats.
package unnamed;

public class ShaderHelper {
    public static VertexFormat createBlockFormat() {
        return new VertexFormat(VertexFormats.blockFormat);
    }

    public static VertexFormat createEntityFormat() {
        return new VertexFormat(VertexFormats.entityFormat);
    }
}
