/*
 * Answers every model query with fixed values: null quad lists and particle texture, no ambient
 * occlusion, 3D GUI and built-in renderer set to true. The only state it holds is the camera
 * transforms passed to the constructor, which it returns as given.
 */
package unnamed;

import java.util.List;

public class NullPathNavigator implements PathNavigation {
   private ItemCameraTransforms cameraTransforms;

   public NullPathNavigator(ItemCameraTransforms cameraTransforms) {
      this.cameraTransforms = cameraTransforms;
   }

   @Override
   public List getQuads(EnumFacing facing) {
      return null;
   }

   @Override
   public List getGeneralQuads() {
      return null;
   }

   @Override
   public boolean isAmbientOcclusion() {
      return false;
   }

   @Override
   public boolean isGui3d() {
      return true;
   }

   @Override
   public boolean isBuiltInRenderer() {
      return true;
   }

   @Override
   public Path getParticleTexture() {
      return null;
   }

   @Override
   public ItemCameraTransforms getItemCameraTransforms() {
      return this.cameraTransforms;
   }
}
