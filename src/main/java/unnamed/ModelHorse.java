/*
 * Builds a horse from box parts and draws it in two steps that share the parts' pivot and angle
 * fields. setLivingAnimations reads the entity's head yaw, pitch, limb swing, rearing, grazing and
 * mouth-open amounts and writes pivots and angles, mostly as linear blends of a resting, a grazing
 * and a rearing pose. renderCube draws whatever pose the last setLivingAnimations call left. It
 * picks saddle gear, reins, ears and saddle bags from the horse's state, and for a young horse
 * scales legs, torso and head by separate factors. Parts that are not children of head copy its
 * pivot and angles so that they move with it.
 */
package unnamed;

/**
 * Horse model. Parts on the right side use +X and parts on the left use -X. setLivingAnimations poses
 * the parts and renderCube draws them.
 */
public class ModelHorse extends ModelBase {
    /**
     * Only snout and lowerJaw become children of head. The ears, ear tips, neck and mane are drawn
     * on their own and copy head's pivot and angles in setLivingAnimations.
     */
    private ModelRenderer head, snout, lowerJaw, rightEar, leftEar, leftEarTip, rightEarTip, neck;
    private ModelRenderer saddlePad, mane;
    private ModelRenderer body, tail, croup, withers;
    private ModelRenderer rightHindThigh, rightHindShin, rightHindHoof;
    private ModelRenderer leftHindThigh, leftHindShin, leftHindHoof;
    private ModelRenderer rightForeThigh, rightForeShin, rightForeHoof;
    private ModelRenderer leftForeThigh, leftForeShin, leftForeHoof;
    private ModelRenderer leftSaddleBag, rightSaddleBag;	// saddle bags
    private ModelRenderer saddle, saddleFront, saddleBack;
    private ModelRenderer rightStirrupStrap, rightStirrupPlate, leftStirrupStrap, leftStirrupPlate;
    private ModelRenderer rightCheekPiece, leftCheekPiece;
    /**
     * Reins are zero-width boxes, so they draw as flat panels, and they are drawn only when the
     * horse is saddled and ridden.
     */
    private ModelRenderer rightRein, leftRein;

