// Stand-in for the game's mob spawner block entity: its spawner logic.
package unnamed;

public class TileEntityMobSpawner extends TileEntity {
    private final MobSpawnerLogic spawnerLogic;

    public TileEntityMobSpawner(MobSpawnerLogic spawnerLogic) {
        this.spawnerLogic = spawnerLogic;
    }

    public MobSpawnerLogic getSpawnerLogic() {
        return this.spawnerLogic;
    }
}
