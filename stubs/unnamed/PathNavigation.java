// Stand-in for the game's baked model (named PathNavigation in the project's files): its quads and how it is shown.
package unnamed;

import java.util.List;

public interface PathNavigation {
    List getQuads(EnumFacing side);

    List getGeneralQuads();

    boolean isAmbientOcclusion();

    boolean isGui3d();

    boolean isBuiltInRenderer();

    Path getParticleTexture();

    ItemCameraTransforms getItemCameraTransforms();
}
