// Stand-in for the game's integrated server: the single-player server of its host (the owner, cheats on), its player list the first commit's ServerPlayerList, its user lists in the game's folder.
package unnamed;

import java.io.File;

public class IntegratedServer extends MinecraftServer {
    private final File dataDirectory;
    private final String owner;

    public IntegratedServer(WorldServer world, File dataDirectory, String owner) {
        super(world);
        this.dataDirectory = dataDirectory;
        this.owner = owner;
        this.setPlayerList(new ServerPlayerList(this));
        // The game's integrated server has no /stop; the stand-in's ends the game with it.
        this.getCommandManager().registerCommand(new StopCommand());
    }

    @Override
    public File getDataDirectory() {
        return this.dataDirectory;
    }

    @Override
    public String getServerOwner() {
        return this.owner;
    }
}
