// Stand-in for the game's entity of another player in the world.
package unnamed;

import com.mojang.authlib.GameProfile;

public class FakePlayer extends EntityPlayer {
    public FakePlayer(World world, GameProfile profile) {
        super(world, profile);
    }
}