    public ModelHorse() {
        // The texture offsets passed to each ModelRenderer below index into this 128 by 128 sheet.
        this.textureWidth = 128;
        this.textureHeight = 128;

        body = new ModelRenderer(this, 0, 34);
        // With the pivot added, the box spans Z -10 to 14 (9 - 19 = -10, 9 + 5 = 14) and its top
        // lies at Y 3 (11 - 8). The tail group pivots at its rear top edge (Y 3, Z 14) and the
        // head group at its front (Z -10).
        body.addBox(-5F, -8F, -19F, 10, 10, 24);
        body.setRotationPoint(0F, 11F, 9F);

        tail = new ModelRenderer(this, 44, 0);
        tail.addBox(-1F, -1F, 0F, 2, 2, 3);
        tail.setRotationPoint(0F, 3F, 14F);
        // The X angles set here for tail, croup and withers are all overwritten in
        // setLivingAnimations from the droop value.
        setRotation(tail, -1.134464F, 0F, 0F);
        croup = new ModelRenderer(this, 38, 7);
        croup.addBox(-1.5F, -2F, 3F, 3, 4, 7);
        croup.setRotationPoint(0F, 3F, 14F);
        setRotation(croup, -1.134464F, 0F, 0F);
        withers = new ModelRenderer(this, 24, 3);
        withers.addBox(-1.5F, -4.5F, 9F, 3, 4, 7);
        withers.setRotationPoint(0F, 3F, 14F);
        setRotation(withers, -1.40215F, 0F, 0F);
        // Each leg has three parts. Thighs pivot at Y 9 and shins and hooves at Y 16, 7 units
        // lower; setLivingAnimations uses that same 7-unit distance to place each shin at the end
        // of its rotated thigh. Right legs sit at X 4 and left legs at X -4.
        rightHindThigh = new ModelRenderer(this, 78, 29);
        rightHindThigh.addBox(-2.5F, -2F, -2.5F, 4, 9, 5);
        rightHindThigh.setRotationPoint(4F, 9F, 11F);
        rightHindShin = new ModelRenderer(this, 78, 43);
        rightHindShin.addBox(-2F, 0F, -1.5F, 3, 5, 3);
        rightHindShin.setRotationPoint(4F, 16F, 11F);
        rightHindHoof = new ModelRenderer(this, 78, 51);
        // The hoof box starts at Y 5.1, just below the 5-unit shin, and shares the shin's pivot so
        // that it turns with the shin.
        rightHindHoof.addBox(-2.5F, 5.1F, -2F, 4, 3, 4);
        rightHindHoof.setRotationPoint(4F, 16F, 11F);
        leftHindThigh = new ModelRenderer(this, 96, 29);
        leftHindThigh.addBox(-1.5F, -2F, -2.5F, 4, 9, 5);
        leftHindThigh.setRotationPoint(-4F, 9F, 11F);
        leftHindShin = new ModelRenderer(this, 96, 43);
        leftHindShin.addBox(-1F, 0F, -1.5F, 3, 5, 3);
        leftHindShin.setRotationPoint(-4F, 16F, 11F);
        leftHindHoof = new ModelRenderer(this, 96, 51);
        leftHindHoof.addBox(-1.5F, 5.1F, -2F, 4, 3, 4);
        leftHindHoof.setRotationPoint(-4F, 16F, 11F);
        rightForeThigh = new ModelRenderer(this, 44, 29);
        rightForeThigh.addBox(-1.9F, -1F, -2.1F, 3, 8, 4);
        rightForeThigh.setRotationPoint(4F, 9F, -8F);
        rightForeShin = new ModelRenderer(this, 44, 41);
        rightForeShin.addBox(-1.9F, 0F, -1.6F, 3, 5, 3);
        rightForeShin.setRotationPoint(4F, 16F, -8F);
        rightForeHoof = new ModelRenderer(this, 44, 51);
        rightForeHoof.addBox(-2.4F, 5.1F, -2.1F, 4, 3, 4);
        rightForeHoof.setRotationPoint(4F, 16F, -8F);
        leftForeThigh = new ModelRenderer(this, 60, 29);
        leftForeThigh.addBox(-1.1F, -1F, -2.1F, 3, 8, 4);
        leftForeThigh.setRotationPoint(-4F, 9F, -8F);
        leftForeShin = new ModelRenderer(this, 60, 41);
        leftForeShin.addBox(-1.1F, 0F, -1.6F, 3, 5, 3);
        leftForeShin.setRotationPoint(-4F, 16F, -8F);
        leftForeHoof = new ModelRenderer(this, 60, 51);
        leftForeHoof.addBox(-1.6F, 5.1F, -2.1F, 4, 3, 4);
        leftForeHoof.setRotationPoint(-4F, 16F, -8F);

        head = new ModelRenderer(this, 0, 0);
        head.addBox(-2.5F, -10F, -1.5F, 5, 5, 7);
        head.setRotationPoint(0F, 4F, -10F);
        // 0.5235988 rad is 30 degrees. The head-group parts at pivot (0, 4, -10) start at this
        // tilt, except the reins, which start untilted.
        setRotation(head, 0.5235988F, 0F, 0F);
        snout = new ModelRenderer(this, 24, 18);
        snout.addBox(-2F, -10F, -7F, 4, 3, 6);
        snout.setRotationPoint(0F, 3.95F, -10F);
        setRotation(snout, 0.5235988F, 0F, 0F);
        lowerJaw = new ModelRenderer(this, 24, 27);
        lowerJaw.addBox(-2F, -7F, -6.5F, 4, 2, 5);
        lowerJaw.setRotationPoint(0F, 4F, -10F);
        setRotation(lowerJaw, 0.5235988F, 0F, 0F);
        // Snout and jaw render through head. Their constructor pivots and angles are replaced by
        // head-relative values in setLivingAnimations.
        head.addChild(snout);
        head.addChild(lowerJaw);

        rightEar = new ModelRenderer(this, 0, 0);
        rightEar.addBox(0.45F, -12F, 4F, 2, 3, 1);
        rightEar.setRotationPoint(0F, 4F, -10F);
        setRotation(rightEar, 0.5235988F, 0F, 0F);
        leftEar = new ModelRenderer(this, 0, 0);
        leftEar.addBox(-2.45F, -12F, 4F, 2, 3, 1);
        leftEar.setRotationPoint(0F, 4F, -10F);
        setRotation(leftEar, 0.5235988F, 0F, 0F);
        // Ear tips are 7 units tall against the ears' 3; renderCube draws one pair or the other,
        // never both.
        leftEarTip = new ModelRenderer(this, 0, 12);
        leftEarTip.addBox(-2F, -16F, 4F, 2, 7, 1);
        leftEarTip.setRotationPoint(0F, 4F, -10F);
        // The ear-tip Z tilt of 0.2617994 rad is set only here. setLivingAnimations never changes
        // rotateAngleZ for these parts.
        setRotation(leftEarTip, 0.5235988F, 0F, 0.2617994F);
        rightEarTip = new ModelRenderer(this, 0, 12);
        rightEarTip.addBox(0F, -16F, 4F, 2, 7, 1);
        rightEarTip.setRotationPoint(0F, 4F, -10F);
        setRotation(rightEarTip, 0.5235988F, 0F, -0.2617994F);
        neck = new ModelRenderer(this, 0, 12);
        neck.addBox(-2.05F, -9.8F, -2F, 4, 14, 8);
        neck.setRotationPoint(0F, 4F, -10F);
        setRotation(neck, 0.5235988F, 0F, 0F);
        // A quarter turn about Y swaps the box's X and Z extents, so each bag's 8-unit side lies
        // along the body.
        leftSaddleBag = new ModelRenderer(this, 0, 34);
        leftSaddleBag.addBox(-3F, 0F, 0F, 8, 8, 3);
        leftSaddleBag.setRotationPoint(-7.5F, 3F, 10F);
        setRotation(leftSaddleBag, 0F, 1.5707964F, 0F);
        rightSaddleBag = new ModelRenderer(this, 0, 47);
        rightSaddleBag.addBox(-3F, 0F, 0F, 8, 8, 3);
        rightSaddleBag.setRotationPoint(4.5F, 3F, 10F);
        setRotation(rightSaddleBag, 0F, 1.5707964F, 0F);

        // The saddle's 1-unit box spans Y 2 to 3, resting on the body top at Y 3. The stirrups
        // hang at X 5 and -5, the body's side faces.
        saddle = new ModelRenderer(this, 80, 0);
        saddle.addBox(-5F, 0F, -3F, 10, 1, 8);
        saddle.setRotationPoint(0F, 2F, 2F);
        saddleFront = new ModelRenderer(this, 106, 9);
        saddleFront.addBox(-1.5F, -1F, -3F, 3, 1, 2);
        saddleFront.setRotationPoint(0F, 2F, 2F);
        saddleBack = new ModelRenderer(this, 80, 9);
        saddleBack.addBox(-4F, -1F, 3F, 8, 1, 2);
        saddleBack.setRotationPoint(0F, 2F, 2F);
        rightStirrupStrap = new ModelRenderer(this, 74, 0);
        rightStirrupStrap.addBox(-0.5F, 6F, -1F, 1, 2, 2);
        rightStirrupStrap.setRotationPoint(5F, 3F, 2F);
        rightStirrupPlate = new ModelRenderer(this, 70, 0);
        rightStirrupPlate.addBox(-0.5F, 0F, -0.5F, 1, 6, 1);
        rightStirrupPlate.setRotationPoint(5F, 3F, 2F);
        leftStirrupStrap = new ModelRenderer(this, 74, 4);
        leftStirrupStrap.addBox(-0.5F, 6F, -1F, 1, 2, 2);
        leftStirrupStrap.setRotationPoint(-5F, 3F, 2F);
        leftStirrupPlate = new ModelRenderer(this, 80, 0);
        leftStirrupPlate.addBox(-0.5F, 0F, -0.5F, 1, 6, 1);
        leftStirrupPlate.setRotationPoint(-5F, 3F, 2F);
        // Cheek pieces and the pad below share the head pivot and 30 degree tilt. They follow the
        // head only while saddled, since setLivingAnimations updates them only in its saddled
        // branch.
        rightCheekPiece = new ModelRenderer(this, 74, 13);
        rightCheekPiece.addBox(1.5F, -8F, -4F, 1, 2, 2);
        rightCheekPiece.setRotationPoint(0F, 4F, -10F);
        setRotation(rightCheekPiece, 0.5235988F, 0F, 0F);
        leftCheekPiece = new ModelRenderer(this, 74, 13);
        leftCheekPiece.addBox(-2.5F, -8F, -4F, 1, 2, 2);
        leftCheekPiece.setRotationPoint(0F, 4F, -10F);
        setRotation(leftCheekPiece, 0.5235988F, 0F, 0F);
        // setLivingAnimations sets the reins' X angle to the pitch alone, not to the blended head
        // angle.
        rightRein = new ModelRenderer(this, 44, 10);
        rightRein.addBox(2.6F, -6F, -6F, 0, 3, 16);
        rightRein.setRotationPoint(0F, 4F, -10F);
        leftRein = new ModelRenderer(this, 44, 5);
        leftRein.addBox(-2.6F, -6F, -6F, 0, 3, 16);
        leftRein.setRotationPoint(0F, 4F, -10F);

        mane = new ModelRenderer(this, 58, 0);
        mane.addBox(-1F, -11.5F, 5F, 2, 16, 4);
        mane.setRotationPoint(0F, 4F, -10F);
        setRotation(mane, 0.5235988F, 0F, 0F);
        saddlePad = new ModelRenderer(this, 80, 12);
        // The 0.2 inflation draws this box just outside the head's X and Y extents; its Z span of
        // -7 to 5 reaches as far forward as the snout.
        saddlePad.addBox(-2.5F, -10.1F, -7F, 5, 5, 12, 0.2F);
        saddlePad.setRotationPoint(0F, 4F, -10F);
        setRotation(saddlePad, 0.5235988F, 0F, 0F);
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                           float netHeadYaw, float headPitch, float scale) {
        // The entity must be a Horse; any other type throws ClassCastException here.
        Horse entityhorse = (Horse)entity;
        int i = entityhorse.getHorseType();
        // f6 is used only to shift a young horse's head while it rears.
        float f6 = entityhorse.getRearingAmount(0f);
        boolean flag = entityhorse.isAdult();
        // Saddle and chest count only for adults, so saddle gear and bags are never drawn inside
        // the young-horse scaling below.
        boolean flag1 = flag && entityhorse.isHorseSaddled();
        boolean flag2 = flag && entityhorse.hasChest();
        // Horse type 1 or 2 selects the long ear tips instead of the short ears.
        boolean flag3 = i == 1 || i == 2;
        float f7 = entityhorse.getAgeScale();
        boolean flag4 = entityhorse.riddenByEntity != null;

        if (flag1) {
            this.saddlePad.render(scale);
            this.saddle.render(scale);
            this.saddleFront.render(scale);
            this.saddleBack.render(scale);
            this.rightStirrupPlate.render(scale);
            this.rightStirrupStrap.render(scale);
            this.leftStirrupPlate.render(scale);
            this.leftStirrupStrap.render(scale);
            this.rightCheekPiece.render(scale);
            this.leftCheekPiece.render(scale);

            // Reins also need a rider, not just a saddle.
            if (flag4) {
                this.rightRein.render(scale);
                this.leftRein.render(scale);
            }
        }

        // A young horse is drawn as three groups, each in its own pushed matrix: legs, torso,
        // head. Legs keep more height: with f7 = 0.5 they scale by 0.5 across but 0.75 tall, and
        // are shifted 0.95 * 0.5 = 0.475 on Y.
        if (!flag) {
            GlStateCache.pushMatrix();
            GlStateCache.scale(f7, 0.5F + f7 * 0.5F, f7);
            GlStateCache.translate(0.0F, 0.95F * (1.0F - f7), 0.0F);
        }

        this.rightHindThigh.render(scale);
        this.rightHindShin.render(scale);
        this.rightHindHoof.render(scale);
        this.leftHindThigh.render(scale);
        this.leftHindShin.render(scale);
        this.leftHindHoof.render(scale);
        this.rightForeThigh.render(scale);
        this.rightForeShin.render(scale);
        this.rightForeHoof.render(scale);
        this.leftForeThigh.render(scale);
        this.leftForeShin.render(scale);
        this.leftForeHoof.render(scale);

        // Popping before the next push discards the leg transform instead of stacking on it. The
        // torso and neck scale uniformly by f7 and shift by 1.35 * (1 - f7); f7 = 0.5 gives scale
        // 0.5 and shift 0.675.
        if (!flag) {
            GlStateCache.popMatrix();
            GlStateCache.pushMatrix();
            GlStateCache.scale(f7, f7, f7);
            GlStateCache.translate(0.0F, 1.35F * (1.0F - f7), 0.0F);
        }

        this.body.render(scale);
        this.tail.render(scale);
        this.croup.render(scale);
        this.withers.render(scale);
        this.neck.render(scale);
        this.mane.render(scale);

        if (!flag) {
            GlStateCache.popMatrix();
            GlStateCache.pushMatrix();
            // The head scales by 0.5 + f7² / 2, so it stays larger in proportion than the torso:
            // f7 = 0.5 gives 0.625.
            float f8 = 0.5F + f7 * f7 * 0.5F;
            GlStateCache.scale(f8, f8, f8);

            if (f6 <= 0.0F) {
                GlStateCache.translate(0.0F, 1.35F * (1.0F - f7), 0.0F);
            } else {
                // While rearing, the Y shift blends from 1.35 toward 0.9 times (1 - f7), and a Z
                // shift of up to 0.15 times (1 - f7) is added. Example: f7 = 0.5 and f6 = 1 give Y
                // 0.45 and Z 0.075; as f6 falls toward 0, Y approaches the torso's 0.675.
                float f9 = 0.9F * (1.0F - f7) * f6;
                float f10 = 1.35F * (1.0F - f7) * (1.0F - f6);
                float f11 = 0.15F * (1.0F - f7) * f6;
                GlStateCache.translate(0.0F, f9 + f10, f11);
            }
        }

        if (flag3) {
            this.leftEarTip.render(scale);
            this.rightEarTip.render(scale);
        } else {
            this.rightEar.render(scale);
            this.leftEar.render(scale);
        }

        // Drawing head also draws its children snout and lowerJaw, with the offsets
        // setLivingAnimations gave them.
        this.head.render(scale);

        if (!flag) {
            // Each push above is matched by a pop, because all three are guarded by the same !flag
            // test.
            GlStateCache.popMatrix();
        }

        // Saddle bags draw after the last pop, without scaling; flag2 already requires an adult.
        if (flag2) {
            this.leftSaddleBag.render(scale);
            this.rightSaddleBag.render(scale);
        }
    }

