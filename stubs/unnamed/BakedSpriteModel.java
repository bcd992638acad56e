// Stand-in for the game's simple baked model: its general quads and the quads of each face, how it is shown, its particle sprite and camera transforms.
package unnamed;

import java.util.List;

public class BakedSpriteModel implements PathNavigation {
    private final List generalQuads;
    private final List<List<BakedQuad>> faceQuads;
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final Path texture;
    private final ItemCameraTransforms cameraTransforms;

    public BakedSpriteModel(List generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion, boolean gui3d, Path texture, ItemCameraTransforms cameraTransforms) {
        this.generalQuads = generalQuads;
        this.faceQuads = faceQuads;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.texture = texture;
        this.cameraTransforms = cameraTransforms;
    }

    @Override
    public List getQuads(EnumFacing side) {
        return this.faceQuads.get(side.ordinal());
    }

    @Override
    public List getGeneralQuads() {
        return this.generalQuads;
    }

    @Override
    public boolean isAmbientOcclusion() {
        return this.ambientOcclusion;
    }

    @Override
    public boolean isGui3d() {
        return this.gui3d;
    }

    @Override
    public boolean isBuiltInRenderer() {
        return false;
    }

    @Override
    public Path getParticleTexture() {
        return this.texture;
    }

    @Override
    public ItemCameraTransforms getItemCameraTransforms() {
        return this.cameraTransforms;
    }
}
