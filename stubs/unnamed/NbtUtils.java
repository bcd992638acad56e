// Stand-in for the game's NBT helper: a game profile saved as tags (name, id, a list of properties) and read back.
package unnamed;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class NbtUtils {
    public static void writeGameProfile(NBTTagCompound tag, GameProfile profile) {
        if (profile.getName() != null) {
            tag.setString("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.setString("Id", profile.getId().toString());
        }
        // The properties are a flat list of compounds, each carrying its own name; the game's
        // helper keeps a compound keyed by property name, each key holding a list of Value and
        // Signature compounds.
        NBTTagList properties = new NBTTagList();
        for (Property property : profile.getProperties().values()) {
            NBTTagCompound value = new NBTTagCompound();
            value.setString("Name", property.getName());
            value.setString("Value", property.getValue());
            if (property.hasSignature()) {
                value.setString("Signature", property.getSignature());
            }
            properties.appendTag(value);
        }
        tag.setTag("Properties", properties);
    }

    /**
     * The profile the tags hold, or null without a name and an id.
     */
    public static GameProfile readGameProfile(NBTTagCompound tag) {
        String name = tag.hasKey("Name") ? tag.getString("Name") : null;
        UUID id = null;
        if (tag.hasKey("Id")) {
            try {
                id = UUID.fromString(tag.getString("Id"));
            } catch (IllegalArgumentException e) {
                id = null;
            }
        }
        if (name == null && id == null) {
            return null;
        }
        GameProfile profile = new GameProfile(id, name);
        NBTTagList properties = tag.getTagList("Properties", 10);
        for (int i = 0; i < properties.tagCount(); i++) {
            NBTTagCompound value = properties.getCompoundTagAt(i);
            String signature = value.hasKey("Signature") ? value.getString("Signature") : null;
            profile.getProperties().put(value.getString("Name"), new Property(value.getString("Name"), value.getString("Value"), signature));
        }
        return profile;
    }
}