    /**
     * Overwrites all three angles, so any earlier value on the part is lost.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.rotateAngleX = x;
        model.rotateAngleY = y;
        model.rotateAngleZ = z;
    }

    /**
     * Blends two angles in degrees, taking the short way round. The difference is first wrapped
     * into [-180, 180). Example: from 170 to -170 the raw difference is -340 and wraps to +20, so
     * partialTicks = 0.5 gives 180 rather than 0.
     */
    private float interpolateRotation(float prevAngle, float angle, float partialTicks) {
        float f3 = angle - prevAngle;

        while (f3 < -180.0F) {
            f3 += 360.0F;
        }

        while (f3 >= 180.0F) {
            f3 -= 360.0F;
        }

        // The result is not wrapped back into range: prevAngle 170, angle -170 and partialTicks 1
        // give 190.
        return prevAngle + partialTicks * f3;
    }

    @Override
    public void setLivingAnimations(EntityLivingBase entity, float limbSwing,
                               float limbSwingAmount, float partialTicks) {
        super.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
        float f4 = interpolateRotation(entity.prevRotationYawHead,
                entity.rotationYawHead, partialTicks);
        float f5 = interpolateRotation(entity.prevRenderYawOffset,
                entity.renderYawOffset, partialTicks);
        // Pitch uses a plain linear blend rather than the wrapped one used for the two yaws.
        float f6 = entity.prevRotationPitch
                + (entity.rotationPitch - entity.prevRotationPitch)
                * partialTicks;
        // Head yaw relative to the body, in degrees. f9 is that value clamped to -20..20 for the
        // head's Y turn, so 35 becomes 20.
        float f7 = f4 - f5;
        // f8 is the pitch in radians: 30 degrees gives about 0.5236.
        float f8 = f6 / (180F / (float)Math.PI);
        float f9 = f7;

        if (f7 > 20.0F) {
            f9 = 20.0F;
        }

        if (f7 < -20.0F) {
            f9 = -20.0F;
        }

        // Above a swing amount of 0.2 the head nods with the stride: limbSwingAmount 0.5 adds up
        // to 0.075 rad either way.
        if (limbSwingAmount > 0.2F) {
            f8 += MathHelper.cos(limbSwing * 0.4F) * 0.15F * limbSwingAmount;
        }

        Horse entityhorse = (Horse)entity;
        // f10 (rearing), f11 (grazing) and f13 (mouth open) serve as blend weights. f12 is the
        // resting weight for values that blend only with grazing.
        float f10 = entityhorse.getRearingAmount(partialTicks);
        float f11 = entityhorse.getGrassEatingAmount(partialTicks);
        float f12 = 1.0F - f11;
        float f13 = entityhorse.getMouthOpenAmount(partialTicks);
        boolean flag = entityhorse.tailCounter != 0;
        boolean flag1 = entityhorse.isHorseSaddled();
        boolean flag2 = entityhorse.riddenByEntity != null;
        // f14 is the time in ticks including the frame fraction; it drives the tail swish and the
        // grazing fore-leg cycle.
        float f14 = entity.ticksExisted + partialTicks;
        // f15 is the stride phase, equal to -cos(limbSwing * 0.6662). f16 scales it by 0.8 *
        // limbSwingAmount and drives the fore thighs, saddle bags and stirrups.
        float f15 = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI);
        float f16 = f15 * 0.8F * limbSwingAmount;
        // Reset the blended fields to their resting values on every call. The blends below start from
        // the current field value, so without this reset each frame would build on the last one
        // and the pose would drift.
        head.rotationPointY = 4F;
        head.rotationPointZ = -10F;
        tail.rotationPointY = 3F;
        croup.rotationPointZ = 14F;
        rightSaddleBag.rotationPointY = 3F;
        rightSaddleBag.rotationPointZ = 10F;
        body.rotateAngleX = 0F;
        // Resting head angles are 30 degrees plus pitch for X, and the clamped yaw for Y, both in
        // radians.
        head.rotateAngleX = 0.5235988F + f8;
        head.rotateAngleY = f9 / (180F / (float)Math.PI);
        // Each head value blends a grazing target weighted by f11, a rearing target weighted by
        // f10, and the resting value weighted by 1 - max(f11, f10). With f8 = 0, X is 0.5236 at
        // rest, 0.2618 fully grazing and 2.18166 fully rearing. The pivot goes from Y 4 and Z -10
        // at rest to (-6, -1) grazing and (11, -10) rearing.
        head.rotateAngleX = f11 * (0.2617994F + f8) + f10 * 2.18166F
                + (1.0F - Math.max(f11, f10)) * head.rotateAngleX;
        // Full rearing drops the head yaw to 0, while full grazing keeps it.
        head.rotateAngleY = f11 * f9 / (180F / (float)Math.PI) + (1.0F - Math.max(f11, f10)) * head.rotateAngleY;
        head.rotationPointY = f11 * -6F + f10 * 11F + (1.0F - Math.max(f11, f10)) * head.rotationPointY;
        head.rotationPointZ = f11 * -1F + f10 * -10F + (1.0F - Math.max(f11, f10)) * head.rotationPointZ;
        // Grazing moves the tail pivot from Y 3 to 9 and the right saddle bag from (3, 10) to
        // (5.5, 15), and tips the body by -45 degrees (-0.785 rad). Because body.rotateAngleX was
        // zeroed above, the f12 term adds nothing.
        tail.rotationPointY = f11 * 9F + f12 * tail.rotationPointY;
        croup.rotationPointZ = f11 * 18F + f12 * croup.rotationPointZ;
        rightSaddleBag.rotationPointY = f11 * 5.5F + f12 * rightSaddleBag.rotationPointY;
        rightSaddleBag.rotationPointZ = f11 * 15F + f12 * rightSaddleBag.rotationPointZ;
        body.rotateAngleX = f11 * -45F / (180F / (float)Math.PI) + f12 * body.rotateAngleX;
        // Ears, ear tips, neck and mane are drawn separately from head, so they copy its pivot and
        // angles. Snout and lowerJaw are children, so their values are relative to head: near-zero
        // pivots plus a mouth-open offset.
        rightEar.rotationPointY = head.rotationPointY;
        leftEar.rotationPointY = head.rotationPointY;
        leftEarTip.rotationPointY = head.rotationPointY;
        rightEarTip.rotationPointY = head.rotationPointY;
        neck.rotationPointY = head.rotationPointY;
        snout.rotationPointY = 0.02F;
        lowerJaw.rotationPointY = 0.0F;
        mane.rotationPointY = head.rotationPointY;
        rightEar.rotationPointZ = head.rotationPointZ;
        leftEar.rotationPointZ = head.rotationPointZ;
        leftEarTip.rotationPointZ = head.rotationPointZ;
        rightEarTip.rotationPointZ = head.rotationPointZ;
        neck.rotationPointZ = head.rotationPointZ;
        // At f13 = 1 the snout and jaw move 1 unit apart on Z (to -0.98 and 1) and turn apart by
        // 0.0942 and 0.1571 rad.
        snout.rotationPointZ = 0.02F - f13 * 1.0F;
        lowerJaw.rotationPointZ = 0.0F + f13 * 1.0F;
        mane.rotationPointZ = head.rotationPointZ;
        rightEar.rotateAngleX = head.rotateAngleX;
        leftEar.rotateAngleX = head.rotateAngleX;
        leftEarTip.rotateAngleX = head.rotateAngleX;
        rightEarTip.rotateAngleX = head.rotateAngleX;
        neck.rotateAngleX = head.rotateAngleX;
        snout.rotateAngleX = 0.0F - 0.09424778F * f13;
        lowerJaw.rotateAngleX = 0.0F + 0.15707964F * f13;
        mane.rotateAngleX = head.rotateAngleX;
        rightEar.rotateAngleY = head.rotateAngleY;
        leftEar.rotateAngleY = head.rotateAngleY;
        leftEarTip.rotateAngleY = head.rotateAngleY;
        rightEarTip.rotateAngleY = head.rotateAngleY;
        neck.rotateAngleY = head.rotateAngleY;
        snout.rotateAngleY = 0F;
        lowerJaw.rotateAngleY = 0F;
        mane.rotateAngleY = head.rotateAngleY;
        // The saddle bags swing in opposite directions with the stride: f16 = 0.4 gives 0.08 and
        // -0.08 rad.
        leftSaddleBag.rotateAngleX = f16 / 5F;
        rightSaddleBag.rotateAngleX = -f16 / 5F;
        // f20 tilts the hind thighs by up to 15 degrees while grazing. f21 is a time cycle with a
        // period of 2π / 0.6, about 10.5 ticks, and is weighted by f11 wherever it is used.
        float f20 = 0.2617994F * f11;
        float f21 = MathHelper.cos(f14 * 0.6F + (float)Math.PI);
        // The fore thigh pivots move from (9, -8) at rest to (-2, -2) when fully grazing, and the
        // left copies the right. They must be set before the fore shin pivots below, which read
        // them.
        rightForeThigh.rotationPointY = -2F * f11 + 9F * f12;
        rightForeThigh.rotationPointZ = -2F * f11 + -8F * f12;
        leftForeThigh.rotationPointY = rightForeThigh.rotationPointY;
        leftForeThigh.rotationPointZ = rightForeThigh.rotationPointZ;
        // Each shin pivot sits 7 units from its thigh pivot along the thigh angle a, since sin(π/2
        // + a) = cos a and cos(3π/2 + a) = sin a. At a = 0 this gives Y 9 + 7 = 16, the
        // constructor's value. The angle used here matches the one given to the matching thigh
        // below.
        rightHindShin.rotationPointY = rightHindThigh.rotationPointY + MathHelper.sin(1.5707964F + f20 + f12
                * -f15 * 0.5F * limbSwingAmount) * 7.0F;
        rightHindShin.rotationPointZ = rightHindThigh.rotationPointZ + MathHelper.cos(4.712389F + f20 + f12
                * -f15 * 0.5F * limbSwingAmount) * 7.0F;
        leftHindShin.rotationPointY = leftHindThigh.rotationPointY + MathHelper.sin(1.5707964F + f20 + f12
                * f15 * 0.5F * limbSwingAmount) * 7.0F;
        leftHindShin.rotationPointZ = leftHindThigh.rotationPointZ + MathHelper.cos(4.712389F + f20 + f12
                * f15 * 0.5F * limbSwingAmount) * 7.0F;
        // f23 and f24 are the fore thigh angles: -60 degrees plus the time cycle when grazing, and
        // the stride f16 otherwise, mirrored for the left leg. Example: f11 = 1 and f21 = 0 give
        // -1.047, which puts the right shin pivot at Y -2 + 7 * 0.5 = 1.5 and Z -2 - 6.06 = -8.06.
        float f23 = (-1.0471976F + f21) * f11 + f16 * f12;
        float f24 = (-1.0471976F + -f21) * f11 + -f16 * f12;
        rightForeShin.rotationPointY = rightForeThigh.rotationPointY
                + MathHelper.sin(1.5707964F + f23) * 7.0F;
        rightForeShin.rotationPointZ = rightForeThigh.rotationPointZ
                + MathHelper.cos(4.712389F + f23) * 7.0F;
        leftForeShin.rotationPointY = leftForeThigh.rotationPointY
                + MathHelper.sin(1.5707964F + f24) * 7.0F;
        leftForeShin.rotationPointZ = leftForeThigh.rotationPointZ
                + MathHelper.cos(4.712389F + f24) * 7.0F;
        rightHindThigh.rotateAngleX = f20 + -f15 * 0.5F * limbSwingAmount * f12;
        // Knee bend on one half of the stride only. With s = f15 * 0.5 * limbSwingAmount the shin angle
        // is -2s when s > 0 and -s otherwise. Example: s = 0.2 gives -0.4, s = -0.2 gives 0.2.
        rightHindShin.rotateAngleX = -0.08726646F * f11
                + (-f15 * 0.5F * limbSwingAmount - Math.max(0.0F, f15 * 0.5F * limbSwingAmount)) * f12;
        rightHindHoof.rotateAngleX = rightHindShin.rotateAngleX;
        leftHindThigh.rotateAngleX = f20 + f15 * 0.5F * limbSwingAmount * f12;
        // The left hind leg mirrors the right with the stride sign flipped: s = 0.2 gives a shin
        // angle of 0.2 and s = -0.2 gives -0.4, plus -0.0873 rad times f11.
        leftHindShin.rotateAngleX = -0.08726646F
                * f11
                + (f15 * 0.5F * limbSwingAmount - Math
                .max(0.0F, -f15 * 0.5F * limbSwingAmount)) * f12;
        leftHindHoof.rotateAngleX = leftHindShin.rotateAngleX;
        rightForeThigh.rotateAngleX = f23;
        // While grazing, each fore shin bends past its thigh by π * max(0, 0.2 ± 0.2 * f21), that
        // is between 0 and 0.4π (about 1.257 rad), with the left leg on the opposite phase. While
        // walking, the knee bends only on one half of the stride.
        rightForeShin.rotateAngleX = (rightForeThigh.rotateAngleX + (float)Math.PI
                * Math.max(0.0F, 0.2F + f21 * 0.2F))
                * f11
                + (f16 + Math.max(0.0F, f15 * 0.5F * limbSwingAmount)) * f12;
        rightForeHoof.rotateAngleX = rightForeShin.rotateAngleX;
        leftForeThigh.rotateAngleX = f24;
        leftForeShin.rotateAngleX = (leftForeThigh.rotateAngleX + (float)Math.PI
                * Math.max(0.0F, 0.2F - f21 * 0.2F))
                * f11
                + (-f16 + Math.max(0.0F, -f15 * 0.5F * limbSwingAmount)) * f12;
        leftForeHoof.rotateAngleX = leftForeShin.rotateAngleX;
        // Hooves share their shin's pivot and angle, so each hoof stays on its shin.
        rightHindHoof.rotationPointY = rightHindShin.rotationPointY;
        rightHindHoof.rotationPointZ = rightHindShin.rotationPointZ;
        leftHindHoof.rotationPointY = leftHindShin.rotationPointY;
        leftHindHoof.rotationPointZ = leftHindShin.rotationPointZ;
        rightForeHoof.rotationPointY = rightForeShin.rotationPointY;
        rightForeHoof.rotationPointZ = rightForeShin.rotationPointZ;
        leftForeHoof.rotationPointY = leftForeShin.rotationPointY;
        leftForeHoof.rotationPointZ = leftForeShin.rotationPointZ;

