// Stand-in for the game's particle factory: makes the particle of its kind.
package unnamed;

public interface ParticleFactory {
    Particle createParticle(int particleId, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int... parameters);
}
