// Stand-in for the game's chunk watcher of a server world: a player watches the chunks within the view distance of its own.
package unnamed;

public class PlayerManager {
    /**
     * Fixed here; the game uses the server's view distance.
     */
    private final int viewDistance = 2;

    public int getViewDistance() {
        return this.viewDistance;
    }

    public boolean isPlayerWatchingChunk(PlayerData player, int chunkX, int chunkZ) {
        return Math.abs(chunkX - player.chunkCoordX) <= this.viewDistance && Math.abs(chunkZ - player.chunkCoordZ) <= this.viewDistance;
    }
}
