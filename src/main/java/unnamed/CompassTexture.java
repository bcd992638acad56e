/*
 * Animated compass texture whose frame follows the bearing from the player to the world spawn
 * point, adjusted for yaw. updateAnimation feeds the current player into updateAngle, which eases
 * the stored angle toward that target through a damped velocity unless instant is set, then
 * uploads the matching frame.
 */
package unnamed;

public class CompassTexture extends Path
{
    public double angle;
    public double angleVelocity;

    /**
     * Static, so it holds the name given to the most recently built instance.
     */
    public static String compassName;

    public CompassTexture(String textureName)
    {
        super(textureName);
        compassName = textureName;
    }

    @Override
    public void updateAnimation()
    {
        if (Minecraft2.world != null && Minecraft2.player != null)
        {
            this.updateAngle(Minecraft2.world, Minecraft2.player.posX, Minecraft2.player.posZ, (double)Minecraft2.player.rotationYaw, false, false);
        }
        else
        {
            // With no world or player, ignoreWorld is true, so the target angle stays 0.
            this.updateAngle((World)null, 0.0D, 0.0D, 0.0D, true, false);
        }
    }

    public void updateAngle(World worldIn, double posX, double posZ, double rotationAngleIn, boolean ignoreWorld, boolean instant)
    {
        double d1;

        if (!this.framesTextureData.isEmpty())
        {
            d1 = 0.0D;

            if (worldIn != null && !ignoreWorld)
            {
                BlockPos blockpos = worldIn.getSpawnPoint();
                double d0 = (double)blockpos.getX() - posX;
                double d2 = (double)blockpos.getZ() - posZ;
                rotationAngleIn = rotationAngleIn % 360.0D;
                // Target angle in radians: the yaw shifted by 90 degrees, minus the bearing from
                // player to spawn.
                d1 = -((rotationAngleIn - 90.0D) * Math.PI / 180.0D - Math.atan2(d2, d0));

                if (!worldIn.provider.isSurfaceWorld())
                {
                    // Outside a surface world the target is a fresh random direction on every
                    // call.
                    d1 = Math.random() * Math.PI * 2.0D;
                }
            }

            if (!instant)
            {
                double d3;

                // Wraps the difference into [-π, π) so the needle turns the short way; it is then
                // clamped to ±1 and added with 0.8 damping.
                for (d3 = d1 - this.angle; d3 < -Math.PI; d3 += (Math.PI * 2D))
                {
                    ;
                }

                while (d3 >= Math.PI)
                {
                    d3 -= (Math.PI * 2D);
                }

                d3 = MathHelper.clamp(d3, -1.0D, 1.0D);
                this.angleVelocity += d3 * 0.1D;
                this.angleVelocity *= 0.8D;
                this.angle += this.angleVelocity;
            }
            else
            {
                this.angle = d1;
            }

            // Adding one full turn keeps angles above -2π positive. Example: angle π/2 with 32
            // frames gives 1.25 × 32 = 40, and 40 % 32 = frame 8.
            int i1 = (int)((1.0D + this.angle / (2 * Math.PI)) * (double)this.framesTextureData.size()) % this.framesTextureData.size();

            while (i1 < 0)
            {
                i1 = (i1 + this.framesTextureData.size()) % this.framesTextureData.size();
            }

            // Uploads only when the frame changes, through ShaderTextures when DebugLog is
            // enabled.
            if (i1 != this.frameCounter)
            {
                this.frameCounter = i1;

                if (DebugLog.isEnabled())
                {
                    ShaderTextures.uploadMipmap((int[][])this.framesTextureData.get(this.frameCounter), this.width, this.height, this.originX, this.originY, false, false);
                }
                else
                {
                    TextureUtil.uploadMipmap((int[][])this.framesTextureData.get(this.frameCounter), this.width, this.height, this.originX, this.originY, false, false);
                }
            }
        }
    }
}
