// Stand-in for the game's minecart riding sound.
package unnamed;

public class MinecartRidingSound implements ISound {
    public MinecartRidingSound(EntityPlayer player, EntityMinecart minecart) {
    }
}
