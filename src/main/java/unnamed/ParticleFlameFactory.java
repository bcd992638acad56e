/*
 * Creates a ParticleFlame with the given position and motion and scales it to 0.99 of its size. It
 * ignores particleId and parameters.
 */
package unnamed;

public class ParticleFlameFactory implements ParticleFactory
{
    public ParticleFlameFactory()
    {
    }

    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int ... parameters)
    {
        ParticleFlame particle = new ParticleFlame(world, x, y, z, motionX, motionY, motionZ);
        particle.multiplyScale(0.99F);
        return particle;
    }
}
