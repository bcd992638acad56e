/*
 * Builds a fixed three-box model on a 128 by 64 texture: a wide shell, a small tab and a base
 * block below them. Each box is placed by its own rotation point. All the setup happens in the
 * constructor and nothing animates it.
 */
package unnamed;

public class BoatModel extends ShellModel {
   public BoatModel() {
      this.shell = (new ModelRenderer(this, 0, 0)).setTextureSize(128, 64);
      this.shell.addBox(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
      this.shell.rotationPointX = 1.0F;
      this.shell.rotationPointY = 7.0F;
      this.shell.rotationPointZ = 15.0F;
      this.tab = (new ModelRenderer(this, 0, 0)).setTextureSize(128, 64);
      this.tab.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
      this.tab.rotationPointX = 16.0F;
      this.tab.rotationPointY = 7.0F;
      this.tab.rotationPointZ = 15.0F;
      this.base = (new ModelRenderer(this, 0, 19)).setTextureSize(128, 64);
      this.base.addBox(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
      this.base.rotationPointX = 1.0F;
      this.base.rotationPointY = 6.0F;
      this.base.rotationPointZ = 1.0F;
   }
}
