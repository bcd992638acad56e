/*
 * A user list whose entries are ProfileBanEntry objects built from JSON and keyed by the profile
 * id string. Name listing and name lookup both walk the entry map's values.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileList extends UserList {
   public ProfileList(File saveFile) {
      super(saveFile);
   }

   @Override
   protected BanEntry createEntry(JsonObject entryData) {
      return new ProfileBanEntry(entryData);
   }

   @Override
   public String[] getNames() {
      // The array is sized to the map, and the loop fills one slot per entry in iteration order;
      // an empty map gives an empty array.
      String[] astring = new String[this.getEntryMap().size()];
      int i = 0;

      ProfileBanEntry gameprofilebanentry;
      for(Iterator iterator = this.getEntryMap().values().iterator(); iterator.hasNext(); astring[i++] = ((GameProfile)gameprofilebanentry.getValue()).getName()) {
         gameprofilebanentry = (ProfileBanEntry)iterator.next();
      }

      return astring;
   }

   protected String getProfileKey(GameProfile profile) {
      // The key is only the id's string form, so two profiles with the same id map to one entry
      // even if their names differ.
      return profile.getId().toString();
   }

   /**
    * A linear scan that ignores case and returns the first match in iteration order, or null when
    * no entry matches.
    */
   public GameProfile getProfileByName(String username) {
      Iterator iterator = this.getEntryMap().values().iterator();

      ProfileBanEntry gameprofilebanentry;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         gameprofilebanentry = (ProfileBanEntry)iterator.next();
      } while (!username.equalsIgnoreCase(((GameProfile)gameprofilebanentry.getValue()).getName()));

      return (GameProfile)gameprofilebanentry.getValue();
   }

   @Override
   protected String getKey(Object obj) {
      return this.getProfileKey((GameProfile)obj);
   }
}
