// Stand-in for the game's player abilities (flying, creative).
package unnamed;

public class PlayerCapabilities {
    public boolean isFlying;
    public boolean allowFlying;
    public boolean isCreativeMode;
    public boolean disableDamage;
    private float flySpeed = 0.05F;

    public float getFlySpeed() {
        return this.flySpeed;
    }
}
