/*
 * Builds an eleven-part box model (head, neck, body and eight legs) and poses it for each draw:
 * renderCube first sets every joint angle from the walk and head inputs, then renders each part at
 * the given scale. setRotationAngles assigns each leg's resting angles before adding walk offsets,
 * so angles never build up across calls. The parts are public fields, so other code can read or
 * change them between calls.
 */
package unnamed;

public class SpiderModel extends ModelBase {
   public ModelRenderer head;
   public ModelRenderer neck;
   public ModelRenderer body;
   public ModelRenderer leftFrontLeg;
   public ModelRenderer rightFrontLeg;
   public ModelRenderer leftMidFrontLeg;
   public ModelRenderer rightMidFrontLeg;
   public ModelRenderer leftMidBackLeg;
   public ModelRenderer rightMidBackLeg;
   public ModelRenderer leftBackLeg;
   public ModelRenderer rightBackLeg;

   public SpiderModel() {
      float inflate = 0.0F;
      // Every part uses this pivot height, so changing it raises or lowers the whole model
      // together.
      byte pivotY = 15;
      this.head = new ModelRenderer(this, 32, 4);
      this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflate);
      // Along Z the head pivots at -3, the neck at 0 and the body at 9, while the four leg pairs
      // sit at 2, 1, 0 and -1 beside the neck.
      this.head.setRotationPoint(0.0F, pivotY, -3.0F);
      this.neck = new ModelRenderer(this, 0, 0);
      this.neck.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, inflate);
      this.neck.setRotationPoint(0.0F, pivotY, 0.0F);
      this.body = new ModelRenderer(this, 0, 12);
      this.body.addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, inflate);
      this.body.setRotationPoint(0.0F, pivotY, 9.0F);
      this.leftFrontLeg = new ModelRenderer(this, 18, 0);
      // With the pivot at x = -4, this box spans -15 to +1, so the left legs reach out toward
      // negative X; the right legs mirror it with -1 to +15 from x = 4.
      this.leftFrontLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.leftFrontLeg.setRotationPoint(-4.0F, pivotY, 2.0F);
      this.rightFrontLeg = new ModelRenderer(this, 18, 0);
      this.rightFrontLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.rightFrontLeg.setRotationPoint(4.0F, pivotY, 2.0F);
      this.leftMidFrontLeg = new ModelRenderer(this, 18, 0);
      this.leftMidFrontLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.leftMidFrontLeg.setRotationPoint(-4.0F, pivotY, 1.0F);
      this.rightMidFrontLeg = new ModelRenderer(this, 18, 0);
      this.rightMidFrontLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.rightMidFrontLeg.setRotationPoint(4.0F, pivotY, 1.0F);
      this.leftMidBackLeg = new ModelRenderer(this, 18, 0);
      this.leftMidBackLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.leftMidBackLeg.setRotationPoint(-4.0F, pivotY, 0.0F);
      this.rightMidBackLeg = new ModelRenderer(this, 18, 0);
      this.rightMidBackLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.rightMidBackLeg.setRotationPoint(4.0F, pivotY, 0.0F);
      this.leftBackLeg = new ModelRenderer(this, 18, 0);
      this.leftBackLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.leftBackLeg.setRotationPoint(-4.0F, pivotY, -1.0F);
      this.rightBackLeg = new ModelRenderer(this, 18, 0);
      this.rightBackLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
      this.rightBackLeg.setRotationPoint(4.0F, pivotY, -1.0F);
   }

   @Override
   public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
      // Angles are set before any part draws, so every part renders with this call's pose.
      this.setRotationAngles(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
      this.head.render(scale);
      this.neck.render(scale);
      this.body.render(scale);
      this.leftFrontLeg.render(scale);
      this.rightFrontLeg.render(scale);
      this.leftMidFrontLeg.render(scale);
      this.rightMidFrontLeg.render(scale);
      this.leftMidBackLeg.render(scale);
      this.rightMidBackLeg.render(scale);
      this.leftBackLeg.render(scale);
      this.rightBackLeg.render(scale);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
      // head angles arrive in degrees
      this.head.rotateAngleY = headYaw / 57.295776F;
      this.head.rotateAngleX = headPitch / 57.295776F;
      // π/4 (45°) of Z tilt: front and back pairs take the full amount, middle pairs 0.74 of it
      // (about 0.581), with left negative and right positive to mirror the sides.
      float legSpread = 0.7853982F;
      this.leftFrontLeg.rotateAngleZ = -legSpread;
      this.rightFrontLeg.rotateAngleZ = legSpread;
      this.leftMidFrontLeg.rotateAngleZ = -legSpread * 0.74F;
      this.rightMidFrontLeg.rotateAngleZ = legSpread * 0.74F;
      this.leftMidBackLeg.rotateAngleZ = -legSpread * 0.74F;
      this.rightMidBackLeg.rotateAngleZ = legSpread * 0.74F;
      this.leftBackLeg.rotateAngleZ = -legSpread;
      this.rightBackLeg.rotateAngleZ = legSpread;
      float legOffset = -0.0F;
      // π/8 (22.5°) steps fan the legs in yaw: front legs sit at ±2 steps (±0.785), middle legs at
      // ±1 step and back legs at 2 steps the other way. legOffset is -0.0, so it adds nothing
      // here.
      float legAngleStep = 0.3926991F;
      this.leftFrontLeg.rotateAngleY = legAngleStep * 2.0F + legOffset;
      this.rightFrontLeg.rotateAngleY = -legAngleStep * 2.0F - legOffset;
      this.leftMidFrontLeg.rotateAngleY = legAngleStep * 1.0F + legOffset;
      this.rightMidFrontLeg.rotateAngleY = -legAngleStep * 1.0F - legOffset;
      this.leftMidBackLeg.rotateAngleY = -legAngleStep * 1.0F + legOffset;
      this.rightMidBackLeg.rotateAngleY = legAngleStep * 1.0F - legOffset;
      this.leftBackLeg.rotateAngleY = -legAngleStep * 2.0F + legOffset;
      this.rightBackLeg.rotateAngleY = legAngleStep * 2.0F - legOffset;
      // each leg pair swings and lifts with its own phase offset
      float frontSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F) * limbSwingAmount;
      float midFrontSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 3.1415927F) * 0.4F) * limbSwingAmount;
      float midBackSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 1.5707964F) * 0.4F) * limbSwingAmount;
      float backSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 4.712389F) * 0.4F) * limbSwingAmount;
      // Math.abs keeps each lift at zero or above, so a lift only ever pulls its leg one way;
      // frontLift is 0 whenever limbSwing is 0.
      float frontLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
      float midFrontLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 3.1415927F) * 0.4F) * limbSwingAmount;
      float midBackLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 1.5707964F) * 0.4F) * limbSwingAmount;
      float backLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 4.712389F) * 0.4F) * limbSwingAmount;
      this.leftFrontLeg.rotateAngleY += frontSwing;
      // The right leg takes the negated swing so each pair moves as a mirror image.
      this.rightFrontLeg.rotateAngleY += -frontSwing;
      this.leftMidFrontLeg.rotateAngleY += midFrontSwing;
      this.rightMidFrontLeg.rotateAngleY += -midFrontSwing;
      this.leftMidBackLeg.rotateAngleY += midBackSwing;
      this.rightMidBackLeg.rotateAngleY += -midBackSwing;
      this.leftBackLeg.rotateAngleY += backSwing;
      this.rightBackLeg.rotateAngleY += -backSwing;
      // Adding lift on the left (tilt -legSpread) and subtracting it on the right (tilt
      // +legSpread) shrinks the size of the Z tilt on both sides by the same amount.
      this.leftFrontLeg.rotateAngleZ += frontLift;
      this.rightFrontLeg.rotateAngleZ += -frontLift;
      this.leftMidFrontLeg.rotateAngleZ += midFrontLift;
      this.rightMidFrontLeg.rotateAngleZ += -midFrontLift;
      this.leftMidBackLeg.rotateAngleZ += midBackLift;
      this.rightMidBackLeg.rotateAngleZ += -midBackLift;
      this.leftBackLeg.rotateAngleZ += backLift;
      this.rightBackLeg.rotateAngleZ += -backLift;
   }
}
