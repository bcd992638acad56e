// Stand-in for the game's server profile cache: the profiles it has seen, by name.
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.mojang.authlib.GameProfile;

public class PlayerProfileCache {
    private final Map<String, GameProfile> byName = new HashMap<String, GameProfile>();

    public void addEntry(GameProfile profile) {
        this.byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
    }

    public GameProfile getProfileByName(String name) {
        // Unseen names give null; the game's cache fetches them.
        return this.byName.get(name.toLowerCase(Locale.ROOT));
    }
}
