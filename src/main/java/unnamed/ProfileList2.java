package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileList2 extends UserList {
	public ProfileList2(File p_i1131_1_) {
		super(p_i1131_1_);
	}

	@Override
	protected BanEntry createEntry(JsonObject p_152682_1_) {
		return new ProfileEntry(p_152682_1_);
	}

	@Override
	public String[] getNames() {
		String[] var1 = new String[this.getEntryMap().size()];
		int var2 = 0;

		// Fills names in the map's iteration order. The array is sized from the same map.
		for (Iterator var3 = this.getEntryMap().values().iterator(); var3.hasNext(); ++var2) {
			ProfileEntry var4 = (ProfileEntry) var3.next();
			var1[var2] = ((GameProfile) var4.getValue()).getName();
		}

		return var1;
	}

	/**
	 * Entries are keyed by the profile's id string, so lookups by name need a full scan.
	 */
	protected String getKey(GameProfile p_152683_1_) {
		return p_152683_1_.getId().toString();
	}

	/**
	 * Linear scan, ignoring case. Returns the first matching profile, or null when none matches.
	 */
	public GameProfile getProfileByName(String p_152681_1_) {
		Iterator var2 = this.getEntryMap().values().iterator();
		ProfileEntry var3;

		do {
			if (!var2.hasNext()) {
				return null;
			}

			var3 = (ProfileEntry) var2.next();
		} while (!p_152681_1_.equalsIgnoreCase(((GameProfile) var3.getValue()).getName()));

		return (GameProfile) var3.getValue();
	}

	/**
	 * Bridges the untyped overload. A non-GameProfile argument throws ClassCastException.
	 */
	@Override
	protected String getKey(Object p_152682_1_) {
		return this.getKey((GameProfile) p_152682_1_);
	}
}
