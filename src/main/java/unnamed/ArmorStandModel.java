/*
 * Renders an armor stand as thin sticks. The constructor replaces the inherited humanoid parts
 * with narrow boxes on a 64 by 64 texture and adds two side bars, a cross bar and a base plate.
 * setRotationAngles first lets ArmorModel apply the stored pose. It then shows or hides the arms
 * and plate from the entity's flags and turns the extra parts with the body pose. renderCube draws
 * the inherited parts through the superclass and draws the four extra parts itself, inside its own
 * matrix push and pop.
 */
package unnamed;

public class ArmorStandModel extends ArmorModel {
	public ModelRenderer rightSideBar;
	public ModelRenderer leftSideBar;
	public ModelRenderer armBar;
	public ModelRenderer basePlate;

	public ArmorStandModel() {
		this(0.0F);
	}

	public ArmorStandModel(float scale) {
		super(scale, 64, 64);

		// Each part is rebuilt after super(), so these narrow boxes take the place of whatever the
		// superclass constructor assigned.
		this.head = new ModelRenderer(this, 0, 0);
		this.head.addBox(-1.0F, -7.0F, -1.0F, 2, 7, 2, scale);
		this.head.setRotationPoint(0.0F, 0.0F, 0.0F);

		this.body = new ModelRenderer(this, 0, 26);
		this.body.addBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, scale);
		this.body.setRotationPoint(0.0F, 0.0F, 0.0F);

		this.rightArm = new ModelRenderer(this, 24, 0);
		this.rightArm.addBox(-2.0F, -2.0F, -1.0F, 2, 12, 2, scale);
		this.rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);

		this.leftArm = new ModelRenderer(this, 32, 16);
		// Set before addBox, since a TexturedBox reads renderer.mirror only when it is
		// constructed.
		this.leftArm.mirror = true;
		this.leftArm.addBox(0.0F, -2.0F, -1.0F, 2, 12, 2, scale);
		this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);

		this.rightLeg = new ModelRenderer(this, 8, 0);
		this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, scale);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);

		this.leftLeg = new ModelRenderer(this, 40, 16);
		this.leftLeg.mirror = true;
		this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, scale);
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);

		this.rightSideBar = new ModelRenderer(this, 16, 0);
		this.rightSideBar.addBox(-3.0F, 3.0F, -1.0F, 2, 7, 2, scale);
		this.rightSideBar.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.rightSideBar.showModel = true;

		this.leftSideBar = new ModelRenderer(this, 48, 16);
		this.leftSideBar.addBox(1.0F, 3.0F, -1.0F, 2, 7, 2, scale);
		this.leftSideBar.setRotationPoint(0.0F, 0.0F, 0.0F);

		this.armBar = new ModelRenderer(this, 0, 48);
		this.armBar.addBox(-4.0F, 10.0F, -1.0F, 8, 2, 2, scale);
		this.armBar.setRotationPoint(0.0F, 0.0F, 0.0F);

		this.basePlate = new ModelRenderer(this, 0, 32);
		this.basePlate.addBox(-6.0F, 11.0F, -6.0F, 12, 1, 12, scale);
		this.basePlate.setRotationPoint(0.0F, 12.0F, 0.0F);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		// The superclass runs first and places the leg pivots at y 11, so the two leg calls below
		// must come after it to move them back to y 12, where the constructor put them.
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        if(entity instanceof EntityArmorStand) {
        	EntityArmorStand armorStand = (EntityArmorStand) entity;
        	
        	// Visibility is recomputed on every call from the entity's flags, because showModel
        	// stays on the part between calls.
        	this.leftArm.showModel = armorStand.hasShowArms();
        	this.rightArm.showModel = armorStand.hasShowArms();
        	this.basePlate.showModel = !armorStand.hasNoBasePlate();
        	this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
        	this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
	
	        // The side bars and cross bar take the body's own pose angles, so they turn together
	        // with the body.
	        this.rightSideBar.rotateAngleX = 0.017453292F * armorStand.getBodyPose().getX();
	        this.rightSideBar.rotateAngleY = 0.017453292F * armorStand.getBodyPose().getY();
	        this.rightSideBar.rotateAngleZ = 0.017453292F * armorStand.getBodyPose().getZ();
	        this.leftSideBar.rotateAngleX = 0.017453292F * armorStand.getBodyPose().getX();
	        this.leftSideBar.rotateAngleY = 0.017453292F * armorStand.getBodyPose().getY();
	        this.leftSideBar.rotateAngleZ = 0.017453292F * armorStand.getBodyPose().getZ();
	        this.armBar.rotateAngleX = 0.017453292F * armorStand.getBodyPose().getX();
	        this.armBar.rotateAngleY = 0.017453292F * armorStand.getBodyPose().getY();
	        this.armBar.rotateAngleZ = 0.017453292F * armorStand.getBodyPose().getZ();
	        this.basePlate.rotateAngleX = 0.0F;
	        // The plate ignores the body pose and turns only about Y, by the negated entity yaw: a
	        // yaw of 90 gives about -1.5708 radians.
	        this.basePlate.rotateAngleY = 0.017453292F * -entity.rotationYaw;
	        this.basePlate.rotateAngleZ = 0.0F;
        }
	}

	@Override
	public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		super.renderCube(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

		// Push and pop keep the scaling and offsets below from carrying over to anything drawn
		// after this method.
		GlStateCache.pushMatrix();
		if(this.visible) {
            // In this branch the extra parts are drawn at half size and shifted along Y by 24 *
            // scale inside the halved space. With scale 0.0625 that is 1.5 units, or 0.75 in the
            // outer space.
            float childScale = 2.0F;
            GlStateCache.scale(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
			GlStateCache.translate(0.0F, 24.0F * scale, 0.0F);
			this.rightSideBar.render(scale);
			this.leftSideBar.render(scale);
			this.armBar.render(scale);
			this.basePlate.render(scale);
		} else {
			// Otherwise the parts are drawn at full size, offset by 0.2 along Y only while the
			// entity is sneaking.
			if(entity.isSneaking()) {
				GlStateCache.translate(0.0F, 0.2F, 0.0F);
			}
			
			this.rightSideBar.render(scale);
			this.leftSideBar.render(scale);
			this.armBar.render(scale);
			this.basePlate.render(scale);
		}
		GlStateCache.popMatrix();
	}

	@Override
	public void renderRightArm(float scale) {
		// Forces the right arm on for this draw even when the stand hides its arms. The flag is
		// then put back, so the next regular render still follows hasShowArms.
		boolean showModel = this.rightArm.showModel;
		this.rightArm.showModel = true;
		super.renderRightArm(scale);
		this.rightArm.showModel = showModel;
	}
}
