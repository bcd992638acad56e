package unnamed;

public class DispenseProjectileBehavior implements DispenseBehavior
{
    @Override
    public final ItemStack dispense(WorldBlockPosition blockSource, ItemStack stack)
    {
        ItemStack itemstack = this.dispenseStack(blockSource, stack);
        this.playDispenseSound(blockSource);
        this.playDispenseEffect(blockSource, BlockDispenser.getFacing(blockSource.getBlockMetadata()));
        return itemstack;
    }

    protected ItemStack dispenseStack(WorldBlockPosition source, ItemStack stack)
    {
        EnumFacing enumfacing = BlockDispenser.getFacing(source.getBlockMetadata());
        Vec3 position = BlockDispenser.getDispensePosition(source);
        ItemStack itemstack = stack.splitStack(1);
        spawnProjectile(source.getWorld(), itemstack, 6, enumfacing, position);
        return stack;
    }

    public static void spawnProjectile(World worldIn, ItemStack stack, int speed, EnumFacing facing, Vec3 position)
    {
        double d0 = position.getX();
        double d1 = position.getY();
        double d2 = position.getZ();

        if (facing.getAxis() == EnumFacing.Axis.Y)
        {
            d1 = d1 - 0.125D;
        }
        else
        {
            d1 = d1 - 0.15625D;
        }

        EntityItem entityitem = new EntityItem(worldIn, d0, d1, d2, stack);
        double d3 = worldIn.rand.nextDouble() * 0.1D + 0.2D;
        entityitem.motionX = (double)facing.getFrontOffsetX() * d3;
        entityitem.motionY = 0.20000000298023224D;
        entityitem.motionZ = (double)facing.getFrontOffsetZ() * d3;
        entityitem.motionX = entityitem.motionX + worldIn.rand.nextGaussian() * 0.007499999832361937D * (double)speed;
        entityitem.motionY = entityitem.motionY + worldIn.rand.nextGaussian() * 0.007499999832361937D * (double)speed;
        entityitem.motionZ = entityitem.motionZ + worldIn.rand.nextGaussian() * 0.007499999832361937D * (double)speed;
        worldIn.spawnEntityInWorld(entityitem);
    }

    /**
     * Play the dispense sound from the specified block.
     */
    protected void playDispenseSound(WorldBlockPosition source)
    {
        source.getWorld().playEvent(1000, source.getBlockPos(), 0);
    }

    /**
     * Play the dispense effect from the specified block and facing.
     */
    protected void playDispenseEffect(WorldBlockPosition source, EnumFacing facingIn)
    {
        source.getWorld().playEvent(2000, source.getBlockPos(), this.getFacingOffset(facingIn));
    }

    private int getFacingOffset(EnumFacing facingIn)
    {
        return facingIn.getFrontOffsetX() + 1 + (facingIn.getFrontOffsetZ() + 1) * 3;
    }
}
