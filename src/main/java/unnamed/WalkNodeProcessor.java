/*
 * Finds walkable neighbour nodes for ground pathfinding. generate places the start node, and
 * getPath offers up to four horizontal neighbours of a node. getSafePoint settles each candidate
 * by stepping up or falling, and checkEntityEntry sorts the space an entity would occupy into
 * passage codes. The movement flags are shared state set from outside. Because generate may clear
 * avoidsWater, init must run before a search to save the flag and reset after it to restore the
 * flag.
 */
package unnamed;

public class WalkNodeProcessor extends WorldGenerator2 {
   private boolean canSwim;
   private boolean canOpenDoors;
   private boolean avoidsWater;
   private boolean canBreakDoors;
   /**
    * Copy of avoidsWater taken in init, kept so reset can undo the change generate makes for a
    * swimming entity.
    */
   private boolean prevAvoidsWater;

   @Override
   public void init(World world, Entity entity) {
      super.init(world, entity);
      this.prevAvoidsWater = this.avoidsWater;
   }

   @Override
   public void reset() {
      super.reset();
      this.avoidsWater = this.prevAvoidsWater;
   }

   @Override
   public PathPoint generate(Entity entity) {
      int j;
      // When canSwim is set and the entity is in water, the start node is placed on the
      // first non-water block above the feet.
      if (this.canSwim && entity.isInWater()) {
         j = (int)entity.getBoundingBox().minY;
         Block block2 = this.world.getBlockState(new BlockPos(MathHelper.floor(entity.posX), j, MathHelper.floor(entity.posZ))).getBlock();

         // climb up through the water column to the first non-water block
         while(block2 == Blocks.FLOWING_WATER || block2 == Blocks.WATER) {
            ++j;
            block2 = this.world.getBlockState(new BlockPos(MathHelper.floor(entity.posX), j, MathHelper.floor(entity.posZ))).getBlock();
         }

         // A swimming entity may path through water for the rest of this search. reset restores
         // the saved flag.
         this.avoidsWater = false;
      } else {
         // Rounds the feet height to the nearest block: a minY of 63.6 gives floor(64.1) = 64, and
         // 63.4 gives 63.
         j = MathHelper.floor(entity.getBoundingBox().minY + 0.5D);
      }

      return this.getOrCreate(MathHelper.floor(entity.getBoundingBox().minX), j, MathHelper.floor(entity.getBoundingBox().minZ));
   }

   @Override
   public PathPoint findNearest(Entity entity, double x, double y, double z) {
      // Shifts by half the entity width to reach its minimum corner. For example, width 0.6 at x
      // 10.5 gives floor(10.2) = 10.
      return this.getOrCreate(MathHelper.floor(x - (double)(entity.width / 2.0F)), MathHelper.floor(y), MathHelper.floor(z - (double)(entity.width / 2.0F)));
   }

   @Override
   public int getPath(PathPoint[] options, Entity entity, PathPoint current, PathPoint target, float maxDistance) {
      int i = 0;
      byte b0 = 0;
      // A one-block step up is allowed only when the space above the current node is plain
      // passable (code 1). Water or a trapdoor above (code 2) gives no step.
      if (this.getEntityCollision(entity, current.posX, current.posY + 1, current.posZ) == 1) {
         b0 = 1;
      }

      PathPoint pathpoint = this.getSafePoint(entity, current.posX, current.posY, current.posZ + 1, b0);
      PathPoint pathpoint1 = this.getSafePoint(entity, current.posX - 1, current.posY, current.posZ, b0);
      PathPoint pathpoint2 = this.getSafePoint(entity, current.posX + 1, current.posY, current.posZ, b0);
      PathPoint pathpoint3 = this.getSafePoint(entity, current.posX, current.posY, current.posZ - 1, b0);

      // Neighbours are tried in the order +z, -x, +x, -z. Each is kept only if it exists, is not
      // yet visited and is closer than maxDistance to the target. options needs room for four, and
      // the return value is how many were filled.
      if (pathpoint != null && !pathpoint.visited && pathpoint.distance(target) < maxDistance) {
         options[i++] = pathpoint;
      }

      if (pathpoint1 != null && !pathpoint1.visited && pathpoint1.distance(target) < maxDistance) {
         options[i++] = pathpoint1;
      }

      if (pathpoint2 != null && !pathpoint2.visited && pathpoint2.distance(target) < maxDistance) {
         options[i++] = pathpoint2;
      }

      if (pathpoint3 != null && !pathpoint3.visited && pathpoint3.distance(target) < maxDistance) {
         options[i++] = pathpoint3;
      }

      return i;
   }

