package unnamed;

/**
 * Walking-mob node source. Each node is sized by sizeX/sizeY/sizeZ. Neighbours may step up one
 * block or drop down a limited distance.
 */
public class WalkNodeProcessor extends WorldGenerator2 {
   private boolean canSwim;
   private boolean canOpenDoors;
   private boolean avoidsWater;
   private boolean canBreakDoors;
   /**
    * Holds the avoidsWater value taken at init(). generate() may clear avoidsWater for one search,
    * and reset() needs this to undo that.
    */
   private boolean prevAvoidsWater;

   @Override
   public void init(World p_176162_1_, Entity p_176162_2_) {
      super.init(p_176162_1_, p_176162_2_);
      // Saved before any search runs, so reset() can restore it.
      this.prevAvoidsWater = this.avoidsWater;
   }

   @Override
   public void reset() {
      super.reset();
      // Undoes the avoidsWater = false that generate() sets for an entity starting in water.
      this.avoidsWater = this.prevAvoidsWater;
   }

   @Override
   public PathPoint generate(Entity p_176161_1_) {
      int j;
      // When canSwim is set and the entity is in water, the start node is placed on the
      // first non-water block above the feet.
      if (this.canSwim && p_176161_1_.isInWater()) {
         j = (int)p_176161_1_.getBoundingBox().minY;
         Block block2 = this.world.getBlockState(new BlockPos(MathHelper.floor(p_176161_1_.posX), j, MathHelper.floor(p_176161_1_.posZ))).getBlock();

         // climb up through the water column to the first non-water block
         while(block2 == Blocks.FLOWING_WATER || block2 == Blocks.WATER) {
            ++j;
            block2 = this.world.getBlockState(new BlockPos(MathHelper.floor(p_176161_1_.posX), j, MathHelper.floor(p_176161_1_.posZ))).getBlock();
         }

         // Lets this search path through water even if the mob normally avoids it. The flag stays
         // cleared until reset().
         this.avoidsWater = false;
      } else {
         // Rounds the feet height to the nearest block. Example: minY 63.4 gives 63, and minY 63.6
         // gives 64.
         j = MathHelper.floor(p_176161_1_.getBoundingBox().minY + 0.5D);
      }

      return this.getOrCreate(MathHelper.floor(p_176161_1_.getBoundingBox().minX), j, MathHelper.floor(p_176161_1_.getBoundingBox().minZ));
   }

   @Override
   public PathPoint findNearest(Entity p_176160_1_, double p_176160_2_, double p_176160_4_, double p_176160_6_) {
      // Shifts the target back by half the entity width so the node lines up with the box corner.
      // Example: x 10.3 with width 0.6 gives floor(10.0) = 10.
      return this.getOrCreate(MathHelper.floor(p_176160_2_ - (double)(p_176160_1_.width / 2.0F)), MathHelper.floor(p_176160_4_), MathHelper.floor(p_176160_6_ - (double)(p_176160_1_.width / 2.0F)));
   }

