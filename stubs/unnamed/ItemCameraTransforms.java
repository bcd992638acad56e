// Stand-in for the game's item camera transforms (named MobEntity in NullPathNavigator and WeightedModel, a name that is the enderman's here): none, the default one.
package unnamed;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
