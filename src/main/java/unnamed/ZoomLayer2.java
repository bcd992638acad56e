/*
 * Refines a biome map by adjusting each cell according to its four direct neighbours in the parent
 * layer. getInts asks the parent for an area one cell larger on every side, so output cell (x, y)
 * reads the parent at (x+1, y+1), and its neighbours always stay in range. Rules are tried in a
 * fixed order and the first match writes the cell: ocean interiors, three snowy and taiga edge
 * swaps, then mountain and forest borders. Any other cell copies the parent value.
 */
package unnamed;

public class ZoomLayer2 extends AreaLayer {
   public ZoomLayer2(long seed, AreaLayer parentLayer) {
      super(seed);
      this.parent = parentLayer;
   }

   @Override
   public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
      // Example: a 4x3 request fetches a 6x5 parent area with a row stride of 6. Output cell (0,0)
      // then reads parent index 1 + 1 * 6 = 7.
      int[] parent = this.parent.getInts(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
      int[] result = IntCache.getIntCache(areaWidth * areaHeight);

      for(int y = 0; y < areaHeight; ++y) {
         for(int x = 0; x < areaWidth; ++x) {
            // The seed input is the cell's world position, not its loop index within this request.
            this.initChunkSeed(x + areaX, y + areaY);
            int index1 = x + 1;
            int index2 = y + 1;
            int biomeId = parent[index1 + index2 * (areaWidth + 2)];
            // Order matters: a cell caught by an earlier rule is never checked by later ones. Each
            // helper writes the cell and returns true only when its own id matches.
            if (this.fillIfSurroundedBy(parent, result, x, y, areaWidth, biomeId, Biome.OCEAN.id, Biome.DEEP_OCEAN.id)) {
               // Covered in method
            } else if (this.fillIfEqual(parent, result, x, y, areaWidth, biomeId, Biome.SNOWY_PLAINS.id, Biome.ICE_PLAINS.id)) {
               // Covered in method
            } else if (this.fillIfEqual(parent, result, x, y, areaWidth, biomeId, Biome.SNOWY_TAIGA.id, Biome.ICE_PLAINS.id)) {
               // Covered in method
            } else if (this.fillIfEqual(parent, result, x, y, areaWidth, biomeId, Biome.TAIGA.id, Biome.FROZEN_RIVER.id)) {
               // Covered in method
            } else if (biomeId == Biome.MOUNTAINS.id) {
               // These are the right, left, upper and lower neighbours in the padded parent, whose
               // rows are areaWidth + 2 wide.
               int adjacent1 = parent[index1 + 1 + index2 * (areaWidth + 2)];
               int adjacent2 = parent[index1 - 1 + index2 * (areaWidth + 2)];
               int adjacent3 = parent[index1 + (index2 - 1) * (areaWidth + 2)];
               int adjacent4 = parent[index1 + (index2 + 1) * (areaWidth + 2)];
               // A mountain cell touching ice spikes on any side becomes MOUNTAIN_SLOPE. Otherwise
               // it keeps its id.
               if (adjacent1 == Biome.ICE_SPIKES.id || adjacent2 == Biome.ICE_SPIKES.id || adjacent3 == Biome.ICE_SPIKES.id || adjacent4 == Biome.ICE_SPIKES.id) {
                  result[x + y * areaWidth] = Biome.MOUNTAIN_SLOPE.id;
               } else {
                  result[x + y * areaWidth] = biomeId;
               }
            } else if (biomeId == Biome.FOREST.id) {
               int adjacent1 = parent[index1 + 1 + index2 * (areaWidth + 2)];
               int adjacent2 = parent[index1 - 1 + index2 * (areaWidth + 2)];
               int adjacent3 = parent[index1 + (index2 - 1) * (areaWidth + 2)];
               int adjacent4 = parent[index1 + (index2 + 1) * (areaWidth + 2)];
               // Mountain, mountain-edge or ice-spike neighbours are checked before jungle. A
               // forest touching both kinds therefore becomes SWAMP, not FOREST_EDGE.
               if (adjacent1 == Biome.MOUNTAINS.id || adjacent2 == Biome.MOUNTAINS.id || adjacent3 == Biome.MOUNTAINS.id || adjacent4 == Biome.MOUNTAINS.id
               || adjacent1 == Biome.MOUNTAIN_EDGE.id || adjacent2 == Biome.MOUNTAIN_EDGE.id || adjacent3 == Biome.MOUNTAIN_EDGE.id || adjacent4 == Biome.MOUNTAIN_EDGE.id
               || adjacent1 == Biome.ICE_SPIKES.id || adjacent2 == Biome.ICE_SPIKES.id || adjacent3 == Biome.ICE_SPIKES.id || adjacent4 == Biome.ICE_SPIKES.id) {
                  result[x + y * areaWidth] = Biome.SWAMP.id;
               } else if (adjacent1 == Biome.JUNGLE.id || adjacent2 == Biome.JUNGLE.id || adjacent3 == Biome.JUNGLE.id || adjacent4 == Biome.JUNGLE.id) {
                  result[x + y * areaWidth] = Biome.FOREST_EDGE.id;
               } else {
                  result[x + y * areaWidth] = biomeId;
               }
            } else {
               result[x + y * areaWidth] = biomeId;
            }
         }
      }

      return result;
   }

