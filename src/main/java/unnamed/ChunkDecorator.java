/*
 * Places ores, surface patches, plants and fluid features into one area of the world, all driven
 * by one shared Random. decorate refuses to run while another decoration is running. It reads the
 * world's generator options into settings, rebuilds the ore generators from them and calls
 * decorateChunk. decorateChunk runs generateOres and then a fixed sequence of placement loops
 * around origin. The world, random, origin and settings fields hold the state for one call, so the
 * helpers are meant to run only inside decorate. Because every step draws from the same Random,
 * the order of the steps decides where everything lands for a given seed.
 */
package unnamed;

import java.util.Random;

public class ChunkDecorator {
   protected World world;
   protected Random random;
   protected BlockPos origin;
   protected ChunkSettings settings;
   /**
    * These three are built once per instance with fixed arguments, unlike the ore generators
    * below, which decorate rebuilds from the current settings on every call.
    */
   protected WorldGenerator clayGen = new BlobGenerator(4);
   protected WorldGenerator dirtGen = new DiscReplaceGenerator(Blocks.SAND, 7);
   protected WorldGenerator gravelGen = new DiscReplaceGenerator(Blocks.GRAVEL, 6);
   /**
    * These stay null until decorate runs, and each call replaces them with generators sized by
    * that call's settings.
    */
   protected WorldGenerator dirtOreGen;
   protected WorldGenerator gravelOreGen;
   protected WorldGenerator graniteGen;
   protected WorldGenerator dioriteGen;
   protected WorldGenerator andesiteGen;
   protected WorldGenerator coalGen;
   protected WorldGenerator ironGen;
   protected WorldGenerator goldGen;
   protected WorldGenerator redstoneGen;
   protected WorldGenerator diamondGen;
   protected WorldGenerator lapisGen;
   /**
    * One generator is reused for every flower attempt; decorateChunk calls setFlower before each
    * generate to switch the block it places.
    */
   protected FlowerGenerator dandelionGen;
   protected WorldGenerator brownMushroomGen;
   protected WorldGenerator redMushroomGen;
   protected WorldGenerator sugarCaneGen;
   protected WorldGenerator cactusGen;
   protected WorldGenerator pumpkinGen;
   protected WorldGenerator deadBushGen;
   /**
    * The constructor does not set sandCount, treeCount, deadBushCount, waterLakeCount,
    * lavaLakeCount, lavaSpringCount or sandClayCount, so they stay 0 and their loops make no
    * attempts unless they are assigned elsewhere.
    */
   protected int sandCount;
   protected int treeCount;
   protected int flowerCount;
   protected int grassCount;
   protected int deadBushCount;
   protected int waterLakeCount;
   protected int lavaLakeCount;
   protected int lavaSpringCount;
   protected int bigMushroomCount;
   protected int oreSizeScale;
   protected int extraOreCount;
   protected int sandClayCount;
   /**
    * When false, decorateChunk skips the 50 flowing-water and 20 flowing-lava placements at its
    * end.
    */
   public boolean generateDungeons;

   public ChunkDecorator() {
      this.dandelionGen = new FlowerGenerator(Blocks.YELLOW_FLOWER, FlowerBlock.Type.DANDELION);
      this.brownMushroomGen = new FlowerPatchGenerator(Blocks.BROWN_MUSHROOM);
      this.redMushroomGen = new FlowerPatchGenerator(Blocks.RED_MUSHROOM);
      this.sugarCaneGen = new WorldGenBigMushroom();
      this.cactusGen = new CactusGenerator();
      this.pumpkinGen = new PumpkinGenerator();
      this.deadBushGen = new DeadBushGenerator();
      // oreSizeScale, extraOreCount and bigMushroomCount set how many dirtGen, clayGen and
      // gravelGen attempts decorateChunk makes.
      this.flowerCount = 2;
      this.grassCount = 1;
      this.bigMushroomCount = 1;
      this.oreSizeScale = 3;
      this.extraOreCount = 1;
      this.generateDungeons = true;
   }

