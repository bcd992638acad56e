/*
 * Decides which positions start a fortress and builds its pieces. isFeatureChunk reseeds the
 * shared random from 16-wide region coordinates and the world seed, so all positions in one region
 * replay the same draws. getStructureStart hands that random to FortressStart, which grows the
 * start piece and then expands pending children until none remain.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class FortressGenerator extends StructureGenerator {
   private List spawnList = Lists.newArrayList();

   public FortressGenerator() {
      this.spawnList.add(new Biome.SpawnListEntry(EntityBlaze.class, 10, 2, 3));
      this.spawnList.add(new Biome.SpawnListEntry(EntityPigZombie.class, 5, 4, 4));
      this.spawnList.add(new Biome.SpawnListEntry(EntitySkeleton.class, 10, 4, 4));
      this.spawnList.add(new Biome.SpawnListEntry(EntityMagmaCube.class, 3, 4, 4));
   }

   @Override
   public String getStructureName() {
      return "Fortress";
   }

   public List getSpawnList() {
      return this.spawnList;
   }

   @Override
   protected boolean isFeatureChunk(int x, int z) {
      // Groups positions into 16-wide regions: for x = 37, i = 2 and the region spans 32..47.
      int i = x >> 4;
      int j = z >> 4;
      // Shift binds tighter than XOR, so the seed is i XORed with j shifted left by 4, then with
      // the world seed.
      this.rand.setSeed((long)(i ^ j << 4) ^ this.world.getSeed());
      this.rand.nextInt();
      // One region in three qualifies, and its single candidate sits 4 to 11 in from the region's
      // low corner on each axis; with i = 2 and a draw of 3, only x = 39 passes.
      if(this.rand.nextInt(3) != 0) {
         return false;
      } else if(x != (i << 4) + 4 + this.rand.nextInt(8)) {
         return false;
      } else {
         return z == (j << 4) + 4 + this.rand.nextInt(8);
      }
   }

   @Override
   protected StructureStart getStructureStart(int chunkX, int chunkZ) {
      return new FortressGenerator.FortressStart(this.world, this.rand, chunkX, chunkZ);
   }

   public static class FortressStart extends StructureStart {
      public FortressStart() {
      }

      public FortressStart(World worldIn, Random rand, int x, int z) {
         super(x, z);
         // The start piece sits 2 blocks into the chunk, at (x << 4) + 2 on each axis.
         FortressPieces.StartPiece start = new FortressPieces.StartPiece(rand, (x << 4) + 2, (z << 4) + 2);
         this.components.add(start);
         start.buildComponent(start, this.components, rand);
         List list = start.pendingChildren;

         // build the pending pieces in random order until none are left
         while(!list.isEmpty()) {
            int i = rand.nextInt(list.size());
            StructureComponent structurecomponent = (StructureComponent)list.remove(i);
            structurecomponent.buildComponent(start, this.components, rand);
         }

         // The bounding box is recomputed over every built piece before setRandomHeight receives
         // the 48..70 range.
         this.updateBoundingBox();
         this.setRandomHeight(worldIn, rand, 48, 70);
      }
   }
}
