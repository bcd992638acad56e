/*
 * Keeps a list of items in memory and ties it to a JSON file for the current client, handing
 * reading and writing to a FileStorage. setup must be called first. Without a handler, save and
 * load return without doing anything. Errors are caught and turned into a ChatMessage instead of
 * being thrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonListStore<T> {
    /**
     * items is the only non-transient field, so a serializer that skips transient fields writes
     * just this list.
     */
    private List<T> items = new ArrayList<T>();
    private transient File file;
    private transient FileStorage fileHandler = null;

    public List<T> getItems() {
        return this.items;
    }

    public void add(T content) {
        this.items.add(content);
    }

    public void remove(T content) {
        // List.remove(Object) removes only the first equal element, so duplicates added earlier
        // stay behind.
        this.items.remove(content);
    }

    public boolean contains(T content) {
        return this.items.contains(content);
    }

    public void setup(FileStorage fileHandler, String fileName) {
        this.fileHandler = fileHandler;
        // The path is dataDir/<client name>/<fileName>.json. For example, "friends" gives
        // dataDir/<name>/friends.json. Parent folders are not created here.
        this.file = new File(GameHolder.getInstance().dataDir, ClientMain.getInstance().getClient().getName() + "/" + fileName + ".json");
    }

    public void save() {
        if (!this.hasFileHandler()) {
            return;
        }
        try {
            this.getFileHandler().save(this.getFile());
        }
        catch (Exception e) {
            // Any failure in the handler is swallowed here, so callers cannot tell that the save
            // failed.
            new ChatMessage().append("Vital", ChatColor.BLUE).append(" : ", ChatColor.DARK_GRAY).append("Unable to save file '" + this.file.getName() + "'", ChatColor.GRAY);
        }
    }

    public void load() {
        if (!this.hasFileHandler()) {
            return;
        }
        // A missing file is created and saved first, so load reads the current list as written
        // rather than an empty file.
        if (!this.getFile().exists()) {
            try {
                this.getFile().createNewFile();
                this.save();
            }
            catch (IOException e) {
                new ChatMessage().append("Vital", ChatColor.BLUE).append(" : ", ChatColor.DARK_GRAY).append("Unable to create file '" + this.file.getName() + "'", ChatColor.GRAY);
            }
        }
        try {
            this.getFileHandler().load(this.getFile());
        }
        catch (Exception e) {
            new ChatMessage().append("Vital", ChatColor.BLUE).append(" : ", ChatColor.DARK_GRAY).append("Unable to load file '" + this.file.getName() + "'", ChatColor.GRAY);
        }
    }

    public FileStorage getFileHandler() {
        return this.fileHandler;
    }

    public boolean hasFileHandler() {
        return this.fileHandler != null;
    }

    public File getFile() {
        return this.file;
    }
}