   /**
    * Serves the ocean rule. A cell matching surroundingId keeps its own id only when all four
    * neighbours are compatible; otherwise it gets replacementId. So an ocean cell with one
    * neighbour of an unrelated category becomes DEEP_OCEAN.
    */
   private boolean fillIfSurroundedBy(int[] parent, int[] result, int x, int y, int width, int biomeId, int surroundingId, int replacementId) {
      if (sameBiome(biomeId, surroundingId)) {
         int index1 = x + 1;
         int index2 = y + 1;
         int adjacent1 = parent[index1 + 1 + index2 * (width + 2)];
         int adjacent2 = parent[index1 - 1 + index2 * (width + 2)];
         int adjacent3 = parent[index1 + (index2 - 1) * (width + 2)];
         int adjacent4 = parent[index1 + (index2 + 1) * (width + 2)];
         if (this.isCompatible(adjacent1, surroundingId) && this.isCompatible(adjacent2, surroundingId) && this.isCompatible(adjacent3, surroundingId) && this.isCompatible(adjacent4, surroundingId)) {
            result[x + y * width] = biomeId;
         } else {
            result[x + y * width] = replacementId;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * This check is stricter than fillIfSurroundedBy: every neighbour must match expectedId through
    * sameBiome, with no category fallback. For any other cell it returns false without writing.
    */
   private boolean fillIfEqual(int[] parent, int[] result, int x, int y, int width, int biomeId, int expectedId, int replacementId) {
      if (biomeId == expectedId) {
         int index1 = x + 1;
         int index2 = y + 1;
         int adjacent1 = parent[index1 + 1 + index2 * (width + 2)];
         int adjacent2 = parent[index1 - 1 + index2 * (width + 2)];
         int adjacent3 = parent[index1 + (index2 - 1) * (width + 2)];
         int adjacent4 = parent[index1 + (index2 + 1) * (width + 2)];
         if (this.sameBiome(adjacent1, expectedId) && this.sameBiome(adjacent2, expectedId) && this.sameBiome(adjacent3, expectedId) && this.sameBiome(adjacent4, expectedId)) {
            result[x + y * width] = biomeId;
         } else {
            result[x + y * width] = replacementId;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Ids that Biome.getBiome maps to null are compatible only through sameBiome. If either
    * category is MEDIUM, the pair counts as compatible. For example, an ocean next to a MEDIUM
    * land biome passes the check.
    */
   private boolean isCompatible(int firstId, int secondId) {
      if (this.sameBiome(firstId, secondId)) {
         return true;
      } else {
         Biome firstBiome = Biome.getBiome(firstId);
         Biome secondBiome = Biome.getBiome(secondId);
         if (firstBiome != null && secondBiome != null) {
            Biome.BiomeCategory firstCategory = firstBiome.getCategory();
            Biome.BiomeCategory secondCategory = secondBiome.getCategory();
            return firstCategory == secondCategory || firstCategory == Biome.BiomeCategory.MEDIUM || secondCategory == Biome.BiomeCategory.MEDIUM;
         } else {
            return false;
         }
      }
   }
}
