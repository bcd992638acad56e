// Stand-in for the game's op or whitelist entry of a profile: an op's permission level ("level", 4 when missing) is kept; a whitelist entry has none.
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

public class ProfileEntry extends BanEntry {
    private final int permissionLevel;

    public ProfileEntry(GameProfile profile, int permissionLevel) {
        super(profile);
        this.permissionLevel = permissionLevel;
    }

    public ProfileEntry(JsonObject json) {
        super(json);
        this.permissionLevel = json.has("level") ? json.get("level").getAsInt() : -1;
    }

    /**
     * The op's level (4 where the file gives none).
     */
    public int getPermissionLevel() {
        return this.permissionLevel < 0 ? 4 : this.permissionLevel;
    }

    @Override
    protected void onSerialization(JsonObject json) {
        super.onSerialization(json);
        if (this.permissionLevel >= 0) {
            json.addProperty("level", this.permissionLevel);
        }
    }
}
