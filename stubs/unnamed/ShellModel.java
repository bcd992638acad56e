// Stand-in for the game's chest model: lid (shell), knob (tab) and bottom (base); the knob follows the lid's angle.
package unnamed;

public class ShellModel extends ModelBase {
    public ModelRenderer shell;
    public ModelRenderer tab;
    public ModelRenderer base;

    public ShellModel() {
        this.shell = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
        this.shell.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
        this.shell.setRotationPoint(1.0F, 7.0F, 15.0F);
        this.tab = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
        this.tab.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
        this.tab.setRotationPoint(8.0F, 7.0F, 15.0F);
        this.base = new ModelRenderer(this, 0, 19).setTextureSize(64, 64);
        this.base.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
        this.base.setRotationPoint(1.0F, 6.0F, 1.0F);
    }

    public void renderAll() {
        this.tab.rotateAngleX = this.shell.rotateAngleX;
        this.shell.render(0.0625F);
        this.tab.render(0.0625F);
        this.base.render(0.0625F);
    }

    /**
     * Unlike the game's chest model, which leaves this entity hook empty and draws only through
     * renderAll, this stub draws all three parts here.
     */
    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.renderAll();
    }
}