   private PathPoint getSafePoint(Entity entity, int x, int y, int z, int stepHeight) {
      PathPoint pathpoint = null;
      int i = y;
      int k = this.getEntityCollision(entity, x, y, z);

      // Code 2 (water or trapdoor) is accepted at this height at once, with no step or fall check.
      if (k == 2) {
         return this.getOrCreate(x, y, z);
      } else {
         if (k == 1) {
            pathpoint = this.getOrCreate(x, y, z);
         }

         // Steps up when the level space is blocked, except for rails, fences and walls (-3) and
         // trapdoors (-4).
         if (pathpoint == null && stepHeight > 0 && k != -3 && k != -4 && this.getEntityCollision(entity, x, y + stepHeight, z) == 1) {
            pathpoint = this.getOrCreate(x, y + stepHeight, z);
            i += stepHeight;
         }

         if (pathpoint != null) {
            int l = 0;
            int i1 = 0;

            // Drops one block while the space below is plain passable. For example, with solid
            // ground three blocks below, the node moves from y to y-2 after two drops. The result
            // is null if water lies below while avoidsWater is set, if a drop would exceed
            // getMaxFallHeight, or if y reaches 0.
            while(i > 0) {
               i1 = this.getEntityCollision(entity, x, i - 1, z);

               if (this.avoidsWater && i1 == -1) {
                  return null;
               }

               if (i1 != 1) {
                  break;
               }

               if (l++ >= entity.getMaxFallHeight()) {
                  return null;
               }

               --i;

               if (i <= 0) {
                  return null;
               }

               pathpoint = this.getOrCreate(x, i, z);
            }

            // Landing with lava directly below (code -2) rejects the node.
            if (i1 == -2) {
               return null;
            }
         }

         return pathpoint;
      }
   }

   private int getEntityCollision(Entity entity, int x, int y, int z) {
      return checkEntityEntry(this.world, entity, x, y, z, this.sizeX, this.sizeY, this.sizeZ, this.avoidsWater, this.canOpenDoors, this.canBreakDoors);
   }

   // 1 or 2 when the space is passable (2 if it holds water or a trapdoor), 0 or a negative code otherwise
   public static int checkEntityEntry(World world, Entity entity, int x, int y, int z, int sizeX, int sizeY, int sizeZ, boolean avoidsWater, boolean canOpenDoors, boolean canBreakDoors) {
      boolean flag = false;
      BlockPos pos = new BlockPos(entity);

      // Scans every block of the box that is sizeX by sizeY by sizeZ, starting at x, y, z, and
      // returns at the first blocking code. A result of 2 needs at least one water or trapdoor
      // block and no blocker.
      for(int k = x; k < x + sizeX; ++k) {
         for(int l = y; l < y + sizeY; ++l) {
            for(int i1 = z; i1 < z + sizeZ; ++i1) {
               BlockPos blockpos = new BlockPos(k, l, i1);
               Block block = world.getBlockState(blockpos).getBlock();

               if (block.getMaterial() != Material.AIR) {
                  if (block != Blocks.TRAPDOOR && block != Blocks.IRON_TRAPDOOR) {
                     if (block != Blocks.FLOWING_WATER && block != Blocks.WATER) {
                        if (!canBreakDoors && block instanceof BlockDoor && block.getMaterial() == Material.WOOD) {
                           return 0;
                        }
                     } else {
                        if (avoidsWater) {
                           return -1;
                        }

                        flag = true;
                     }
                  } else {
                     flag = true;
                  }

                  // Rails block (-3) unless the entity's own block or the block under it is also a
                  // rail. These lookups use the entity's world, not the world argument.
                  if (entity.world.getBlockState(blockpos).getBlock() instanceof BlockRailBase) {
                     if (!(entity.world.getBlockState(pos).getBlock() instanceof BlockRailBase) && !(entity.world.getBlockState(pos.down()).getBlock() instanceof BlockRailBase)) {
                        return -3;
                     }
                  } else if (!block.isPassable(world, blockpos) && (!canOpenDoors || !(block instanceof BlockDoor) || block.getMaterial() != Material.WOOD)) {
                     if (!(block instanceof BlockFence) && !(block instanceof FenceGate) && !(block instanceof BlockWall)) {
                        if (block == Blocks.TRAPDOOR || block == Blocks.IRON_TRAPDOOR) {
                           return -4;
                        }

                        Material material = block.getMaterial();

                        if (material == Material.LAVA) {
                           // Lava is let through when the entity is already in lava, so the scan
                           // goes on to the next block.
                           if (!entity.isInLava()) {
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

      return flag ? 2 : 1;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.canOpenDoors = canOpenDoors;
   }

   /**
    * Also read by getSafePoint's fall loop and passed to checkEntityEntry. Set it before init so
    * the saved copy matches.
    */
   public void setAvoidsWater(boolean avoidsWater) {
      this.avoidsWater = avoidsWater;
   }

   public void setCanBreakDoors(boolean canBreakDoors) {
      this.canBreakDoors = canBreakDoors;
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
