// Stand-in for the game's ban entry of a profile: when, by whom, until when ("forever") and why.
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

public class ProfileBanEntry extends BanEntry {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
    private final Date created;
    private final String source;
    private final Date expires;
    private final String reason;

    public ProfileBanEntry(GameProfile profile, Date created, String source, Date expires, String reason) {
        super(profile);
        this.created = created == null ? new Date() : created;
        this.source = source == null ? "(Unknown)" : source;
        this.expires = expires;
        this.reason = reason == null ? "No reason given" : reason;
    }

    public ProfileBanEntry(JsonObject json) {
        super(json);
        this.created = parseDate(json, "created", new Date());
        this.source = json.has("source") ? json.get("source").getAsString() : "(Unknown)";
        this.expires = parseDate(json, "expires", null);
        // A missing reason gives "No reason given"; the game's entry defaults to saying an
        // operator banned the player.
        this.reason = json.has("reason") ? json.get("reason").getAsString() : "No reason given";
    }

    private static Date parseDate(JsonObject json, String key, Date fallback) {
        try {
            return json.has(key) ? DATE_FORMAT.parse(json.get(key).getAsString()) : fallback;
        } catch (ParseException e) {
            return fallback;
        }
    }

    public String getBanReason() {
        return this.reason;
    }

    public Date getBanEndDate() {
        return this.expires;
    }

    @Override
    public boolean hasExpired() {
        return this.expires != null && this.expires.before(new Date());
    }

    @Override
    protected void onSerialization(JsonObject json) {
        super.onSerialization(json);
        json.addProperty("created", DATE_FORMAT.format(this.created));
        json.addProperty("source", this.source);
        json.addProperty("expires", this.expires == null ? "forever" : DATE_FORMAT.format(this.expires));
        json.addProperty("reason", this.reason);
    }
}
