/*
 * A player-based model with a repositioned head and body. The head drops and pitches according to
 * values read from a HeadAnimatedEntity. setLivingAnimations stores the pitch, and
 * setRotationAngles applies it afterwards, so the two must run in that order each frame.
 */
package unnamed;

public class HeadModel2 extends RenderPlayer
{
    private float headRotationAngleX;

    public HeadModel2()
    {
        super(12, 0.0F);
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelRenderer(this, 28, 8);
        this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
    }

    @Override
    public void setLivingAnimations(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        super.setLivingAnimations(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
        // The entity must be a HeadAnimatedEntity, or this cast throws. Its value is scaled by 9
        // and added to the base height of 6, so 0.5 gives 10.5.
        this.head.rotationPointY = 6.0F + ((HeadAnimatedEntity)entitylivingbaseIn).getHeadRotationPointY(partialTicks) * 9.0F;
        this.headRotationAngleX = ((HeadAnimatedEntity)entitylivingbaseIn).getHeadRotationAngleX(partialTicks);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entityIn)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        // This is set after the super call so that the stored pitch replaces whatever angle super
        // gave the head.
        this.head.rotateAngleX = this.headRotationAngleX;
    }
}
