// Stand-in for the game's mob spawner logic: the entity it shows and how far it has spun.
package unnamed;

public class MobSpawnerLogic {
    private final Entity cachedEntity;
    private double spin;
    private double prevSpin;

    public MobSpawnerLogic(Entity cachedEntity) {
        this.cachedEntity = cachedEntity;
    }

    public String getEntityId() {
        return this.cachedEntity == null ? null : this.cachedEntity.getClass().getSimpleName();
    }

    public Entity getCachedEntity(String id) {
        return this.cachedEntity;
    }

    public double getSpin() {
        return this.spin;
    }

    public double getPrevSpin() {
        return this.prevSpin;
    }

    /**
     * One tick: the shown entity turns a little further.
     */
    public void updateSpawner() {
        this.prevSpin = this.spin;
        this.spin = (this.spin + 1000.0F / 220.0F) % 360.0D;
    }
}
