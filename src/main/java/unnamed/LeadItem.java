/*
 * Defines a lead item that only works on fences; on the server side it moves the player's leashed
 * mobs near that fence onto a knot. onItemUse returns true for any fence, whatever leashNearbyMobs
 * reports. The static helper reuses a knot already at the fence, or creates one only once a mob
 * qualifies.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class LeadItem extends Item {
    public LeadItem() {
        setCreativeTab(ItemGroup.TOOLS);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        Block block = worldIn.getBlockState(pos).getBlock();
        if (block instanceof BlockFence) {
            // In a client-side world the use only reports success, and no leashing happens there.
            if (worldIn.isRemote) {
                return true;
            } else {
                leashNearbyMobs(playerIn, worldIn, pos);
                return true;
            }
        } else {
            // Any block other than a fence makes the use fail.
            return false;
        }
    }

    // Ties every mob within 7 blocks that is leashed to the player to a knot at the given fence.
    public static boolean leashNearbyMobs(EntityPlayer player, World worldIn, BlockPos pos) {
        LeashKnotEntity entityleashknot = LeashKnotEntity.findAt(worldIn, pos);
        boolean flag = false;
        double d0 = 7.0D;
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();
        // The box reaches 7 blocks each way from the fence's corner coordinates; for example, a
        // fence at x=10 gives x from 3 to 17.
        List list = worldIn.getEntitiesWithinAABB(CreatureEntity.class, new AxisAlignedBox((double) i - d0, (double) j - d0, (double) k - d0, (double) i + d0, (double) j + d0, (double) k + d0));
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            CreatureEntity entitycreature = (CreatureEntity) iterator.next();
            if (entitycreature.isLeashed() && entitycreature.getLeashHolder() == player) {
                if (entityleashknot == null) {
                    // The knot is spawned lazily, so no knot appears when no mob matches.
                    entityleashknot = LeashKnotEntity.spawn(worldIn, pos);
                }

                entitycreature.setLeashedToEntity(entityleashknot);
                flag = true;
            }
        }

        // True when at least one mob was moved to the knot, otherwise false.
        return flag;
    }
}
