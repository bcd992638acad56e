// Stand-in for the game's entity of another player seen on the client: its place comes from the server; each tick runs down the time since its last hit.
package unnamed;

import com.mojang.authlib.GameProfile;

public class FakePlayer extends EntityPlayer {
    public FakePlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void onUpdate() {
        // Only these timers run here; the game runs the whole entity update.
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
    }
}
