/*
 * Builds a head with two ear boxes and a body whose two arms each carry a forearm, then poses them
 * each frame according to whether the entity is hanging. The parts form a hierarchy: the ears are
 * children of the head, the arms of the body and the forearms of the arms. As a result, renderCube
 * draws only the head and body, after setRotationAngles has set the angles and pivots. The angles
 * live on the parts themselves, so each pose stays until the next call overwrites it.
 */
package unnamed;

public class CreatureModel extends ModelBase {
    private ModelRenderer head;
    private ModelRenderer body;
    private ModelRenderer leftArm;
    private ModelRenderer rightArm;
    private ModelRenderer leftForearm;
    private ModelRenderer rightForearm;

    public CreatureModel() {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
        ModelRenderer leftEar = new ModelRenderer(this, 24, 0);
        leftEar.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
        this.head.addChild(leftEar);
        ModelRenderer rightEar = new ModelRenderer(this, 24, 0);
        rightEar.mirror = true;
        rightEar.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
        this.head.addChild(rightEar);
        this.body = new ModelRenderer(this, 0, 16);
        this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
        // A second box on the body, taken from texture position (0, 34) rather than the body's (0,
        // 16).
        this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);
        this.leftArm = new ModelRenderer(this, 42, 0);
        this.leftArm.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);
        this.leftForearm = new ModelRenderer(this, 24, 16);
        // The pivot is the left arm box's outer corner (x -12, y 1, z 1.5), so the forearm hinges
        // at the arm's far edge instead of at the body.
        this.leftForearm.setRotationPoint(-12.0F, 1.0F, 1.5F);
        this.leftForearm.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);
        this.rightArm = new ModelRenderer(this, 42, 0);
        this.rightArm.mirror = true;
        this.rightArm.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);
        this.rightForearm = new ModelRenderer(this, 24, 16);
        this.rightForearm.mirror = true;
        // Mirrors the left forearm, hinged at the right arm box's outer edge at x 12.
        this.rightForearm.setRotationPoint(12.0F, 1.0F, 1.5F);
        this.rightForearm.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);
        // The arms and forearms are reached only through these child links, since renderCube never
        // renders them directly.
        this.body.addChild(this.leftArm);
        this.body.addChild(this.rightArm);
        this.leftArm.addChild(this.leftForearm);
        this.rightArm.addChild(this.rightForearm);
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Angles are set just before drawing, so the render uses this frame's pose.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Throws ClassCastException for any entity that isn't an EntityBat.
        if(((EntityBat) entity).getIsBatHanging()) {
            // Dividing by 57.295776 turns degrees into radians, e.g. a head pitch of 30 gives
            // about 0.5236.
            float degreesPerRadian = 57.295776F;
            this.head.rotateAngleX = headPitch / degreesPerRadian;
            // With the head rolled by pi, the yaw is subtracted from pi: a yaw of 0 gives about
            // 3.1416, and 90 gives about 1.5708.
            this.head.rotateAngleY = 3.1415927F - netHeadYaw / degreesPerRadian;
            this.head.rotateAngleZ = 3.1415927F;
            this.head.setRotationPoint(0.0F, -2.0F, 0.0F);
            // Both branches set these pivots explicitly, because values left by the other branch
            // would otherwise persist on the same parts.
            this.leftArm.setRotationPoint(-3.0F, 0.0F, 3.0F);
            this.rightArm.setRotationPoint(3.0F, 0.0F, 3.0F);
            this.body.rotateAngleX = 3.1415927F;
            this.leftArm.rotateAngleX = -0.15707964F;
            this.leftArm.rotateAngleY = -1.2566371F;
            this.leftForearm.rotateAngleY = -1.7278761F;
            // The right side copies the left's X angle and negates its Y angles, which gives a
            // symmetrical pose.
            this.rightArm.rotateAngleX = this.leftArm.rotateAngleX;
            this.rightArm.rotateAngleY = -this.leftArm.rotateAngleY;
            this.rightForearm.rotateAngleY = -this.leftForearm.rotateAngleY;
        } else {
            float degreesPerRadian = 57.295776F;
            this.head.rotateAngleX = headPitch / degreesPerRadian;
            this.head.rotateAngleY = netHeadYaw / degreesPerRadian;
            this.head.rotateAngleZ = 0.0F;
            this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
            this.leftArm.setRotationPoint(0.0F, 0.0F, 0.0F);
            this.rightArm.setRotationPoint(0.0F, 0.0F, 0.0F);
            // Body tilt swings around 0.7853982. Since cos ranges over -1 to 1, the angle moves
            // between about 0.635 and 0.935 radians, with a period of 2*pi/0.1, about 63 ticks.
            this.body.rotateAngleX = 0.7853982F + MathHelper.cos(ageInTicks * 0.1F) * 0.15F;
            this.body.rotateAngleY = 0.0F;
            // Arm yaw swings between about -0.785 and 0.785 radians with a period of 2*pi/1.3,
            // about 4.8 ticks. The forearms follow at half that angle, and the right side is
            // negated.
            this.leftArm.rotateAngleY = MathHelper.cos(ageInTicks * 1.3F) * 3.1415927F * 0.25F;
            this.rightArm.rotateAngleY = -this.leftArm.rotateAngleY;
            this.leftForearm.rotateAngleY = this.leftArm.rotateAngleY * 0.5F;
            this.rightForearm.rotateAngleY = -this.leftArm.rotateAngleY * 0.5F;
        }

    }
}
