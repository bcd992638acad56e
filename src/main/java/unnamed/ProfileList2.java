/*
 * User list whose entries wrap game profiles, each built from JSON and keyed by the profile id's
 * string. getNames follows the entry map's iteration order. getProfileByName scans all entries,
 * ignoring case, and returns the first match or null.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileList2 extends UserList {
	public ProfileList2(File saveFile) {
		super(saveFile);
	}

	@Override
	protected BanEntry createEntry(JsonObject json) {
		return new ProfileEntry(json);
	}

	@Override
	public String[] getNames() {
		String[] names = new String[this.getEntryMap().size()];
		int index = 0;

		for (Iterator iterator = this.getEntryMap().values().iterator(); iterator.hasNext(); ++index) {
			ProfileEntry entry = (ProfileEntry) iterator.next();
			names[index] = ((GameProfile) entry.getValue()).getName();
		}

		return names;
	}

	protected String getKey(GameProfile profile) {
		return profile.getId().toString();
	}

	public GameProfile getProfileByName(String name) {
		Iterator iterator = this.getEntryMap().values().iterator();
		ProfileEntry entry;

		// Advances until a profile name matches; running out of entries returns null.
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			entry = (ProfileEntry) iterator.next();
		} while (!name.equalsIgnoreCase(((GameProfile) entry.getValue()).getName()));

		return (GameProfile) entry.getValue();
	}

	/**
	 * Routes the superclass's untyped key hook to the typed overload; a non-profile argument
	 * throws ClassCastException.
	 */
	@Override
	protected String getKey(Object profile) {
		return this.getKey((GameProfile) profile);
	}
}
