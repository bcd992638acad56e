/*
 * Tracks the camera for the current frame from OpenGL state and the player's rotation, and uses it
 * to find the block at an entity's eye. updateCameraMatrices fills the static camera position and
 * direction fields. interpolateEyePos and getBlockAtEye read the camera position it left behind,
 * so they see stale data until it has run for the frame. All state is static and shared by every
 * caller.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraUtil
{
    /**
     * Reused scratch buffers for the GL queries and the unprojection, so no buffer is allocated
     * per frame.
     */
    private static final IntBuffer viewportBuffer = SlotHelper.createDirectIntBuffer(16);
    private static final FloatBuffer modelViewBuffer = SlotHelper.createDirectFloatBuffer(16);
    private static final FloatBuffer projectionBuffer = SlotHelper.createDirectFloatBuffer(16);
    private static final FloatBuffer objPositionBuffer = SlotHelper.createDirectFloatBuffer(3);

    private static Vec3 cameraPos = new Vec3(0.0D, 0.0D, 0.0D);
    private static float dirX;
    private static float dirY;
    private static float dirZ;
    private static float sideX;
    private static float sideZ;

    public static void updateCameraMatrices(EntityPlayer player, boolean forward) {
        // 2982 and 2983 are the OpenGL model-view and projection matrix queries, and 2978 below is
        // the viewport query.
        GlStateCache.getFloat(2982, modelViewBuffer);
        GlStateCache.getFloat(2983, projectionBuffer);
        GL11.glGetInteger(2978, viewportBuffer);
        // Viewport entries are x, y, width, height, and the integer division runs before the float
        // conversion. A viewport of 0,0,855,480 gives 427 and 240, the screen centre.
        float x = (viewportBuffer.get(0) + viewportBuffer.get(2)) / 2;
        float y = (viewportBuffer.get(1) + viewportBuffer.get(3)) / 2;
        // Unprojects the screen centre at window depth 0 into the space of the current matrices,
        // giving the camera offset that interpolateEyePos adds.
        GLU.gluUnProject(x, y, 0.0F, modelViewBuffer, projectionBuffer, viewportBuffer, objPositionBuffer);
        cameraPos = new Vec3(objPositionBuffer.get(0), objPositionBuffer.get(1), objPositionBuffer.get(2));

        // The factor (1 - k * 2) is 1, or -1 when forward is true, so dirX and dirZ are negated
        // for forward.
        int k = forward ? 1 : 0;
        float pitch = player.rotationPitch;
        float yaw = player.rotationYaw;

        dirX = MathHelper.sin((yaw * 3.1415927F / 180.0F)) * (1 - k * 2);
        dirZ = MathHelper.cos((yaw * 3.1415927F / 180.0F)) * (1 - k * 2);
        // The sign is applied twice here, once through dirZ or dirX and once directly, so it
        // cancels. sideX is always -cos(yaw)*cos(pitch) and sideZ is sin(yaw)*cos(pitch).
        sideX = (-dirZ * MathHelper.cos(pitch * 3.1415927F / 180.0F)) * (1 - k * 2);
        sideZ = (dirX * MathHelper.cos(pitch * 3.1415927F / 180.0F)) * (1 - k * 2);
        // dirY takes no sign factor and depends on pitch alone.
        dirY = MathHelper.sin(pitch * 3.1415927F / 180.0F);
    }

    /**
     * Linearly interpolates between the previous and current tick positions, then adds the stored
     * camera offset. With prevPosX 10, posX 12 and partialTicks 0.5, x is 11 plus
     * cameraPos.xCoord.
     */
    public static Vec3 interpolateEyePos(final Entity entity, final double partialTicks) {
        double posX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        double 	posY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;;
        double  posZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;;

        posX = posX + cameraPos.xCoord;
        posY = posY + cameraPos.yCoord;
        posZ = posZ + cameraPos.zCoord;

        return new Vec3(posX, posY, posZ);
    }

    public static Block getBlockAtEye(final World world, final Entity entity, final float partialTicks) {
        Vec3 eyePos = interpolateEyePos(entity, partialTicks);
        BlockPos pos = new BlockPos(eyePos.xCoord, eyePos.yCoord, eyePos.zCoord);

        IBlockState state = world.getBlockState(pos);
        Block block = state.getBlock();

        // When the eye is inside a liquid, the eye may be above the liquid surface, in which case
        // the block above is returned instead.
        if (block.getMaterial().isLiquid()) {
            float f = 0.0F;

            if (state.getBlock() instanceof LiquidBlock) {
                // f is the height below the block top where the surface lies, taken from the
                // liquid's LEVEL property.
                f = LiquidBlock.getLiquidHeightPercent((Integer)state.getValue(LiquidBlock.LEVEL)) - 0.11111111F;
            }
            float blockTop = pos.getY() + 1;

            // For liquids other than LiquidBlock, f stays 0. This test then needs the eye at
            // pos.getY()+1, which the floored BlockPos never reaches, so the liquid block itself
            // is kept.
            if (eyePos.yCoord >= (blockTop - f))
                block = world.getBlockState(pos.up()).getBlock();

        }
        return block;
    }
    public static Vec3 getCameraPos() {
        return cameraPos;
    }

    public static float getDirX() {
        return dirX;
    }

    public static float getDirY() {
        return dirY;
    }

    public static float getDirZ() {
        return dirZ;
    }

    public static float getSideX() {
        return sideX;
    }

    public static float getSideZ() {
        return sideZ;
    }
}