   @Override
   public int getPath(PathPoint[] p_176164_1_, Entity p_176164_2_, PathPoint p_176164_3_, PathPoint p_176164_4_, float p_176164_5_) {
      // Writes up to four neighbours into the caller's array, so it must have at least four free
      // slots from index 0.
      int i = 0;
      byte b0 = 0;
      // A one-block step up is only offered when the space above the current node is fully clear
      // (code 1). Water or a trapdoor there (code 2) disallows it.
      if (this.getEntityCollision(p_176164_2_, p_176164_3_.posX, p_176164_3_.posY + 1, p_176164_3_.posZ) == 1) {
         b0 = 1;
      }

      // Neighbours are tried in the order +z, -x, +x, -z. They enter the array in that order.
      PathPoint pathpoint = this.getSafePoint(p_176164_2_, p_176164_3_.posX, p_176164_3_.posY, p_176164_3_.posZ + 1, b0);
      PathPoint pathpoint1 = this.getSafePoint(p_176164_2_, p_176164_3_.posX - 1, p_176164_3_.posY, p_176164_3_.posZ, b0);
      PathPoint pathpoint2 = this.getSafePoint(p_176164_2_, p_176164_3_.posX + 1, p_176164_3_.posY, p_176164_3_.posZ, b0);
      PathPoint pathpoint3 = this.getSafePoint(p_176164_2_, p_176164_3_.posX, p_176164_3_.posY, p_176164_3_.posZ - 1, b0);

      // Strict comparison, so a neighbour exactly at the max distance is dropped.
      if (pathpoint != null && !pathpoint.visited && pathpoint.distance(p_176164_4_) < p_176164_5_) {
         p_176164_1_[i++] = pathpoint;
      }

      if (pathpoint1 != null && !pathpoint1.visited && pathpoint1.distance(p_176164_4_) < p_176164_5_) {
         p_176164_1_[i++] = pathpoint1;
      }

      if (pathpoint2 != null && !pathpoint2.visited && pathpoint2.distance(p_176164_4_) < p_176164_5_) {
         p_176164_1_[i++] = pathpoint2;
      }

      if (pathpoint3 != null && !pathpoint3.visited && pathpoint3.distance(p_176164_4_) < p_176164_5_) {
         p_176164_1_[i++] = pathpoint3;
      }

      return i;
   }

   /**
    * Returns the node a mob would end up on at this column, or null. It tries the same level
    * first, then one step up, then lets the node fall onto the first non-clear block below.
    */
   private PathPoint getSafePoint(Entity p_176171_1_, int p_176171_2_, int p_176171_3_, int p_176171_4_, int p_176171_5_) {
      PathPoint pathpoint = null;
      int i = p_176171_3_;
      int k = this.getEntityCollision(p_176171_1_, p_176171_2_, p_176171_3_, p_176171_4_);

      // Water or a trapdoor space is accepted as-is, with no fall check below it.
      if (k == 2) {
         return this.getOrCreate(p_176171_2_, p_176171_3_, p_176171_4_);
      } else {
         if (k == 1) {
            pathpoint = this.getOrCreate(p_176171_2_, p_176171_3_, p_176171_4_);
         }

         // A step up is not tried past fences, walls, blocked rails (-3) or closed trapdoors (-4).
         if (pathpoint == null && p_176171_5_ > 0 && k != -3 && k != -4 && this.getEntityCollision(p_176171_1_, p_176171_2_, p_176171_3_ + p_176171_5_, p_176171_4_) == 1) {
            pathpoint = this.getOrCreate(p_176171_2_, p_176171_3_ + p_176171_5_, p_176171_4_);
            i += p_176171_5_;
         }

         if (pathpoint != null) {
            int l = 0;
            int i1 = 0;

            // Each pass moves the node one block down while the space below is clear (code 1).
            while(i > 0) {
               i1 = this.getEntityCollision(p_176171_1_, p_176171_2_, i - 1, p_176171_4_);

               // Water under the fall kills the node for water-avoiding mobs.
               if (this.avoidsWater && i1 == -1) {
                  return null;
               }

               // Stops on anything not fully clear, including water (2). The node then rests on
               // top of it.
               if (i1 != 1) {
                  break;
               }

               // l counts blocks dropped. With a max fall height of 3, three drops pass and a
               // fourth returns null.
               if (l++ >= p_176171_1_.getMaxFallHeight()) {
                  return null;
               }

               --i;

               // A node is never placed at y 0 or below.
               if (i <= 0) {
                  return null;
               }

               pathpoint = this.getOrCreate(p_176171_2_, i, p_176171_4_);
            }

            // Lava directly under the landing spot rejects the node.
            if (i1 == -2) {
               return null;
            }
         }

         return pathpoint;
      }
   }

   /**
    * Checks the entity-sized box at this corner, using this processor's size and movement flags.
    */
   private int getEntityCollision(Entity p_176177_1_, int p_176177_2_, int p_176177_3_, int p_176177_4_) {
      return checkEntityEntry(this.world, p_176177_1_, p_176177_2_, p_176177_3_, p_176177_4_, this.sizeX, this.sizeY, this.sizeZ, this.avoidsWater, this.canOpenDoors, this.canBreakDoors);
   }

