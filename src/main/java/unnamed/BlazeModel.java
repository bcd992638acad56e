/*
 * Builds a five-part box model on 64 by 64 texture coordinates and poses it each time it is drawn.
 * The constructor creates the head, body, hat and two wings at fixed pivots. setRotationAngles
 * converts head yaw and pitch from degrees to radians, turns the body by a quarter of the yaw, and
 * swings the wings around the body. renderCube poses the model first and then draws every part, so
 * the parts must exist before either method runs.
 */
package unnamed;

public class BlazeModel extends ModelBase {
	public ModelRenderer head;
	public ModelRenderer body;
	public ModelRenderer leftWing;
	public ModelRenderer rightWing;
	public ModelRenderer hat;

	public BlazeModel() {
		float inflate = 0.0F;
		int yOffset = 4;
		this.head = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
		// Each box gets its size plus inflate minus 0.5 as the last argument, which is -0.5 here
		// because inflate is zero.
		this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate - 0.5F);
		this.head.setRotationPoint(0.0F, 0 + yOffset, 0.0F);
		this.leftWing = new ModelRenderer(this, 32, 0).setTextureSize(64, 64);
		this.leftWing.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, inflate - 0.5F);
		// With yOffset 4, the wings pivot at y = 4 + 9 - 7 = 6, the head at 4, the body at 13 and
		// the hat at 24.
		this.leftWing.setRotationPoint(0.0F, 0 + yOffset + 9.0F - 7.0F, 0.0F);
		this.rightWing = new ModelRenderer(this, 32, 0).setTextureSize(64, 64);
		this.rightWing.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, inflate - 0.5F);
		this.rightWing.setRotationPoint(0.0F, 0 + yOffset + 9.0F - 7.0F, 0.0F);
		this.body = new ModelRenderer(this, 0, 16).setTextureSize(64, 64);
		this.body.addBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, inflate - 0.5F);
		this.body.setRotationPoint(0.0F, 0 + yOffset + 9.0F, 0.0F);
		this.hat = new ModelRenderer(this, 0, 36).setTextureSize(64, 64);
		this.hat.addBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, inflate - 0.5F);
		this.hat.setRotationPoint(0.0F, 0 + yOffset + 20.0F, 0.0F);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch,
			float scale, Entity entity) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
				headPitch, scale, entity);
		// Dividing by 57.295776 (180 over pi) converts degrees to radians, so a yaw of 90 gives
		// about 1.571.
		this.head.rotateAngleY = netHeadYaw / 57.295776F;
		this.head.rotateAngleX = headPitch / 57.295776F;
		// The body follows only a quarter of the head yaw, so 90 degrees turns it about 0.393
		// radians.
		this.body.rotateAngleY = netHeadYaw / 57.295776F * 0.25F;
		float sinYaw = MathHelper.sin(this.body.rotateAngleY);
		float cosYaw = MathHelper.cos(this.body.rotateAngleY);
		this.leftWing.rotateAngleZ = 1.0F;
		this.rightWing.rotateAngleZ = -1.0F;
		this.leftWing.rotateAngleY = 0.0F + this.body.rotateAngleY;
		// Adding pi points the right wing the opposite way, and its Z tilt of -1 mirrors the left
		// wing's +1.
		this.rightWing.rotateAngleY = 3.1415927F + this.body.rotateAngleY;
		// The wing pivots sit on a circle of radius 5 on opposite sides of the body. At body yaw 0
		// the left wing is at x = 5, z = 0 and the right wing at x = -5.
		this.leftWing.rotationPointX = (cosYaw * 5.0F);
		this.leftWing.rotationPointZ = (-sinYaw * 5.0F);
		this.rightWing.rotationPointX = (-cosYaw * 5.0F);
		this.rightWing.rotationPointZ = (sinYaw * 5.0F);
	}

	@Override
	public void renderCube(Entity entity, float limbSwing,
			float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
				headPitch, scale, entity);
		this.body.render(scale);
		this.hat.render(scale);
		this.head.render(scale);
		this.leftWing.render(scale);
		this.rightWing.render(scale);
	}
}
