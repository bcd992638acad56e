/*
 * A model that stands for several weighted variants. All rendering queries go to the first entry,
 * and pick chooses an entry from a seed in proportion to its weight. The Builder collects the
 * entries and sorts them before building. After sorting, the heaviest entry comes first, and among
 * equal weights the one with fewer quads comes first. The constructor needs a non-empty list,
 * because it reads element 0.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class WeightedModel implements PathNavigation {
   private final int totalWeight;
   private final List models;
   private final PathNavigation firstModel;

   public WeightedModel(List weightedEntries) {
      this.models = weightedEntries;
      // pick takes the seed value modulo this total, so a total of 0 makes pick throw
      // ArithmeticException.
      this.totalWeight = WeightedRandom.getTotalWeight(weightedEntries);
      this.firstModel = ((WeightedEntry)weightedEntries.get(0)).model;
   }

   @Override
   public List getQuads(EnumFacing side) {
      return this.firstModel.getQuads(side);
   }

   @Override
   public List getGeneralQuads() {
      return this.firstModel.getGeneralQuads();
   }

   @Override
   public boolean isAmbientOcclusion() {
      return this.firstModel.isAmbientOcclusion();
   }

   @Override
   public boolean isGui3d() {
      return this.firstModel.isGui3d();
   }

   @Override
   public boolean isBuiltInRenderer() {
      return this.firstModel.isBuiltInRenderer();
   }

   @Override
   public Path getParticleTexture() {
      return this.firstModel.getParticleTexture();
   }

   @Override
   public ItemCameraTransforms getItemCameraTransforms() {
      return this.firstModel.getItemCameraTransforms();
   }

   public PathNavigation pick(long seed) {
      // The seed is cut to an int, then shifted right by 16 with sign, which puts it within
      // ±32768, so abs is never negative. For example, seed 0x30000 gives 3, and with a total
      // weight of 5 it picks the item found at weight 3.
      return ((WeightedEntry)WeightedRandom.getItemAtWeight(this.models, Math.abs((int)seed >> 16) % this.totalWeight)).model;
   }

   public static class Builder {
      private List entries = Lists.newArrayList();

      public Builder addModel(PathNavigation model, int weight) {
         this.entries.add(new WeightedEntry(model, weight));
         return this;
      }

      public WeightedModel build() {
         // Sorting uses compareTo, which orders by weight descending and then by quad count
         // ascending.
         Collections.sort(this.entries);
         return new WeightedModel(this.entries);
      }

      public PathNavigation getFirstModel() {
         // Before build this is the first entry in insertion order, not the sorted first. An empty
         // builder throws here.
         return ((WeightedEntry)this.entries.get(0)).model;
      }
   }

   static class WeightedEntry extends WeightedRandom.WeightedItem implements Comparable {
      protected final PathNavigation model;

      public WeightedEntry(PathNavigation pathModel, int weight) {
         super(weight);
         this.model = pathModel;
      }

      public int compareWeight(WeightedEntry other) {
         // The weights are compared as other against this, so heavier entries sort first. Weights
         // 5 and 1 sort as 5 and then 1.
         return ComparisonChain.start().compare(other.weight, this.weight).compare(this.countQuads(), other.countQuads()).result();
      }

      protected int countQuads() {
         // The count covers the general quads plus the quads on each face in EnumFacing.
         int quadCount = this.model.getGeneralQuads().size();
         EnumFacing[] sides = EnumFacing.values();
         int sideCount = sides.length;
         int side = 0;

         while(true) {
            if (side >= sideCount) {
               return quadCount;
            }

            EnumFacing facing = sides[side];
            quadCount += this.model.getQuads(facing).size();
            ++side;
         }
      }

      @Override
      public String toString() {
         return "MyWeighedRandomItem{weight=" + this.weight + ", model=" + this.model + '}';
      }

      @Override
      public int compareTo(Object other) {
         // Comparing with anything other than a WeightedEntry throws ClassCastException.
         return this.compareWeight((WeightedEntry)other);
      }
   }
}
