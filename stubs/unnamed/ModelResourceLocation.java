// Stand-in for the game's model name: a resource name and its variant.
package unnamed;

public class ModelResourceLocation extends ResourceLocation {
    public ModelResourceLocation(String path, String variant) {
        super(path + "#" + variant);
    }
}
