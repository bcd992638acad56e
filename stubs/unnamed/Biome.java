// Stand-in for the game's biome: whether rain there brings lightning.
package unnamed;

public class Biome {
    public boolean canSpawnLightning() {
        return true;
    }
}
