/*
 * Passive mob, 0.9 by 1.3 in size, with its spawnableBlock set to mycelium. It gives milk for a
 * bucket, and when sheared as an adult it is replaced by a plain PassiveEntity and drops red
 * mushrooms. Breeding yields another ShearableSheep.
 */
package unnamed;

public class ShearableSheep extends PassiveEntity {

    public ShearableSheep(World worldIn)
    {
        super(worldIn);
        this.setSize(0.9F, 1.3F);
        this.spawnableBlock = Blocks.MYCELIUM;
    }

    /**
     * Called when a player interacts with a mob. e.g. gets milk from a cow, gets into the saddle on a pig.
     */
    @Override
    public boolean interact(EntityPlayer player)
    {
        ItemStack itemstack = player.inventory.getCurrentItem();

        // Both item actions need a growing age of zero or more; younger mobs fall through to the
        // superclass.
        if (itemstack != null && itemstack.getItem() == Items.BUCKET && this.getGrowingAge() >= 0)
        {
            if (itemstack.stackSize == 1)
            {
                player.inventory.setStack(player.inventory.currentItem, new ItemStack(Items.MILK_BUCKET));
                return true;
            }

            // The milk bucket is added before the creative check. In creative mode it is still
            // added, but the method goes on to the shears check and then the superclass.
            if (player.inventory.addItemStackToInventory(new ItemStack(Items.MILK_BUCKET)) && !player.capabilities.isCreativeMode)
            {
                player.inventory.getStackAt(player.inventory.currentItem, 1);
                return true;
            }
        }

        if (itemstack != null && itemstack.getItem() == Items.SHEARS && this.getGrowingAge() >= 0)
        {
            this.setDead();
            this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.posX, this.posY + (double)(this.height / 2.0F), this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);

            // Spawning, item damage and the sound happen only on the server side. The particle and
            // setDead run on both sides, and true is returned either way.
            if (!this.world.isRemote)
            {
                // The replacement keeps the position, rotation, health, body yaw and any custom
                // name, and five red mushroom items drop at the top of the body.
                PassiveEntity replacement = new PassiveEntity(this.world);
                replacement.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
                replacement.setHealth(this.getHealth());
                replacement.renderYawOffset = this.renderYawOffset;

                if (this.hasCustomName())
                {
                    replacement.setCustomNameTag(this.getCustomNameTag());
                }

                this.world.spawnEntity(replacement);

                for (int i = 0; i < 5; ++i)
                {
                    this.world.spawnEntity(new EntityItem(this.world, this.posX, this.posY + (double)this.height, this.posZ, new ItemStack(Blocks.RED_MUSHROOM)));
                }

                itemstack.damageItem(1, player);
                this.playSound("mob.sheep.shear", 1.0F, 1.0F);
            }

            return true;
        }
        else
        {
            return super.interact(player);
        }
    }

    /**
     * This function is used when two same-species animals in 'love mode' breed to generate the new baby animal.
     */
    public ShearableSheep createChild(AgeableEntity partner)
    {
        return new ShearableSheep(this.world);
    }

    @Override
    public PassiveEntity createOffspring(AgeableEntity partner)
    {
        return this.createChild(partner);
    }
}
