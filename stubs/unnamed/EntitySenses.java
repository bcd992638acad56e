// Stand-in for the game's mob senses: whether a solid block stands on the line from the mob's eyes to the other's.
package unnamed;

public class EntitySenses {
    private final EntityLivingBase entity;

    public EntitySenses(EntityLivingBase entity) {
        this.entity = entity;
    }

    public boolean canSee(Entity other) {
        // The game ray-traces the line and caches each answer until the next tick. This stub
        // samples the line four times per block on every call.
        double eyes = other instanceof EntityLivingBase ? ((EntityLivingBase) other).getEyeHeight() : 0.0D;
        double x = other.posX - this.entity.posX;
        double y = other.posY + eyes - this.entity.posY - this.entity.getEyeHeight();
        double z = other.posZ - this.entity.posZ;
        int steps = (int) (Math.sqrt(x * x + y * y + z * z) * 4.0D) + 1;
        for (int i = 1; i < steps; i++) {
            double f = i / (double) steps;
            BlockPos pos = new BlockPos(this.entity.posX + x * f, this.entity.posY + this.entity.getEyeHeight() + y * f, this.entity.posZ + z * f);
            if (this.entity.world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
                return false;
            }
        }
        return true;
    }
}
