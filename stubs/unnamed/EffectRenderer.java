// Stand-in for the game's particle manager: the particle factories by id (registered as the game registers them: flames, lava and water drips, crits, block dust), the particles they make, ticked until they die and drawn facing the view; a crit emitter spawns a burst around the entity hit, and a broken block bursts into its dust.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class EffectRenderer {
    private final Map<Integer, ParticleFactory> factories = new HashMap<Integer, ParticleFactory>();
    private final List<Particle> particles = new ArrayList<Particle>();

    public EffectRenderer() {
        this.registerParticle(EnumParticleTypes.CRIT.getParticleID(), new AlphaParticle.Factory());
        this.registerParticle(EnumParticleTypes.CRIT_MAGIC.getParticleID(), new AlphaParticle.ScaledFactory());
        this.registerParticle(EnumParticleTypes.DRIP_WATER.getParticleID(), new EntityBubble.WaterBubbleFactory());
        this.registerParticle(EnumParticleTypes.DRIP_LAVA.getParticleID(), new EntityBubble.BubbleFactory());
        this.registerParticle(EnumParticleTypes.FLAME.getParticleID(), new ParticleFlameFactory());
        this.registerParticle(EnumParticleTypes.BLOCK_CRACK.getParticleID(), new ThrownItem.Factory());
    }

    /**
     * A broken block's dust: 4 by 4 by 4 particles of its state through the block crack factory,
     * each moving out from the block's middle.
     */
    public void addBlockDestroyEffects(BlockPos pos, IBlockState state) {
        if (state.getBlock().getMaterial() == Material.AIR) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    double x = pos.getX() + (i + 0.5D) / 4.0D;
                    double y = pos.getY() + (j + 0.5D) / 4.0D;
                    double z = pos.getZ() + (k + 0.5D) / 4.0D;
                    this.spawnEffectParticle(EnumParticleTypes.BLOCK_CRACK.getParticleID(), x, y, z, x - pos.getX() - 0.5D, y - pos.getY() - 0.5D, z - pos.getZ() - 0.5D, Block.getStateId(state));
                }
            }
        }
    }

    public void registerParticle(int id, ParticleFactory factory) {
        this.factories.put(id, factory);
    }

    /**
     * The particle of the id's factory, added; null where there is no factory or it made none.
     */
    public Particle spawnEffectParticle(int id, double x, double y, double z, double motionX, double motionY, double motionZ, int... parameters) {
        ParticleFactory factory = this.factories.get(id);
        Particle particle = factory == null ? null : factory.createParticle(id, Minecraft2.world, x, y, z, motionX, motionY, motionZ, parameters);
        if (particle != null) {
            // There is no cap on the count here, where the game drops the oldest particles past a
            // per-layer limit.
            this.particles.add(particle);
        }
        return particle;
    }

    public void emitParticleAtEntity(Entity entity, EnumParticleTypes type) {
        // One burst at once here, where the game's emitter makes 16 tries a tick for three ticks.
        for (int i = 0; i < 16; i++) {
            double dx = entity.rand.nextFloat() * 2.0F - 1.0F;
            double dy = entity.rand.nextFloat() * 2.0F - 1.0F;
            double dz = entity.rand.nextFloat() * 2.0F - 1.0F;
            if (dx * dx + dy * dy + dz * dz <= 1.0D) {
                this.spawnEffectParticle(type.getParticleID(), entity.posX + dx * 0.3D, entity.posY + 0.9D + dy * 0.45D, entity.posZ + dz * 0.3D, dx, dy + 0.2D, dz);
            }
        }
    }

    public List<Particle> getParticles() {
        return this.particles;
    }

    /**
     * One tick of every particle; the dead ones go.
     */
    public void updateEffects() {
        for (Particle particle : new ArrayList<Particle>(this.particles)) {
            particle.onUpdate();
            if (particle.isDead) {
                this.particles.remove(particle);
            }
        }
    }

    /**
     * Draws the particles relative to the viewer's feet, each a square facing the view.
     */
    public void renderParticles(Entity viewer, float partialTicks) {
        float yaw = viewer.rotationYaw * 0.017453292F;
        float pitch = viewer.rotationPitch * 0.017453292F;
        float rotX = MathHelper.cos(yaw);
        float rotYZ = MathHelper.sin(yaw);
        float rotXY = -rotYZ * MathHelper.sin(pitch);
        float rotXZ = rotX * MathHelper.sin(pitch);
        float rotZ = MathHelper.cos(pitch);
        Particle.interpPosX = viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks;
        Particle.interpPosY = viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks;
        Particle.interpPosZ = viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks;
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        // Particles are drawn untextured here, where the game binds the particle and block atlases
        // and batches them in one buffer.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        for (Particle particle : this.particles) {
            particle.renderParticle(null, viewer, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
        }
        GL11.glPopAttrib();
    }
}
