/*
 * A particle made from a block state, whose id the factory reads from the first extra argument.
 * The factory returns null for blocks with render type -1; otherwise it builds and initialises the
 * particle.
 */
package unnamed;

public class ThrownItem extends ProjectileEntity {
   protected ThrownItem(World worldIn, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, IBlockState state) {
      super(worldIn, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, state);
      // Setting motion after the superclass constructor makes the particle start with exactly the
      // given speeds, whatever that constructor set.
      this.motionX = xSpeed;
      this.motionY = ySpeed;
      this.motionZ = zSpeed;
   }

   public static class Factory implements ParticleFactory {
      @Override
      public Particle createParticle(int particleId, World world, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... extraArgs) {
         // extraArgs must hold at least one value, or this index throws
         // ArrayIndexOutOfBoundsException.
         IBlockState state = Block.getStateById(extraArgs[0]);
         // blocks with render type -1 produce no particle
         return state.getBlock().getRenderType() == -1?null:(new ThrownItem(world, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, state)).init();
      }
   }
}