   // 1 or 2 when the space is passable (2 if it holds water or a trapdoor), 0 or a negative code otherwise
   public static int checkEntityEntry(World p_176170_0_, Entity p_176170_1_, int p_176170_2_, int p_176170_3_, int p_176170_4_, int p_176170_5_, int p_176170_6_, int p_176170_7_, boolean p_176170_8_, boolean p_176170_9_, boolean p_176170_10_) {
      // flag records that water or a trapdoor was seen. Only then is the result 2 instead of 1.
      boolean flag = false;
      BlockPos pos = new BlockPos(p_176170_1_);

      // Scans x, then y, then z. The first blocking block ends the scan, so scan order decides
      // which code is returned when several blockers overlap. If any size is 0 or less, nothing is
      // scanned and the result is 1.
      for(int k = p_176170_2_; k < p_176170_2_ + p_176170_5_; ++k) {
         for(int l = p_176170_3_; l < p_176170_3_ + p_176170_6_; ++l) {
            for(int i1 = p_176170_4_; i1 < p_176170_4_ + p_176170_7_; ++i1) {
               BlockPos blockpos = new BlockPos(k, l, i1);
               Block block = p_176170_0_.getBlockState(blockpos).getBlock();

               if (block.getMaterial() != Material.AIR) {
                  // Trapdoors and water still fall through to the passability checks below after
                  // setting flag.
                  if (block != Blocks.TRAPDOOR && block != Blocks.IRON_TRAPDOOR) {
                     if (block != Blocks.FLOWING_WATER && block != Blocks.WATER) {
                        // When the last flag is false, any wooden door returns 0 before the door
                        // checks further down.
                        if (!p_176170_10_ && block instanceof BlockDoor && block.getMaterial() == Material.WOOD) {
                           return 0;
                        }
                     } else {
                        // The avoid-water flag makes any water in the box return -1 immediately.
                        if (p_176170_8_) {
                           return -1;
                        }

                        flag = true;
                     }
                  } else {
                     flag = true;
                  }

                  // Rails block (-3) unless the entity's own block or the block under it is also a
                  // rail. These lookups use the entity's world, not p_176170_0_.
                  if (p_176170_1_.world.getBlockState(blockpos).getBlock() instanceof BlockRailBase) {
                     if (!(p_176170_1_.world.getBlockState(pos).getBlock() instanceof BlockRailBase) && !(p_176170_1_.world.getBlockState(pos.down()).getBlock() instanceof BlockRailBase)) {
                        return -3;
                     }
                  } else if (!block.isPassable(p_176170_0_, blockpos) && (!p_176170_9_ || !(block instanceof BlockDoor) || block.getMaterial() != Material.WOOD)) {
                     if (!(block instanceof BlockFence) && !(block instanceof FenceGate) && !(block instanceof BlockWall)) {
                        if (block == Blocks.TRAPDOOR || block == Blocks.IRON_TRAPDOOR) {
                           return -4;
                        }

                        Material material = block.getMaterial();

                        // Lava only blocks (-2) for an entity not already in lava. Otherwise the
                        // scan carries on.
                        if (material == Material.LAVA) {
                           if (!p_176170_1_.isInLava()) {
                              return -2;
                           }
                        } else {
                           return 0;
                        }
                     } else {
                        return -3;
                     }
                  }
               }
            }
         }
      }

      // Every non-air block in the box was passable.
      return flag ? 2 : 1;
   }

   public void setCanSwim(boolean p_176175_1_) {
      this.canSwim = p_176175_1_;
   }

   public void setCanOpenDoors(boolean p_176172_1_) {
      this.canOpenDoors = p_176172_1_;
   }

   public void setAvoidsWater(boolean p_176176_1_) {
      this.avoidsWater = p_176176_1_;
   }

   public void setCanBreakDoors(boolean p_176178_1_) {
      this.canBreakDoors = p_176178_1_;
   }

   public boolean getCanSwim() {
      return this.canSwim;
   }

   public boolean getCanBreakDoors() {
      return this.canBreakDoors;
   }

   public boolean getAvoidsWater() {
      return this.avoidsWater;
   }
}
