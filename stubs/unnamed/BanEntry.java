// Stand-in for the game's user list entry: the listed profile, read from and written to its JSON object ("uuid", "name"; a missing id is the one the game gives the name offline).
package unnamed;

import java.util.UUID;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

public class BanEntry {
    private final GameProfile value;

    public BanEntry(GameProfile value) {
        this.value = value;
    }

    public BanEntry(JsonObject json) {
        this(readProfile(json));
    }

    private static GameProfile readProfile(JsonObject json) {
        if (!json.has("name")) {
            return null;
        }
        String name = json.get("name").getAsString();
        try {
            // A name without a uuid gives the offline profile here, where the game's entry needs
            // both keys and otherwise has no profile.
            return json.has("uuid") ? new GameProfile(UUID.fromString(json.get("uuid").getAsString()), name) : MinecraftServer.offlineProfile(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Object getValue() {
        return this.value;
    }

    public boolean hasExpired() {
        return false;
    }

    protected void onSerialization(JsonObject json) {
        json.addProperty("uuid", this.value.getId().toString());
        json.addProperty("name", this.value.getName());
    }
}
