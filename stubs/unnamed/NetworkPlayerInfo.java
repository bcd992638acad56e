// Stand-in for the game's client-side entry of the player list: the profile, its game mode, ping and the health the tab list last showed; without a skin of its own, the default one for its id.
package unnamed;

import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;
    private int responseTime;
    private int lastHealth;
    private int displayHealth;
    private long lastHealthTime;
    private long healthBlinkTime;
    private long renderVisibilityId;

    public NetworkPlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return this.profile;
    }

    /**
     * Always null here, whereas the game's entry returns the name the tab list packet set.
     */
    public ITextComponent getDisplayName() {
        return null;
    }

    /**
     * Always null here, whereas the game looks the team up on the scoreboard.
     */
    public ScorePlayerTeam getPlayerTeam() {
        return null;
    }

    public WorldSettings.GameType getGameType() {
        return this.gameType;
    }

    public int getResponseTime() {
        return this.responseTime;
    }

    public ResourceLocation getSkinLocation() {
        return SkinManager2.getSkin(this.profile.getId());
    }

    public int getLastHealth() {
        return this.lastHealth;
    }

    public void setLastHealth(int health) {
        this.lastHealth = health;
    }

    public int getDisplayHealth() {
        return this.displayHealth;
    }

    public void setDisplayHealth(int health) {
        this.displayHealth = health;
    }

    public long getLastHealthTime() {
        return this.lastHealthTime;
    }

    public void setLastHealthTime(long time) {
        this.lastHealthTime = time;
    }

    public long getHealthBlinkTime() {
        return this.healthBlinkTime;
    }

    public void setHealthBlinkTime(long time) {
        this.healthBlinkTime = time;
    }

    public long getRenderVisibilityId() {
        return this.renderVisibilityId;
    }

    public void setRenderVisibilityId(long id) {
        this.renderVisibilityId = id;
    }
}
