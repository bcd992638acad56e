/*
 * Builds a seven-part model: a head with two ear boxes and a snout box, plus body, mane, four legs
 * and tail. setLivingAnimations reads the wolf's state each frame. An angry wolf stops the tail
 * sway, a sitting wolf gets a fixed pose, and otherwise the legs swing in diagonal pairs. It also
 * sets roll angles from the tail and shake values. setRotationAngles applies the head's look
 * angles, and renderCube draws every part. The standing branch resets the rotation points the
 * constructor set, except that it puts the mane at z = -3 instead of 2.
 */
package unnamed;

/**
 * Model with head, body, four legs, tail and mane. setLivingAnimations casts the entity to EntityWolf,
 * so any other entity type throws ClassCastException there.
 */
public class QuadrupedModel extends ModelBase {
   public ModelRenderer head;
   public ModelRenderer body;
   public ModelRenderer leftFrontLeg;
   public ModelRenderer rightFrontLeg;
   public ModelRenderer leftBackLeg;
   public ModelRenderer rightBackLeg;
   ModelRenderer tail;
   ModelRenderer mane;

   public QuadrupedModel() {
      float inflation = 0.0F;
      float headY = 13.5F;
      this.head = new ModelRenderer(this, 0, 0);
      this.head.addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, inflation);
      this.head.setRotationPoint(-1.0F, headY, -7.0F);
      this.body = new ModelRenderer(this, 18, 14);
      this.body.addBox(-4.0F, -2.0F, -3.0F, 6, 9, 6, inflation);
      this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
      this.mane = new ModelRenderer(this, 21, 0);
      this.mane.addBox(-4.0F, -3.0F, -3.0F, 8, 6, 7, inflation);
      this.mane.setRotationPoint(-1.0F, 14.0F, 2.0F);
      this.leftFrontLeg = new ModelRenderer(this, 0, 18);
      this.leftFrontLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflation);
      this.leftFrontLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
      this.rightFrontLeg = new ModelRenderer(this, 0, 18);
      this.rightFrontLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflation);
      this.rightFrontLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
      this.leftBackLeg = new ModelRenderer(this, 0, 18);
      this.leftBackLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflation);
      this.leftBackLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
      this.rightBackLeg = new ModelRenderer(this, 0, 18);
      this.rightBackLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflation);
      this.rightBackLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
      this.tail = new ModelRenderer(this, 9, 18);
      this.tail.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflation);
      this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
      // These boxes are added to the head part, so they turn with it. setTextureOffset changes the
      // texture coordinates used by each box added after it.
      this.head.setTextureOffset(16, 14).addBox(-3.0F, -5.0F, 0.0F, 2, 2, 1, inflation);
      this.head.setTextureOffset(16, 14).addBox(1.0F, -5.0F, 0.0F, 2, 2, 1, inflation);
      this.head.setTextureOffset(0, 10).addBox(-1.5F, 0.0F, -5.0F, 3, 3, 4, inflation);
   }

   /**
    * Head angles are set through setRotationAngles before anything is drawn. With visible set, the head
    * is drawn apart and the other parts are drawn at half size.
    */
   @Override
   public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      super.renderCube(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      if (this.visible) {
         float scaleFactor = 2.0F;
         GlStateCache.pushMatrix();
         // The head is drawn inside its own push and pop, so it stays at full size.
         GlStateCache.translate(0.0F, 5.0F * scale, 2.0F * scale);
         this.head.render(scale);
         GlStateCache.popMatrix();
         GlStateCache.pushMatrix();
         GlStateCache.scale(1.0F / scaleFactor, 1.0F / scaleFactor, 1.0F / scaleFactor);
         // The translate comes after the scale, so it is halved too. With a scale of 0.0625, the
         // actual shift is 24 × 0.0625 × 0.5 = 0.75.
         GlStateCache.translate(0.0F, 24.0F * scale, 0.0F);
         this.body.renderWithRotation(scale);
         this.leftFrontLeg.renderWithRotation(scale);
         this.rightFrontLeg.renderWithRotation(scale);
         this.leftBackLeg.renderWithRotation(scale);
         this.rightBackLeg.renderWithRotation(scale);
         this.tail.render(scale);
         this.mane.renderWithRotation(scale);
         GlStateCache.popMatrix();
      } else {
         this.head.render(scale);
         this.body.renderWithRotation(scale);
         this.leftFrontLeg.renderWithRotation(scale);
         this.rightFrontLeg.renderWithRotation(scale);
         this.leftBackLeg.renderWithRotation(scale);
         this.rightBackLeg.renderWithRotation(scale);
         this.tail.render(scale);
         this.mane.renderWithRotation(scale);
      }

   }

   @Override
   public void setLivingAnimations(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      EntityWolf wolf = (EntityWolf)entity;
      if (wolf.isAngry()) {
         this.tail.rotateAngleY = 0.0F;
      } else {
         // A swing amount of 0 leaves the tail still. With limbSwing 0 and an amount of 0.5, the
         // tail turns cos(0) × 1.4 × 0.5 = 0.7 radians.
         this.tail.rotateAngleY = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      }

      if (wolf.isSitting()) {
         // Sitting uses fixed points and angles in radians. For example, 0.7853982 is π/4 and
         // 4.712389 is 3π/2.
         this.mane.setRotationPoint(-1.0F, 16.0F, -3.0F);
         this.mane.rotateAngleX = 1.2566371F;
         this.mane.rotateAngleY = 0.0F;
         this.body.setRotationPoint(0.0F, 18.0F, 0.0F);
         this.body.rotateAngleX = 0.7853982F;
         this.tail.setRotationPoint(-1.0F, 21.0F, 6.0F);
         this.leftFrontLeg.setRotationPoint(-2.5F, 22.0F, 2.0F);
         this.leftFrontLeg.rotateAngleX = 4.712389F;
         this.rightFrontLeg.setRotationPoint(0.5F, 22.0F, 2.0F);
         this.rightFrontLeg.rotateAngleX = 4.712389F;
         this.leftBackLeg.rotateAngleX = 5.811947F;
         this.leftBackLeg.setRotationPoint(-2.49F, 17.0F, -4.0F);
         this.rightBackLeg.rotateAngleX = 5.811947F;
         this.rightBackLeg.setRotationPoint(0.51F, 17.0F, -4.0F);
      } else {
         this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
         // Standing sets the body to π/2, and the mane copies that angle.
         this.body.rotateAngleX = 1.5707964F;
         this.mane.setRotationPoint(-1.0F, 14.0F, -3.0F);
         this.mane.rotateAngleX = this.body.rotateAngleX;
         this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
         this.leftFrontLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
         this.rightFrontLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
         this.leftBackLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
         this.rightBackLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
         // The left front and right back legs share one phase. The other two legs are shifted by π
         // and swing the opposite way. With limbSwing 0 and an amount of 1, the left front leg
         // gets 1.4 and the right front leg gets -1.4.
         this.leftFrontLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
         this.rightFrontLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
         this.leftBackLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
         this.rightBackLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      }

      // The head's roll adds the tail angle to a shake angle. The mane, body and tail each pass a
      // different second argument: -0.08, -0.16 and -0.2.
      this.head.rotateAngleZ = wolf.getTailAngle(partialTicks) + wolf.getShakeAngle(partialTicks, 0.0F);
      this.mane.rotateAngleZ = wolf.getShakeAngle(partialTicks, -0.08F);
      this.body.rotateAngleZ = wolf.getShakeAngle(partialTicks, -0.16F);
      this.tail.rotateAngleZ = wolf.getShakeAngle(partialTicks, -0.2F);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      // Degrees become radians by dividing by 57.295776, which is 180/π. A pitch of 45 gives about
      // 0.785.
      this.head.rotateAngleX = headPitch / 57.295776F;
      this.head.rotateAngleY = netHeadYaw / 57.295776F;
      this.tail.rotateAngleX = ageInTicks;
   }
}