        // Saddle gear is posed only when saddled. Otherwise these fields keep their last values,
        // and renderCube does not draw them in that case.
        if (flag1) {
            // The saddle pivot moves from (2, 2) at rest to (0.5, 11) when fully grazing, and the
            // saddle pieces tilt with the body.
            saddle.rotationPointY = f11 * 0.5F + f12 * 2F;
            saddle.rotationPointZ = f11 * 11F + f12 * 2F;
            saddleFront.rotationPointY = saddle.rotationPointY;
            saddleBack.rotationPointY = saddle.rotationPointY;
            rightStirrupPlate.rotationPointY = saddle.rotationPointY;
            leftStirrupPlate.rotationPointY = saddle.rotationPointY;
            rightStirrupStrap.rotationPointY = saddle.rotationPointY;
            leftStirrupStrap.rotationPointY = saddle.rotationPointY;
            // In this branch the left saddle bag takes the right bag's blended pivot.
            leftSaddleBag.rotationPointY = rightSaddleBag.rotationPointY;
            saddleFront.rotationPointZ = saddle.rotationPointZ;
            saddleBack.rotationPointZ = saddle.rotationPointZ;
            rightStirrupPlate.rotationPointZ = saddle.rotationPointZ;
            leftStirrupPlate.rotationPointZ = saddle.rotationPointZ;
            rightStirrupStrap.rotationPointZ = saddle.rotationPointZ;
            leftStirrupStrap.rotationPointZ = saddle.rotationPointZ;
            leftSaddleBag.rotationPointZ = rightSaddleBag.rotationPointZ;
            saddle.rotateAngleX = body.rotateAngleX;
            saddleFront.rotateAngleX = body.rotateAngleX;
            saddleBack.rotateAngleX = body.rotateAngleX;
            rightRein.rotationPointY = head.rotationPointY;
            leftRein.rotationPointY = head.rotationPointY;
            saddlePad.rotationPointY = head.rotationPointY;
            leftCheekPiece.rotationPointY = head.rotationPointY;
            rightCheekPiece.rotationPointY = head.rotationPointY;
            rightRein.rotationPointZ = head.rotationPointZ;
            leftRein.rotationPointZ = head.rotationPointZ;
            saddlePad.rotationPointZ = head.rotationPointZ;
            leftCheekPiece.rotationPointZ = head.rotationPointZ;
            rightCheekPiece.rotationPointZ = head.rotationPointZ;
            // The reins follow the pitch f8 only, not the blended head X angle, but they take the
            // head's yaw.
            rightRein.rotateAngleX = f8;
            leftRein.rotateAngleX = f8;
            saddlePad.rotateAngleX = head.rotateAngleX;
            rightCheekPiece.rotateAngleX = head.rotateAngleX;
            leftCheekPiece.rotateAngleX = head.rotateAngleX;
            saddlePad.rotateAngleY = head.rotateAngleY;
            rightCheekPiece.rotateAngleY = head.rotateAngleY;
            rightRein.rotateAngleY = head.rotateAngleY;
            leftCheekPiece.rotateAngleY = head.rotateAngleY;
            leftRein.rotateAngleY = head.rotateAngleY;

            // With a rider the stirrups are held at -60 degrees and level. Without one they swing
            // with the stride: X by f16 / 3, and Z by f16 / 5 mirrored left and right.
            if (flag2) {
                leftStirrupStrap.rotateAngleX = -1.0471976F;
                rightStirrupStrap.rotateAngleX = -1.0471976F;
                leftStirrupPlate.rotateAngleX = -1.0471976F;
                rightStirrupPlate.rotateAngleX = -1.0471976F;
                leftStirrupStrap.rotateAngleZ = 0.0F;
                rightStirrupStrap.rotateAngleZ = 0.0F;
                leftStirrupPlate.rotateAngleZ = 0.0F;
                rightStirrupPlate.rotateAngleZ = 0.0F;
            } else {
                leftStirrupStrap.rotateAngleX = f16 / 3F;
                rightStirrupStrap.rotateAngleX = f16 / 3F;
                leftStirrupPlate.rotateAngleX = f16 / 3F;
                rightStirrupPlate.rotateAngleX = f16 / 3F;
                rightStirrupPlate.rotateAngleZ = f16 / 5F;
                rightStirrupStrap.rotateAngleZ = f16 / 5F;
                leftStirrupPlate.rotateAngleZ = -f16 / 5F;
                leftStirrupStrap.rotateAngleZ = -f16 / 5F;
            }
        }

