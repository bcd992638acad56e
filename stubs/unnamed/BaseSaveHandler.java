// Stand-in for the game's save handler: a world's folder under saves/, its level.dat (gzip NBT, the previous one kept as level.dat_old), its chunk loader, saved-data files, players' data, and the list of saved worlds.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BaseSaveHandler implements NbtSerializable {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File worldDirectory;
    private final File playersDirectory;
    private final File dataDirectory;
    private final String worldFolder;

    /**
     * No session.lock is written here, unlike the game's save handler.
     */
    public BaseSaveHandler(File savesDirectory, String worldFolder, boolean createPlayersDir) {
        this.worldDirectory = new File(savesDirectory, worldFolder);
        this.worldDirectory.mkdirs();
        this.playersDirectory = new File(this.worldDirectory, "playerdata");
        this.dataDirectory = new File(this.worldDirectory, "data");
        this.dataDirectory.mkdirs();
        this.worldFolder = worldFolder;
        if (createPlayersDir) {
            this.playersDirectory.mkdirs();
        }
    }

    public File getWorldDirectory() {
        return this.worldDirectory;
    }

    public String getWorldFolder() {
        return this.worldFolder;
    }

    /**
     * Every dimension's chunks in the world's own folder.
     */
    public ChunkLoader getChunkLoader(WorldProvider provider) {
        // The provider is ignored here, while the game's region-format handler keeps the Nether's
        // and the End's chunks in their own subfolders.
        return new ChunkSaveHandler(this.worldDirectory);
    }

    /**
     * The world info from level.dat, or from level.dat_old where level.dat cannot be read (reported);
     * null where neither can.
     */
    public WorldInfo loadWorldInfo() {
        for (String name : new String[] {"level.dat", "level.dat_old"}) {
            File file = new File(this.worldDirectory, name);
            if (file.exists()) {
                try (FileInputStream input = new FileInputStream(file)) {
                    return new WorldInfo(CompressedStreamTools.readCompressed(input).getCompoundTag("Data"));
                } catch (IOException | RuntimeException e) {
                    LOGGER.error("Cannot read {}", file, e);
                }
            }
        }
        return null;
    }

    /**
     * Writes level.dat_new, then keeps the previous level.dat as level.dat_old and puts the new one
     * in its place.
     */
    public void writeSaveData(WorldInfo info, NBTTagCompound playerNbt) {
        NBTTagCompound root = new NBTTagCompound();
        root.setTag("Data", info.copyTags(playerNbt));
        File fresh = new File(this.worldDirectory, "level.dat_new");
        File old = new File(this.worldDirectory, "level.dat_old");
        File current = new File(this.worldDirectory, "level.dat");
        try (FileOutputStream output = new FileOutputStream(fresh)) {
            CompressedStreamTools.writeCompressed(root, output);
        } catch (IOException e) {
            LOGGER.error("Cannot write {}", fresh, e);
            return;
        }
        old.delete();
        current.renameTo(old);
        current.delete();
        fresh.renameTo(current);
    }

    public File getMapFileFromName(String name) {
        return new File(this.dataDirectory, name + ".dat");
    }

    public void shutdown() {
    }

    /**
     * Reads the player's saved tags, where the player has a file.
     */
    @Override
    public void load(EntityPlayer player) {
        // Files are named after the player's name here; the game names them after the player's
        // UUID.
        File file = new File(this.playersDirectory, player.getName() + ".dat");
        if (file.isFile()) {
            try (FileInputStream input = new FileInputStream(file)) {
                player.readFromNBT(CompressedStreamTools.readCompressed(input));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Cannot read the data of player {}", player.getName(), e);
            }
        }
    }

    @Override
    public NBTTagCompound save(EntityPlayer player) {
        NBTTagCompound compound = new NBTTagCompound();
        player.writeToNBT(compound);
        // Written in place here; the game writes a .dat.tmp file first and then renames it over
        // the old one.
        try (FileOutputStream output = new FileOutputStream(new File(this.playersDirectory, player.getName() + ".dat"))) {
            CompressedStreamTools.writeCompressed(compound, output);
        } catch (IOException e) {
            LOGGER.error("Cannot save the data of player {}", player.getName(), e);
        }
        return compound;
    }

    /**
     * The names of the players with saved data.
     */
    @Override
    public String[] getKeys() {
        List<String> names = new ArrayList<String>();
        String[] files = this.playersDirectory.list();
        for (String file : files == null ? new String[0] : files) {
            if (file.endsWith(".dat")) {
                names.add(file.substring(0, file.length() - 4));
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * The saved worlds (folders with a readable level.dat), last played first.
     */
    public static List<FileEntry> getSaveList(File savesDirectory) {
        List<FileEntry> saves = new ArrayList<FileEntry>();
        File[] folders = savesDirectory.listFiles(File::isDirectory);
        for (File folder : folders == null ? new File[0] : folders) {
            WorldInfo info = new BaseSaveHandler(savesDirectory, folder.getName(), false).loadWorldInfo();
            if (info != null) {
                saves.add(new FileEntry(folder.getName(), info.getWorldName(), info.getLastTimePlayed(), info.getSizeOnDisk(), info.getGameType(), false, info.isHardcore(), info.isAllowCommands()));
            }
        }
        Collections.sort(saves);
        return saves;
    }
}
