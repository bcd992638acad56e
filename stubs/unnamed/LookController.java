// Stand-in for the game's head look helper: turns the mob's head yaw and pitch toward a point a little each tick (the first-commit LookHelper is the move helper).
package unnamed;

public class LookController {
    private final CreatureEntity entity;
    private float yawSpeed;
    private float pitchSpeed;
    private boolean looking;
    private double x;
    private double y;
    private double z;

    public LookController(CreatureEntity entity) {
        this.entity = entity;
    }

    public void lookAt(Entity target, float yawSpeed, float pitchSpeed) {
        double eyes = target instanceof EntityLivingBase ? target.posY + ((EntityLivingBase) target).getEyeHeight() : target.posY + target.height / 2.0F;
        this.lookAt(target.posX, eyes, target.posZ, yawSpeed, pitchSpeed);
    }

    public void lookAt(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yawSpeed = yawSpeed;
        this.pitchSpeed = pitchSpeed;
        this.looking = true;
    }

    public boolean isLooking() {
        return this.looking;
    }

    public void onUpdateLook() {
        this.entity.rotationPitch = 0.0F;
        if (!this.looking) {
            // Here the head snaps to the body yaw at once, while the game turns it back at most 10
            // degrees a tick.
            this.entity.rotationYawHead = this.entity.rotationYaw;
            return;
        }
        this.looking = false;
        double dx = this.x - this.entity.posX;
        double dy = this.y - (this.entity.posY + this.entity.getEyeHeight());
        double dz = this.z - this.entity.posZ;
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
        this.entity.rotationPitch = turn(this.entity.rotationPitch, pitch, this.pitchSpeed);
        // The game also holds the head within 75 degrees of the body while the mob follows a path,
        // which this stub never does.
        this.entity.rotationYawHead = turn(this.entity.rotationYawHead, yaw, this.yawSpeed);
    }

    private static float turn(float from, float to, float step) {
        float diff = MathHelper.wrapDegrees(to - from);
        return from + Math.max(-step, Math.min(step, diff));
    }
}