        // Tail droop: -1.3089 rad at rest, rising with swing amount and capped at 0. At limbSwingAmount
        // >= 0.8726 the tail is level.
        float f25 = -1.3089F + limbSwingAmount * 1.5F;

        // Example: limbSwingAmount 0 gives -1.3089 and 0.5 gives -0.5589, while 1 gives 0.1911,
        // which is capped to 0.
        if (f25 > 0.0F) {
            f25 = 0.0F;
        }

        if (flag) {
            // The swish turns the tail about Y by cos(f14 * 0.7), up to 1 rad each way, with a
            // period of about 9 ticks.
            tail.rotateAngleY = MathHelper.cos(f14 * 0.7f);
            f25 = 0.0F;	// no tail droop while swishing
        } else {
            tail.rotateAngleY = 0F;
        }

        // Croup and withers copy the tail's yaw and pivot, so the three move as one piece.
        croup.rotateAngleY = tail.rotateAngleY;
        withers.rotateAngleY = tail.rotateAngleY;
        croup.rotationPointY = tail.rotationPointY;
        withers.rotationPointY = tail.rotationPointY;
        croup.rotationPointZ = tail.rotationPointZ;
        withers.rotationPointZ = tail.rotationPointZ;
        tail.rotateAngleX = f25;
        croup.rotateAngleX = f25;
        // The withers sit 0.2618 rad (15 degrees) further than the tail and croup droop.
        withers.rotateAngleX = -0.2618F + f25;
    }
}
