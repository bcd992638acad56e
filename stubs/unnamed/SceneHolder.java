// Stand-in for the game's model manager (named SceneHolder in the project's files): the baked model of a model name; the stand-in has no baked models, so each is the first commit's empty model.
package unnamed;

public class SceneHolder {
    private final PathNavigation emptyModel = new NullPathNavigator(ItemCameraTransforms.DEFAULT);

    public PathNavigation getTheme(ModelResourceLocation location) {
        return this.emptyModel;
    }
}
