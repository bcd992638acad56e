package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraUtil
{
    private static final IntBuffer viewportBuffer = SlotHelper.createIntBuffer(16);
    private static final FloatBuffer modelViewBuffer = SlotHelper.createFloatBuffer(16);
    private static final FloatBuffer projectionBuffer = SlotHelper.createFloatBuffer(16);
    private static final FloatBuffer objPositionBuffer = SlotHelper.createFloatBuffer(3);

    private static BlockPos2 cameraPos = new BlockPos2(0.0D, 0.0D, 0.0D);
    private static float dirX;
    private static float dirY;
    private static float dirZ;
    private static float sideX;
    private static float sideZ;

    public static void updateCameraMatrices(EntityPlayer player, boolean forward) {
        GlStateManager.getFloat(2982, modelViewBuffer);
        GlStateManager.getFloat(2983, projectionBuffer);
        GL11.glGetInteger(2978, viewportBuffer);
        float x = (viewportBuffer.get(0) + viewportBuffer.get(2)) / 2;
        float y = (viewportBuffer.get(1) + viewportBuffer.get(3)) / 2;
        GLU.gluUnProject(x, y, 0.0F, modelViewBuffer, projectionBuffer, viewportBuffer, objPositionBuffer);
        cameraPos = new BlockPos2(objPositionBuffer.get(0), objPositionBuffer.get(1), objPositionBuffer.get(2));

        int k = forward ? 1 : 0;
        float pitch = player.pitch;
        float yaw = player.yaw;

        dirX = MathHelper.sin((yaw * 3.1415927F / 180.0F)) * (1 - k * 2);
        dirZ = MathHelper.cos((yaw * 3.1415927F / 180.0F)) * (1 - k * 2);
        sideX = (-dirZ * MathHelper.cos(pitch * 3.1415927F / 180.0F)) * (1 - k * 2);
        sideZ = (dirX * MathHelper.cos(pitch * 3.1415927F / 180.0F)) * (1 - k * 2);
        dirY = MathHelper.sin(pitch * 3.1415927F / 180.0F);
    }

    public static BlockPos2 interpolateEyePos(final Entity entity, final double partialTicks) {
        double posX = entity.prevX + (entity.x - entity.prevX) * partialTicks;
        double 	posY = entity.prevY + (entity.y - entity.prevY) * partialTicks;;
        double  posZ = entity.prevZ + (entity.z - entity.prevZ) * partialTicks;;

        posX = posX + cameraPos.x;
        posY = posY + cameraPos.y;
        posZ = posZ + cameraPos.z;

        return new BlockPos2(posX, posY, posZ);
    }

    public static Block getBlockAtEye(final World2 world, final Entity entity, final float partialTicks) {
        BlockPos2 eyePos = interpolateEyePos(entity, partialTicks);
        BlockPos pos = new BlockPos(eyePos);

        BlockState state = world.getBlockState(pos);
        Block block = state.getBlock();

        if (block.getMaterial().isLiquid()) {
            float f = 0.0F;

            if (state.getBlock() instanceof BlockCrops) {
                f = BlockCrops.getCropHeight((Integer)state.getValue(BlockCrops.ageProperty)) - 0.11111111F;
            }
            float d120 = pos.getY() + 1;

            if (eyePos.y >= (d120 - f))
                block = world.getBlockState(pos.up()).getBlock();

        }
        return block;
    }
    public static BlockPos2 getCameraPos() {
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