   /**
    * Decorates one area per call. A non-null world means a decoration is running, so a nested call
    * fails. world is cleared even if decorateChunk throws.
    */
   public void decorate(World worldIn, Random random, Biome biome, BlockPos pos) {
      if (this.world != null) {
         throw new RuntimeException("Already decorating");
      } else {
         this.world = worldIn;
         // Null generator options fall back to parsing the empty string, so settings is rebuilt on
         // every call either way.
         String presetName = worldIn.getWorldInfo().getGeneratorOptions();
         if (presetName != null) {
            this.settings = ChunkSettings.Factory.parse(presetName).build();
         } else {
            this.settings = ChunkSettings.Factory.parse("").build();
         }

         this.random = random;
         this.origin = pos;
         // The ore generators are recreated here so that size changes in the settings take effect;
         // the matching counts and heights are read later in generateOres.
         this.dirtOreGen = new OreGenerator(Blocks.DIRT.getDefaultState(), this.settings.dirtSize);
         this.gravelOreGen = new OreGenerator(Blocks.GRAVEL.getDefaultState(), this.settings.gravelSize);
         this.graniteGen = new OreGenerator(Blocks.STONE.getDefaultState().withProperty(StoneBlock.VARIANT, StoneBlock.Variant.GRANITE), this.settings.graniteSize);
         this.dioriteGen = new OreGenerator(Blocks.STONE.getDefaultState().withProperty(StoneBlock.VARIANT, StoneBlock.Variant.DIORITE), this.settings.dioriteSize);
         this.andesiteGen = new OreGenerator(Blocks.STONE.getDefaultState().withProperty(StoneBlock.VARIANT, StoneBlock.Variant.ANDESITE), this.settings.andesiteSize);
         this.coalGen = new OreGenerator(Blocks.COAL_ORE.getDefaultState(), this.settings.coalSize);
         this.ironGen = new OreGenerator(Blocks.IRON_ORE.getDefaultState(), this.settings.ironSize);
         this.goldGen = new OreGenerator(Blocks.GOLD_ORE.getDefaultState(), this.settings.goldSize);
         this.redstoneGen = new OreGenerator(Blocks.REDSTONE_ORE.getDefaultState(), this.settings.redstoneSize);
         this.diamondGen = new OreGenerator(Blocks.DIAMOND_ORE.getDefaultState(), this.settings.diamondSize);
         this.lapisGen = new OreGenerator(Blocks.LAPIS_ORE.getDefaultState(), this.settings.lapisSize);
         // Only world and random are reset afterwards; origin and settings keep the last call's
         // values.
         try {
            this.decorateChunk(biome);
         } finally {
            this.world = null;
            this.random = null;
         }
      }
   }

   protected void decorateChunk(Biome biome) {
      // Ores are placed before any surface feature, so their random draws come first in the
      // sequence.
      this.generateOres();

      for(int i = 0; i < this.oreSizeScale; ++i) {
         // Offsets 8..23 put each attempt in a 16-block window shifted by 8 from origin, unlike
         // the ore helpers, which use 0..15. getSurfaceBlock then picks the y for that column.
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         this.dirtGen.generate(this.world, this.random, this.world.getSurfaceBlock(this.origin.add(j, 0, k)));
      }

      for(int i = 0; i < this.extraOreCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         this.clayGen.generate(this.world, this.random, this.world.getSurfaceBlock(this.origin.add(j, 0, k)));
      }

      for(int i = 0; i < this.bigMushroomCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         this.gravelGen.generate(this.world, this.random, this.world.getSurfaceBlock(this.origin.add(j, 0, k)));
      }

      // The loop makes treeCount attempts, plus one more with a 1 in 10 chance.
      int trees = this.treeCount;
      if (this.random.nextInt(10) == 0) {
         ++trees;
      }

      for(int i = 0; i < trees; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         PlantBlockBase plant = biome.getRandomTreeFeature(this.random);
         // The tree feature comes from the biome and is reset before use; updateTick runs at the
         // same top position only when generate reports success.
         plant.reset();
         BlockPos topPos = this.world.getHeight(this.origin.add(j, 0, k));
         if (plant.generate(this.world, this.random, topPos)) {
            plant.updateTick(this.world, this.random, topPos);
         }
      }

      for(int i = 0; i < this.sandClayCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         // sandClayCount attempts are made, each at the column height returned by getHeight.
         this.sugarCaneGen.generate(this.world, this.random, this.world.getHeight(this.origin.add(j, 0, k)));
      }

      for(int i = 0; i < this.flowerCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         // y is drawn from [0, height + 31]; with a height of 64 that is [0, 95].
         int l = this.random.nextInt(this.world.getHeight(this.origin.add(j, 0, k)).getY() + 32);
         BlockPos flowerPos = this.origin.add(j, l, k);
         FlowerBlock.Type flowerType = biome.getRandomFlower(this.random, flowerPos);
         FlowerBlock flowerBlock = flowerType.getGroup().getBlock();
         // A flower type whose block has air material is skipped, so nothing is placed for it.
         if (flowerBlock.getMaterial() != Material.AIR) {
            this.dandelionGen.setFlower(flowerBlock, flowerType);
            this.dandelionGen.generate(this.world, this.random, flowerPos);
         }
      }

      for(int i = 0; i < this.grassCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         // y falls in [0, 2 * height - 1]. With a height of 64 that is [0, 127]. A height of 0 or
         // less skips the attempt.
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound <= 0) {
            continue;
         }

         int l = this.random.nextInt(bound);
         biome.getRandomGrassGenerator(this.random).generate(this.world, this.random, this.origin.add(j, l, k));
      }

