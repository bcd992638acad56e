/*
 * Poses a humanoid model from an armor stand's stored pose rather than from movement. The
 * constructors only pick the scale and texture size passed on to HumanoidModel. setRotationAngles
 * copies each stored pose, given in degrees, into the head, body, arm and leg angles, then resets
 * the head and leg pivots.
 */
package unnamed;

public class ArmorModel extends HumanoidModel {
	public ArmorModel() {
		this(0.0F);
	}

	public ArmorModel(float scale) {
		// Uses a 64 by 32 texture, while ArmorStandModel reaches the protected constructor to get
		// 64 by 64.
		this(scale, 64, 32);
	}

	protected ArmorModel(float scale, int textureWidth, int textureHeight) {
		super(scale, 0.0F, textureWidth, textureHeight);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Only armor stands are posed here. For any other entity the method returns without
        // touching a part, so angles from the previous call stay in place. Multiplying by
        // 0.017453292 turns degrees into radians, e.g. a stored 90 gives about 1.5708.
        if(entity instanceof EntityArmorStand) {
	        EntityArmorStand armorStand = (EntityArmorStand) entity;
	        this.head.rotateAngleX = 0.017453292F * armorStand.getHeadPose().getX();
	        this.head.rotateAngleY = 0.017453292F * armorStand.getHeadPose().getY();
	        this.head.rotateAngleZ = 0.017453292F * armorStand.getHeadPose().getZ();
	        this.head.setRotationPoint(0.0F, 1.0F, 0.0F);
	        this.body.rotateAngleX = 0.017453292F * armorStand.getBodyPose().getX();
	        this.body.rotateAngleY = 0.017453292F * armorStand.getBodyPose().getY();
	        this.body.rotateAngleZ = 0.017453292F * armorStand.getBodyPose().getZ();
	        this.leftArm.rotateAngleX = 0.017453292F * armorStand.getLeftArmPose().getX();
	        this.leftArm.rotateAngleY = 0.017453292F * armorStand.getLeftArmPose().getY();
	        this.leftArm.rotateAngleZ = 0.017453292F * armorStand.getLeftArmPose().getZ();
	        this.rightArm.rotateAngleX = 0.017453292F * armorStand.getRightArmPose().getX();
	        this.rightArm.rotateAngleY = 0.017453292F * armorStand.getRightArmPose().getY();
	        this.rightArm.rotateAngleZ = 0.017453292F * armorStand.getRightArmPose().getZ();
	        this.leftLeg.rotateAngleX = 0.017453292F * armorStand.getLeftLegPose().getX();
	        this.leftLeg.rotateAngleY = 0.017453292F * armorStand.getLeftLegPose().getY();
	        this.leftLeg.rotateAngleZ = 0.017453292F * armorStand.getLeftLegPose().getZ();
	        this.leftLeg.setRotationPoint(1.9F, 11.0F, 0.0F);
	        this.rightLeg.rotateAngleX = 0.017453292F * armorStand.getRightLegPose().getX();
	        this.rightLeg.rotateAngleY = 0.017453292F * armorStand.getRightLegPose().getY();
	        this.rightLeg.rotateAngleZ = 0.017453292F * armorStand.getRightLegPose().getZ();
	        this.rightLeg.setRotationPoint(-1.9F, 11.0F, 0.0F);
	        // Runs last, so the head angles and pivot it reads are the ones just set for this
	        // frame.
	        this.copyBoxState(this.head, this.hat);
        }
	}
}
