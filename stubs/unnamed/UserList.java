// Stand-in for the game's user list (ops, bans, whitelist): entries by key, read from and written to a JSON file.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public abstract class UserList {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File saveFile;
    private final Map<String, BanEntry> entries = new LinkedHashMap<String, BanEntry>();

    public UserList(File saveFile) {
        this.saveFile = saveFile;
    }

    public File getSaveFile() {
        return this.saveFile;
    }

    protected Map<String, BanEntry> getEntryMap() {
        return this.entries;
    }

    protected abstract BanEntry createEntry(JsonObject entryData);

    protected abstract String getKey(Object obj);

    public abstract String[] getNames();

    /**
     * Adds (or replaces) the entry and writes the file.
     */
    public void addEntry(BanEntry entry) {
        this.entries.put(this.getKey(entry.getValue()), entry);
        this.writeChanges();
    }

    public BanEntry getEntry(Object obj) {
        BanEntry entry = this.entries.get(this.getKey(obj));
        if (entry != null && entry.hasExpired()) {
            this.removeEntry(obj);
            return null;
        }
        return entry;
    }

    public void removeEntry(Object obj) {
        if (this.entries.remove(this.getKey(obj)) != null) {
            this.writeChanges();
        }
    }

    public boolean hasEntry(Object obj) {
        return this.getEntry(obj) != null;
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    /**
     * Reads the file; a missing one is an empty list, an entry without a profile is left out.
     */
    public void readSavedFile() throws IOException {
        // Unlike the game's list, this stub clears the entries before reading and treats a missing
        // file as empty. The game's list throws FileNotFoundException for a missing file and
        // replaces its entries only after a successful parse. So here a file that fails to parse
        // leaves the list empty.
        this.entries.clear();
        if (!this.saveFile.exists()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(this.saveFile.toPath(), StandardCharsets.UTF_8)) {
            JsonElement json = JsonParser.parseReader(reader);
            if (!json.isJsonArray()) {
                throw new JsonParseException(this.saveFile.getName() + " holds no list");
            }
            for (JsonElement element : json.getAsJsonArray()) {
                BanEntry entry = this.createEntry(element.getAsJsonObject());
                if (entry.getValue() != null) {
                    this.entries.put(this.getKey(entry.getValue()), entry);
                }
            }
        }
    }

    public void writeChanges() {
        JsonArray array = new JsonArray();
        for (BanEntry entry : this.entries.values()) {
            JsonObject json = new JsonObject();
            entry.onSerialization(json);
            array.add(json);
        }
        try (Writer writer = Files.newBufferedWriter(this.saveFile.toPath(), StandardCharsets.UTF_8)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(array, writer);
        } catch (IOException e) {
            LOGGER.warn("Could not save {}", this.saveFile, e);
        }
    }

    public List<BanEntry> getEntries() {
        return new ArrayList<BanEntry>(this.entries.values());
    }
}
