/*
 * Sets up a world with a fixed biome layer, a ceiling, a sky that never moves, no sunrise colours,
 * weather or distant fog, and a fixed spawn point. Chunks come from a RandomLevelSource seeded
 * with the world seed.
 */
package unnamed;

public class EndWorldProvider extends WorldProvider {
   @Override
   public void createBiomeProvider() {
      // Sets dimension id 1 and a ceiling on top of the constant biome layer.
      this.biomeProvider = new ConstantLayer(Biome.SKY, 0.0F);
      this.dimensionId = 1;
      this.hasCeiling = true;
   }

   @Override
   public ChunkGenerator createChunkGenerator() {
      return new RandomLevelSource(this.world, this.world.getSeed());
   }

   @Override
   public float getCelestialAngle(long worldTime, float partialTicks) {
      // Returns 0 for every world time and partial tick, so the sky position stays fixed.
      return 0.0F;
   }

   @Override
   public float[] calcSunriseColors(float celestialAngle, float partialTicks) {
      // Returning null means no sunrise colour array is supplied.
      return null;
   }

   @Override
   public Vec3 getFogColor(float angle, float partialTicks) {
      int i = 10518688;
      float f = MathHelper.cos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;
      f = MathHelper.clamp(f, 0.0F, 1.0F);
      // The packed constant is split into 8-bit channels by shifting 16, 8 and 0 bits, masking
      // with 255 and dividing by 255.
      float f3 = (float)(i >> 16 & 255) / 255.0F;
      float f4 = (float)(i >> 8 & 255) / 255.0F;
      float f5 = (float)(i & 255) / 255.0F;
      // f * 0.0F + 0.15F equals 0.15 for every f, so each channel ends at 15% of its unpacked
      // value whatever the angle.
      f3 *= f * 0.0F + 0.15F;
      f4 *= f * 0.0F + 0.15F;
      f5 *= f * 0.0F + 0.15F;
      return new Vec3(f3, f4, f5);
   }

   @Override
   public boolean doesXZShowFog() {
      return false;
   }

   @Override
   public boolean shouldClientRenderWeather() {
      return false;
   }

   @Override
   public boolean isSurfaceWorld() {
      return false;
   }

   @Override
   public float getCloudHeight() {
      return 8.0F;
   }

   @Override
   public boolean isBedrockAt(int x, int z) {
      // True when the ground block found above sea level in this x,z column has a material that
      // blocks movement.
      return this.world.getGroundAboveSeaLevel(new BlockPos(x, 0, z)).getMaterial().blocksMovement();
   }

   @Override
   public BlockPos getSpawnCoordinate() {
      return new BlockPos(100, 50, 0);
   }

   @Override
   public int getMinimumSpawnHeight() {
      return 50;
   }

   @Override
   public boolean isPosValidForSpawn(int x, int z) {
      return true;
   }

   @Override
   public String getDimensionName() {
      return "The End";
   }

   @Override
   public String getWorldTypeName() {
      return "_end";
   }
}
