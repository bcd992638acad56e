/*
 * Places entities arriving in this WorldServer at a portal, building one when none is near.
 * placeInPortal is the entry point. For dimensions other than id 1 it calls placeInExistingPortal,
 * and if that fails it calls makePortal and then places again. For id 1 it clears a small obsidian
 * platform instead. placeInExistingPortal caches each portal it finds under a key made from the
 * entity's block X and Z, and refreshes the entry's time on reuse. removeStalePortalLocations,
 * called with the world time, expires entries that have not been used recently.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Teleporter
{
    private final WorldServer world;
    /**
     * Supplies only the starting orientation that makePortal tries first.
     */
    private final Random random;
    /**
     * Maps a ChunkPos.asLong key built from the entity's block X and Z to a PortalPosition. Every
     * put also appends the key to destinationCoordinateKeys, which is the list
     * removeStalePortalLocations walks to expire entries.
     */
    private final LongHashMap destinationCoordinateCache = new LongHashMap();

    /**
     * A list of valid keys for the destinationCoordinateCache. These are based on the X & Z of the entity's initial
     * location.
     */
    private final List destinationCoordinateKeys = Lists.newArrayList();

    public Teleporter(WorldServer worldIn)
    {
        this.world = worldIn;
        // Seeding from the world seed means that, for the same world and the same sequence of
        // makePortal calls, the same orientations are picked.
        this.random = new Random(worldIn.getSeed());
    }

    public void placeInPortal(Entity entityIn, float yaw)
    {
        if (this.world.provider.getDimensionId() != 1)
        {
            if (!this.placeInExistingPortal(entityIn, yaw))
            {
                this.makePortal(entityIn);
                this.placeInExistingPortal(entityIn, yaw);
            }
        }
        else
        {
            int i = MathHelper.floor(entityIn.posX);
            // j is one block below the block holding the entity's feet.
            int j = MathHelper.floor(entityIn.posY) - 1;
            int k = MathHelper.floor(entityIn.posZ);
            // With b0 = 1 and b1 = 0, the offsets reduce to x = i + i1 and z = k - l. The loops
            // therefore cover a 5 by 5 square centred on the entity's column.
            byte b0 = 1;
            byte b1 = 0;

            for (int l = -2; l <= 2; ++l)
            {
                for (int i1 = -2; i1 <= 2; ++i1)
                {
                    for (int j1 = -1; j1 < 3; ++j1)
                    {
                        int k1 = i + i1 * b0 + l * b1;
                        int l1 = j + j1;
                        int i2 = k + i1 * b1 - l * b0;
                        // Only j1 = -1, the layer at j - 1, becomes obsidian. Layers j to j + 2
                        // become air, giving a floor with three blocks of headroom.
                        boolean flag2 = j1 < 0;
                        this.world.setBlockState(new BlockPos(k1, l1, i2), flag2 ? Blocks.OBSIDIAN.getDefaultState() : Blocks.AIR.getDefaultState());
                    }
                }
            }

            // The entity is put at the block corner (i, j, k), standing on the obsidian layer,
            // with pitch reset to 0 and all motion cleared.
            entityIn.setLocationAndAngles((double)i, (double)j, (double)k, entityIn.rotationYaw, 0.0F);
            entityIn.motionY = 0.0D;
            entityIn.motionZ = 0.0D;
            entityIn.motionX = 0.0D;
        }
    }

    public boolean placeInExistingPortal(Entity entityIn, float yaw)
    {
        // Stays -1 until a portal is found, so any value of 0 or more later means success. A cache
        // hit sets it to 0, which counts as found without a search.
        double minDistance = -1.0D;
        int entityX = MathHelper.floor(entityIn.posX);
        int entityZ = MathHelper.floor(entityIn.posZ);
        boolean needsCaching = true;
        BlockPos portalPosition = BlockPos.ORIGIN;
        // The key comes from block coordinates, not chunk coordinates. Two entities in different
        // blocks of the same chunk therefore get separate entries.
        long portalLookupKey = ChunkPos.asLong(entityX, entityZ);
        if (this.destinationCoordinateCache.containsKey(portalLookupKey))
        {
            PortalPosition cachedPosition = (PortalPosition)this.destinationCoordinateCache.getValue(portalLookupKey);
            minDistance = 0.0D;
            portalPosition = cachedPosition;
            // Refreshing the time on every hit keeps this entry from being expired by
            // removeStalePortalLocations.
            cachedPosition.lastUpdateTime = this.world.getTotalWorldTime();
            needsCaching = false;
        }
        else
        {
            BlockPos entityPos = new BlockPos(entityIn);

            // Scans 257 by 257 columns around the entity, each from the top of the world down to y
            // 0, reading one block state per step.
            for (int l = -128; l <= 128; ++l)
            {
                for (int i1 = -128; i1 <= 128; ++i1)
                {
                    BlockPos blockpos;

                    for (blockpos = entityPos.add(l, this.world.getHeight() - 1 - entityPos.getY(), i1); blockpos.getY() >= 0; blockpos = blockpos.down())
                    {
                        if (this.world.getBlockState(blockpos).getBlock() == Blocks.PORTAL)
                        {
                            // Slides to the lowest portal block of this vertical run, so distance
                            // is measured from the portal's bottom. The outer loop then continues
                            // downward from there.
                            while (this.world.getBlockState(blockpos.down()).getBlock() == Blocks.PORTAL)
                            {
                                blockpos = blockpos.down();
                            }

                            double currentDistance = blockpos.distanceSq(entityPos);

                            // The comparison is strict, so when two portal blocks are equally
                            // close the one found first is kept.
                            if (minDistance < 0.0D || currentDistance < minDistance)
                            {
                                minDistance = currentDistance;
                                portalPosition = blockpos;
                            }
                        }
                    }
                }
            }
        }

        if (minDistance >= 0.0D)
        {
            if (needsCaching)
            {
                this.destinationCoordinateCache.put(portalLookupKey, new PortalPosition(portalPosition, this.world.getTotalWorldTime()));
                this.destinationCoordinateKeys.add(Long.valueOf(portalLookupKey));
            }

            double targetX = (double)portalPosition.getX() + 0.5D;
            double targetY = (double)portalPosition.getY() + 0.5D;
            double targetZ = (double)portalPosition.getZ() + 0.5D;
            // Each later match overwrites an earlier one, so the last direction checked wins. For
            // example, a block with portal neighbours both north and south ends up SOUTH.
            EnumFacing alongPortal = null;

            if (this.world.getBlockState(portalPosition.north()).getBlock() == Blocks.PORTAL)
            {
                alongPortal = EnumFacing.NORTH;
            }

            if (this.world.getBlockState(portalPosition.south()).getBlock() == Blocks.PORTAL)
            {
                alongPortal = EnumFacing.SOUTH;
            }

            if (this.world.getBlockState(portalPosition.east()).getBlock() == Blocks.PORTAL)
            {
                alongPortal = EnumFacing.EAST;
            }

            if (this.world.getBlockState(portalPosition.west()).getBlock() == Blocks.PORTAL)
            {
                alongPortal = EnumFacing.WEST;
            }

            EnumFacing entityFacing = EnumFacing.byHorizontalIndex(entityIn.getDirection());

            // alongPortal stays null for a lone portal block. The entity is then placed at the
            // block centre with its motion zeroed.
            if (alongPortal != null)
            {
                EnumFacing sideFacing = alongPortal.rotateY();
                BlockPos sidePos = portalPosition.offset(alongPortal);
                // lFlag tests the neighbour along the portal. rFlag tests the block beside that
                // neighbour in the sideFacing direction.
                boolean lFlag = this.isSafe(sidePos);
                boolean rFlag = this.isSafe(sidePos.offset(sideFacing));

                // Both neighbours free: try once from the other side of the portal
                if (rFlag && lFlag)
                {
                    portalPosition = portalPosition.offset(sideFacing);
                    alongPortal = alongPortal.getOpposite();
                    sideFacing = sideFacing.getOpposite();
                    BlockPos oppositePos = portalPosition.offset(alongPortal);
                    lFlag = this.isSafe(oppositePos);
                    rFlag = this.isSafe(oppositePos.offset(sideFacing));
                }

                float d4 = 0.5F;
                float d5 = 0.5F;

                // d4 moves the target along sideFacing and d5 along the facing, from the block
                // centre. One side free shifts a full block or none; both still free after the
                // retry drops the forward offset.
                if (!rFlag && lFlag)
                {
                    d4 = 1.0F;
                }
                else if (rFlag && !lFlag)
                {
                    d4 = 0.0F;
                }
                else if (rFlag)
                {
                    d5 = 0.0F;
                }

                targetX = (double)portalPosition.getX() + 0.5D;
                targetY = (double)portalPosition.getY() + 0.5D;
                targetZ = (double)portalPosition.getZ() + 0.5D;
                // The target is the block centre plus sideFacing's offset times d4 plus
                // alongPortal's offset times d5. For example, if sideFacing has x offset 1 and
                // alongPortal has z offset -1, then with d4 = 1 and d5 = 0.5 the target moves +1
                // in x and -0.5 in z from the centre.
                targetX += (double)((float)sideFacing.getFrontOffsetX() * d4 + (float)alongPortal.getFrontOffsetX() * d5);
                targetZ += (double)((float)sideFacing.getFrontOffsetZ() * d4 + (float)alongPortal.getFrontOffsetZ() * d5);
                float xFactor = 0.0F;
                float zFactor = 0.0F;
                float xToZFactor = 0.0F;
                float zToXFactor = 0.0F;

                // Rotates the horizontal motion by the turn from the entity's facing to
                // alongPortal. Same facing keeps it, the opposite facing negates it, and a quarter
                // turn swaps the axes.
                if (alongPortal == entityFacing)
                {
                    xFactor = 1.0F;
                    zFactor = 1.0F;
                }
                else if (alongPortal == entityFacing.getOpposite())
                {
                    xFactor = -1.0F;
                    zFactor = -1.0F;
                }
                else if (alongPortal == entityFacing.rotateY())
                {
                    // For this case motionX becomes -motionZ and motionZ becomes motionX. The else
                    // branch gives motionX = motionZ and motionZ = -motionX.
                    xToZFactor = 1.0F;
                    zToXFactor = -1.0F;
                }
                else
                {
                    xToZFactor = -1.0F;
                    zToXFactor = 1.0F;
                }

                double userMomentumX = entityIn.motionX;
                double userMomentumZ = entityIn.motionZ;
                entityIn.motionX = userMomentumX * (double)xFactor + userMomentumZ * (double)zToXFactor;
                entityIn.motionZ = userMomentumX * (double)xToZFactor + userMomentumZ * (double)zFactor;
                // Turns yaw by the same quarter turns. For example, yaw 10 with entity facing
                // index 1 and portal index 3 gives 10 - 90 + 270 = 190.
                entityIn.rotationYaw = yaw - (float)(entityFacing.getHorizontalIndex() * 90) + (float)(alongPortal.getHorizontalIndex() * 90);
            }
            else
            {
                // Motion is zeroed, but yaw is left unchanged.
                entityIn.motionZ = entityIn.motionX = entityIn.motionY = 0.0D;
            }

            // Only this step moves the entity. The yaw computed above is passed through, and pitch
            // is kept.
            entityIn.setLocationAndAngles(targetX, targetY, targetZ, entityIn.rotationYaw, entityIn.rotationPitch);
            return true;
        }
        else
        {
            return false;
        }
    }

    private boolean isSafe(BlockPos pos)
    {
        // Returns true when the block and the one above it are air, so a true flag marks a side
        // where an entity can stand.
        return this.world.isAirBlock(pos) && this.world.isAirBlock(pos.up());
    }

    public boolean makePortal(Entity entityIn)
    {
        // The search radius: columns from -16 to +16 around the entity give a 33 by 33 area.
        byte b0 = 16;
        double d0 = -1.0D;
        int i = MathHelper.floor(entityIn.posX);
        int j = MathHelper.floor(entityIn.posY);
        int k = MathHelper.floor(entityIn.posZ);
        int l = i;
        int i1 = j;
        int j1 = k;
        int k1 = 0;
        // Sets which of the orientations is tried first at each spot. Because later orientations
        // must be strictly closer to replace it, this choice decides among equally good ones.
        int l1 = this.random.nextInt(4);

        for (int i2 = i - b0; i2 <= i + b0; ++i2)
        {
            double d1 = (double)i2 + 0.5D - entityIn.posX;

            for (int j2 = k - b0; j2 <= k + b0; ++j2)
            {
                double d2 = (double)j2 + 0.5D - entityIn.posZ;

                // Each column is walked from the world top down. The lowest air block of each run
                // of air is tested as a base.
                for (int k2 = this.world.getHeight() - 1; k2 >= 0; --k2)
                {
                    if (this.world.isAirBlock(new BlockPos(i2, k2, j2)))
                    {
                        while (k2 > 0 && this.world.isAirBlock(new BlockPos(i2, k2 - 1, j2)))
                        {
                            --k2;
                        }

                        search:
                        for (int l2 = l1; l2 < l1 + 4; ++l2)
                        {
                            int i3 = l2 % 2;
                            int j3 = 1 - i3;

                            if (l2 % 4 >= 2)
                            {
                                i3 = -i3;
                                j3 = -j3;
                            }

                            for (int k3 = 0; k3 < 3; ++k3)
                            {
                                for (int l3 = 0; l3 < 4; ++l3)
                                {
                                    for (int i4 = -1; i4 < 4; ++i4)
                                    {
                                        // The tested region is 4 wide along (i3, j3), from -1 to
                                        // +2, and 3 deep to the perpendicular side. The bottom row
                                        // must be solid and the four rows above it air. Any
                                        // failing block skips to the next orientation.
                                        int j4 = i2 + (l3 - 1) * i3 + k3 * j3;
                                        int k4 = k2 + i4;
                                        int l4 = j2 + (l3 - 1) * j3 - k3 * i3;

                                        if (i4 < 0 && !this.world.getBlockState(new BlockPos(j4, k4, l4)).getBlock().getMaterial().isSolid() || i4 >= 0 && !this.world.isAirBlock(new BlockPos(j4, k4, l4)))
                                        {
                                            continue search;
                                        }
                                    }
                                }
                            }

                            double d4 = (double)k2 + 0.5D - entityIn.posY;
                            // The squared distance from the entity to the spot's centre. For
                            // example, d1 = 2.5, d4 = 0.5 and d2 = -1.5 give 6.25 + 0.25 + 2.25 =
                            // 8.75.
                            double d5 = d1 * d1 + d4 * d4 + d2 * d2;

                            if (d0 < 0.0D || d5 < d0)
                            {
                                d0 = d5;
                                l = i2;
                                i1 = k2;
                                j1 = j2;
                                // Stores the full orientation 0 to 3, so the sign of the axis
                                // survives for decoding below.
                                k1 = l2 % 4;
                            }
                        }
                    }
                }
            }
        }

        // No spot for a full platform found: look for one that only fits the frame itself
        if (d0 < 0.0D)
        {
            for (int i2 = i - b0; i2 <= i + b0; ++i2)
            {
                double d1 = (double)i2 + 0.5D - entityIn.posX;

                for (int j2 = k - b0; j2 <= k + b0; ++j2)
                {
                    double d2 = (double)j2 + 0.5D - entityIn.posZ;

                    for (int k2 = this.world.getHeight() - 1; k2 >= 0; --k2)
                    {
                        if (this.world.isAirBlock(new BlockPos(i2, k2, j2)))
                        {
                            while (k2 > 0 && this.world.isAirBlock(new BlockPos(i2, k2 - 1, j2)))
                            {
                                --k2;
                            }

                            fallbackSearch:
                            for (int l2 = l1; l2 < l1 + 2; ++l2)
                            {
                                int i3 = l2 % 2;
                                int j3 = 1 - i3;

                                for (int l3 = 0; l3 < 4; ++l3)
                                {
                                    for (int i4 = -1; i4 < 4; ++i4)
                                    {
                                        int j4 = i2 + (l3 - 1) * i3;
                                        int k4 = k2 + i4;
                                        int l4 = j2 + (l3 - 1) * j3;

                                        if (i4 < 0 && !this.world.getBlockState(new BlockPos(j4, k4, l4)).getBlock().getMaterial().isSolid() || i4 >= 0 && !this.world.isAirBlock(new BlockPos(j4, k4, l4)))
                                        {
                                            continue fallbackSearch;
                                        }
                                    }
                                }

                                double d4 = (double)k2 + 0.5D - entityIn.posY;
                                double d5 = d1 * d1 + d4 * d4 + d2 * d2;

                                if (d0 < 0.0D || d5 < d0)
                                {
                                    d0 = d5;
                                    l = i2;
                                    i1 = k2;
                                    j1 = j2;
                                    k1 = l2 % 2;
                                }
                            }
                        }
                    }
                }
            }
        }

        int portalX = l;
        int portalY = i1;
        int portalZ = j1;
        // Decodes k1 as in the search. For example, k1 = 3 gives axisX = 1 and axisZ = 0, which
        // are then negated to -1 and 0. If no spot was found, k1 is still 0, giving axisX = 0 and
        // axisZ = 1.
        int axisX = k1 % 2;
        int axisZ = 1 - axisX;

        if (k1 % 4 >= 2)
        {
            axisX = -axisX;
            axisZ = -axisZ;
        }

        // Neither search succeeded, so the portal goes at the entity's own column. Its y is
        // clamped, for example 40 becomes 70, and a platform is carved for it.
        if (d0 < 0.0D)
        {
            i1 = MathHelper.clamp(i1, 70, this.world.getHeight() - 10);
            portalY = i1;

            for (int side = -1; side <= 1; ++side)
            {
                for (int width = 1; width < 3; ++width)
                {
                    for (int height = -1; height < 3; ++height)
                    {
                        // The platform is 2 blocks along the axis and 3 across. Its floor at
                        // portalY - 1 is obsidian, with three rows of air above it.
                        int blockX = portalX + (width - 1) * axisX + side * axisZ;
                        int blockY = portalY + height;
                        int blockZ = portalZ + (width - 1) * axisZ - side * axisX;
                        boolean isFloor = height < 0;
                        this.world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFloor ? Blocks.OBSIDIAN.getDefaultState() : Blocks.AIR.getDefaultState());
                    }
                }
            }
        }

        // The portal's AXIS property is X when the frame runs along x, and Z otherwise.
        IBlockState portalState = Blocks.PORTAL.getDefaultState().withProperty(PortalBlock.AXIS, axisX != 0 ? EnumFacing.Axis.X : EnumFacing.Axis.Z);

        for (int pass = 0; pass < 4; ++pass)
        {
            for (int width = 0; width < 4; ++width)
            {
                for (int height = -1; height < 4; ++height)
                {
                    // width 0 to 3 maps to offsets -1 to 2 along the axis, and height runs from -1
                    // to 3. Edge cells become obsidian, leaving a 2 wide by 3 tall interior of
                    // portal blocks.
                    int blockX = portalX + (width - 1) * axisX;
                    int blockY = portalY + height;
                    int blockZ = portalZ + (width - 1) * axisZ;
                    boolean isFrame = width == 0 || width == 3 || height == -1 || height == 3;
                    this.world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFrame ? Blocks.OBSIDIAN.getDefaultState() : portalState, 2);
                }
            }

            for (int width = 0; width < 4; ++width)
            {
                for (int height = -1; height < 4; ++height)
                {
                    int blockX = portalX + (width - 1) * axisX;
                    int blockY = portalY + height;
                    int blockZ = portalZ + (width - 1) * axisZ;
                    // Neighbours are notified only after the whole frame of this pass is written.
                    // Each notification passes the block now stored at that position.
                    this.world.notifyNeighborsOfStateChange(new BlockPos(blockX, blockY, blockZ), this.world.getBlockState(new BlockPos(blockX, blockY, blockZ)).getBlock());
                }
            }
        }

        // Returns true on every path, including when neither search found a spot.
        return true;
    }

    public void removeStalePortalLocations(long worldTime)
    {
        // Runs only when worldTime is a multiple of 100. Other calls do nothing.
        if (worldTime % 100L == 0L)
        {
            Iterator iterator = this.destinationCoordinateKeys.iterator();
            // The expiry cutoff. For example, at worldTime 1200 entries last used before 600 are
            // dropped, while one used exactly at 600 stays.
            long j = worldTime - 600L;

            while (iterator.hasNext())
            {
                Long olong = (Long)iterator.next();
                PortalPosition portalposition = (PortalPosition)this.destinationCoordinateCache.getValue(olong.longValue());

                // A key whose cache value is missing is also removed from the list. The entry is
                // removed from both structures together, so they stay in step.
                if (portalposition == null || portalposition.lastUpdateTime < j)
                {
                    iterator.remove();
                    this.destinationCoordinateCache.remove(olong.longValue());
                }
            }
        }
    }

    /**
     * A BlockPos that also records the world time of its last use. placeInExistingPortal sets that
     * time when caching and refreshes it on each cache hit.
     */
    public class PortalPosition extends BlockPos
    {
        public long lastUpdateTime;
        final Teleporter teleporter;

        public PortalPosition(BlockPos pos, long lastUpdate)
        {
            // Copies the coordinates from pos, so later changes to the cache entry's time do not
            // touch the original position.
            super(pos.getX(), pos.getY(), pos.getZ());
            this.teleporter = Teleporter.this;
            this.lastUpdateTime = lastUpdate;
        }
    }
}