      for(int i = 0; i < this.deadBushCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         // This uses the same doubled-height bound and skip as the grass loop.
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound <= 0) {
            continue;
         }

         int l = this.random.nextInt(bound);
         new PatchGenerator().generate(this.world, this.random, this.origin.add(j, l, k));
      }

      for(int i = 0; i < this.sandCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound <= 0) {
            continue;
         }

         int l = this.random.nextInt(bound);
         BlockPos blockpos = this.origin.add(j, l, k);

         // move down while the block below is air
         while(blockpos.getY() > 0) {
            BlockPos below = blockpos.down();
            if (!this.world.isAirBlock(below)) {
               break;
            }

            blockpos = below;
         }

         this.deadBushGen.generate(this.world, this.random, blockpos);
      }

      // Each waterLakeCount iteration makes two independent tries. brownMushroomGen runs at the
      // column height with chance 1/4, and redMushroomGen at a random y below twice the height
      // with chance 1/8.
      for(int i = 0; i < this.waterLakeCount; ++i) {
         if (this.random.nextInt(4) == 0) {
            int j = this.random.nextInt(16) + 8;
            int k = this.random.nextInt(16) + 8;
            BlockPos brownPos = this.world.getHeight(this.origin.add(j, 0, k));
            this.brownMushroomGen.generate(this.world, this.random, brownPos);
         }

         if (this.random.nextInt(8) == 0) {
            int j = this.random.nextInt(16) + 8;
            int k = this.random.nextInt(16) + 8;
            int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
            if (bound > 0) {
               int l = this.random.nextInt(bound);
               BlockPos redPos = this.origin.add(j, l, k);
               this.redMushroomGen.generate(this.world, this.random, redPos);
            }
         }
      }

      // One more brown try at 1/4 and one red try at 1/8 run after the loop, both at a random y,
      // even when waterLakeCount is 0.
      if (this.random.nextInt(4) == 0) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound > 0) {
            int l = this.random.nextInt(bound);
            this.brownMushroomGen.generate(this.world, this.random, this.origin.add(j, l, k));
         }
      }

      if (this.random.nextInt(8) == 0) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound > 0) {
            int l = this.random.nextInt(bound);
            this.redMushroomGen.generate(this.world, this.random, this.origin.add(j, l, k));
         }
      }

      // cactusGen gets lavaLakeCount attempts here and then 10 fixed attempts below, all at a
      // random y below twice the column height.
      for(int i = 0; i < this.lavaLakeCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound <= 0) {
            continue;
         }

         int l = this.random.nextInt(bound);
         this.cactusGen.generate(this.world, this.random, this.origin.add(j, l, k));
      }

      for(int i = 0; i < 10; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound <= 0) {
            continue;
         }

         int l = this.random.nextInt(bound);
         this.cactusGen.generate(this.world, this.random, this.origin.add(j, l, k));
      }

      // A RareGenerator is placed with chance 1 in 32, at most once per call.
      if (this.random.nextInt(32) == 0) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound > 0) {
            int l = this.random.nextInt(bound);
            new RareGenerator().generate(this.world, this.random, this.origin.add(j, l, k));
         }
      }

      // pumpkinGen gets lavaSpringCount attempts at a random y.
      for(int i = 0; i < this.lavaSpringCount; ++i) {
         int j = this.random.nextInt(16) + 8;
         int k = this.random.nextInt(16) + 8;
         int bound = this.world.getHeight(this.origin.add(j, 0, k)).getY() * 2;
         if (bound <= 0) {
            continue;
         }

         int l = this.random.nextInt(bound);
         this.pumpkinGen.generate(this.world, this.random, this.origin.add(j, l, k));
      }

      if (this.generateDungeons) {
         for(int i = 0; i < 50; ++i) {
            // Nested nextInt skews y low: the inner bound is in [8, 255], so y is in [0, 254] with
            // small values most likely. A new feature object is created for each attempt.
            BlockPos waterPos = this.origin.add(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);
            (new SurroundedBlockFeature(Blocks.FLOWING_WATER)).generate(this.world, this.random, waterPos);
         }

         for(int i = 0; i < 20; ++i) {
            // Three nested draws skew y lower still: the innermost value is in [8, 247] and the
            // middle bound in [8, 254], so y is in [0, 253] and low values dominate.
            BlockPos lavaPos = this.origin.add(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8), this.random.nextInt(16) + 8);
            (new SurroundedBlockFeature(Blocks.FLOWING_LAVA)).generate(this.world, this.random, lavaPos);
         }
      }

   }

   /**
    * y is uniform in [minY, maxY). x and z use offsets 0..15 with no +8 shift. A
    * count of 0 or less places nothing.
    */
   protected void generateOreUniform(int count, WorldGenerator generatorIn, int minY, int maxY) {
      // Reversed bounds are swapped and equal bounds are widened by one, so maxY - minY is always
      // at least 1 and nextInt never gets 0. For example 10, 10 becomes [10, 11), giving y 10, and
      // 255, 255 becomes [254, 255), giving y 254.
      if (maxY < minY) {
         int i = minY;
         minY = maxY;
         maxY = i;
      } else if (maxY == minY) {
         if (minY < 255) {
            ++maxY;
         } else {
            --minY;
         }
      }

      for(int k = 0; k < count; ++k) {
         BlockPos blockpos = this.origin.add(this.random.nextInt(16), this.random.nextInt(maxY - minY) + minY, this.random.nextInt(16));
         generatorIn.generate(world, this.random, blockpos);
      }

   }

   /**
    * y is the sum of two draws from [0, maxY - 1] shifted by minY - maxY. Here minY acts as a
    * center and maxY as a spread, which gives a triangular spread over [center - spread, center +
    * spread - 2] peaking at center - 1. With center 16 and spread 16, y runs 0 to 30 and is most
    * often 15. The spread must be positive, since nextInt rejects a bound of 0 or less.
    */
   protected void generateOreTriangle(int count, WorldGenerator generatorIn, int minY, int maxY) {
      for(int k = 0; k < count; ++k) {
         BlockPos blockpos = this.origin.add(this.random.nextInt(16), this.random.nextInt(maxY) + this.random.nextInt(maxY) + minY - maxY, this.random.nextInt(16));
         generatorIn.generate(world, this.random, blockpos);
      }

   }

   /**
    * All counts and heights come from settings. Every helper draws from the same Random, so
    * reordering these calls moves every ore for a given seed. Only lapis uses the triangular
    * helper, with a center height and spread instead of a min and max.
    */
   protected void generateOres() {
      this.generateOreUniform(this.settings.dirtCount, this.dirtOreGen,
              this.settings.dirtMinHeight, this.settings.dirtMaxHeight);
      this.generateOreUniform(this.settings.gravelCount, this.gravelOreGen,
              this.settings.gravelMinHeight, this.settings.gravelMaxHeight);
      this.generateOreUniform(this.settings.dioriteCount, this.dioriteGen,
              this.settings.dioriteMinHeight, this.settings.dioriteMaxHeight);
      this.generateOreUniform(this.settings.graniteCount, this.graniteGen,
              this.settings.graniteMinHeight, this.settings.graniteMaxHeight);
      this.generateOreUniform(this.settings.andesiteCount, this.andesiteGen,
              this.settings.andesiteMinHeight, this.settings.andesiteMaxHeight);
      this.generateOreUniform(this.settings.coalCount, this.coalGen,
              this.settings.coalMinHeight, this.settings.coalMaxHeight);
      this.generateOreUniform(this.settings.ironCount, this.ironGen,
              this.settings.ironMinHeight, this.settings.ironMaxHeight);
      this.generateOreUniform(this.settings.goldCount, this.goldGen,
              this.settings.goldMinHeight, this.settings.goldMaxHeight);
      this.generateOreUniform(this.settings.redstoneCount, this.redstoneGen,
              this.settings.redstoneMinHeight, this.settings.redstoneMaxHeight);
      this.generateOreUniform(this.settings.diamondCount, this.diamondGen,
              this.settings.diamondMinHeight, this.settings.diamondMaxHeight);
      this.generateOreTriangle(this.settings.lapisCount, this.lapisGen,
              this.settings.lapisCenterHeight, this.settings.lapisSpread);
   }
}
