/*
 * Draws a fishing hook as a small camera-facing sprite and then, when the hook has an angler, a
 * sagging line from the hook to the angler's hand or side, followed by the base entity rendering.
 * doRender casts its entity and forwards to renderHook, which does both passes. Each position and
 * angle is interpolated with partialTicks between its previous and current value, so both parts
 * move smoothly between ticks.
 */
package unnamed;

public class FishHookRenderer extends EntityRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/particle/particles.png");
    public FishHookRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    public void renderHook(EntityFishHook fishHook, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateCache.pushMatrix();
        GlStateCache.translate((float)x, (float)y, (float)z);
        GlStateCache.enableRescaleNormal();
        // Halves the unit quad drawn below, so the sprite spans half a world unit.
        GlStateCache.scale(0.5F, 0.5F, 0.5F);
        this.bindEntityTexture(fishHook);
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        byte spriteX = 1;
        byte spriteY = 2;
        // Picks one 8-pixel cell of a 128-pixel atlas: with spriteX 1 and spriteY 2, U runs from
        // 8/128 = 0.0625 to 0.125 and V from 16/128 = 0.125 to 0.1875.
        float minU = (spriteX * 8 + 0) / 128.0F;
        float maxU = (spriteX * 8 + 8) / 128.0F;
        float minV = (spriteY * 8 + 0) / 128.0F;
        float maxV = (spriteY * 8 + 8) / 128.0F;
        float size = 1.0F;
        float offsetX = 0.5F;
        float offsetY = 0.5F;
        // Undoing the viewer's yaw and then pitch turns the quad to face the camera.
        GlStateCache.rotate(180.0F - RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(-RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
        buffer.beginQuads();
        buffer.setNormal(0.0F, 1.0F, 0.0F);
        // Offsets of 0.5 centre the quad on the hook, and the bottom vertices take maxV so the
        // cell's top row sits at the quad's top.
        buffer.addVertexWithUV(0.0F - offsetX, 0.0F - offsetY, 0.0D, minU, maxV);
        buffer.addVertexWithUV(size - offsetX, 0.0F - offsetY, 0.0D, maxU, maxV);
        buffer.addVertexWithUV(size - offsetX, 1.0F - offsetY, 0.0D, maxU, minV);
        buffer.addVertexWithUV(0.0F - offsetX, 1.0F - offsetY, 0.0D, minU, minV);
        tessellator.draw();
        GlStateCache.disableRescaleNormal();
        GlStateCache.popMatrix();

        if (fishHook.angler != null) {
            float swingProgress = fishHook.angler.getSwingProgress(partialTicks);
            // The swing curve peaks mid-swing: progress 0 gives 0, 0.25 gives sin(π/2) = 1, and 1
            // gives about 0.
            float swingWave = MathHelper.sin(MathHelper.sqrt(swingProgress) * 3.1415927F);
            // A hand offset in the angler's local frame is turned by the interpolated pitch and
            // then the yaw, both converted to radians, and is then nudged by the swing.
            Vec3 offset = (new Vec3(-0.36D, 0.03D, 0.35D)).rotatePitch(-(fishHook.angler.prevRotationPitch + (fishHook.angler.rotationPitch - fishHook.angler.prevRotationPitch) * partialTicks) * 3.1415927F / 180.0F);
            offset = offset.rotateYaw(-(fishHook.angler.prevRotationYaw + (fishHook.angler.rotationYaw - fishHook.angler.prevRotationYaw) * partialTicks) * 3.1415927F / 180.0F);
            offset = offset.rotateYaw(swingWave * 0.5F);
            offset = offset.rotatePitch(-swingWave * 0.7F);
            double lerpX = fishHook.angler.prevPosX + (fishHook.angler.posX - fishHook.angler.prevPosX) * partialTicks + offset.xCoord;
            double lerpY = fishHook.angler.prevPosY + (fishHook.angler.posY - fishHook.angler.prevPosY) * partialTicks + offset.yCoord;
            double lerpZ = fishHook.angler.prevPosZ + (fishHook.angler.posZ - fishHook.angler.prevPosZ) * partialTicks + offset.zCoord;
            // In first person, eye height is added to dy further down; the branch below reuses
            // this variable as a sneak adjustment.
            double eyeHeight = (double)fishHook.angler.getEyeHeight();

            // Unless the local player is seen in first person, the line starts beside the angler's body
            if (renderManager.gameSettings != null && renderManager.gameSettings.thirdPersonView > 0 || fishHook.angler != Minecraft2.getMinecraft().player) {
                // Places the line's end 0.35 to the side of the body and 0.8 forward, turned by
                // the interpolated body yaw, and 0.45 below eye level.
                float bodyYawRad = (fishHook.angler.prevRenderYawOffset + (fishHook.angler.renderYawOffset - fishHook.angler.prevRenderYawOffset) * partialTicks) * 3.1415927F / 180.0F;
                double sinBodyYaw = (double)MathHelper.sin(bodyYawRad);
                double cosBodyYaw = (double)MathHelper.cos(bodyYawRad);
                double sideOffset = 0.35;
                double forwardOffset = 0.8;
                lerpX = fishHook.angler.prevPosX + (fishHook.angler.posX - fishHook.angler.prevPosX) * (double)partialTicks - cosBodyYaw * sideOffset - sinBodyYaw * forwardOffset;
                lerpY = fishHook.angler.prevPosY + eyeHeight + (fishHook.angler.posY - fishHook.angler.prevPosY) * (double)partialTicks - 0.45D;
                lerpZ = fishHook.angler.prevPosZ + (fishHook.angler.posZ - fishHook.angler.prevPosZ) * (double)partialTicks - sinBodyYaw * sideOffset + cosBodyYaw * forwardOffset;
                // Eye height is already in lerpY here, so only sneaking lowers the end, by a
                // further 0.1875.
                eyeHeight = fishHook.angler.isSneaking() ? -0.1875D : 0.0D;
            }

            double hookX = fishHook.prevPosX + (fishHook.posX - fishHook.prevPosX) * (double)partialTicks;
            // This 0.25 lift cancels the 0.25 added to every line vertex, so the last vertex lands
            // on the angler's end point.
            double hookY = fishHook.prevPosY + (fishHook.posY - fishHook.prevPosY) * (double)partialTicks + 0.25D;
            double hookZ = fishHook.prevPosZ + (fishHook.posZ - fishHook.prevPosZ) * (double)partialTicks;
            double dx = (double)((float)(lerpX - hookX));
            double dy = (double)((float)(lerpY - hookY)) + eyeHeight;
            double dz = (double)((float)(lerpZ - hookZ));
            GlStateCache.disableTexture2D();
            GlStateCache.disableLighting();
            buffer.begin(3);
            buffer.setColor(0, 0, 0);
            byte segments = 16;

            // Sixteen segments give 17 vertices; x and z move linearly, while y follows (t² +
            // t)/2, which is 0.375 rather than 0.5 at t = 0.5, so the line sags below a straight
            // chord.
            for (int i = 0; i <= segments; ++i) {
                float t = (float)i / (float)segments;
                buffer.addVertex(x + dx * (double)t, y + dy * (double)(t * t + t) * 0.5D + 0.25D, z + dz * (double)t);
            }

            tessellator.draw();
            GlStateCache.enableLighting();
            GlStateCache.enableTexture2D();
            super.doRender(fishHook, x, y, z, entityYaw, partialTicks);
        }
    }

    protected ResourceLocation getFishHookTexture(EntityFishHook fishHook) {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // The cast throws if an entity other than a EntityFishHook is passed.
        return this.getFishHookTexture((EntityFishHook)entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Throws ClassCastException for any entity that is not an EntityFishHook.
        this.renderHook((EntityFishHook)entity, x, y, z, entityYaw, partialTicks);
    }
}
