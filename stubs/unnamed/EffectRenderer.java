// Stand-in for the game's particle manager: particles are not drawn.
package unnamed;

public class EffectRenderer {
    public void emitParticleAtEntity(Entity entity, EnumParticleTypes type) {
    }
}
