// Stand-in for the game's block model shapes: the model manager.
package unnamed;

public class BlockModelShapes {
    private final SceneHolder modelManager = new SceneHolder();

    public SceneHolder getModelManager() {
        return this.modelManager;
    }
}
