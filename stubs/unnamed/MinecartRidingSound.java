// Stand-in for the game's minecart riding sound: its name.
package unnamed;

public class MinecartRidingSound implements ISound {
    public MinecartRidingSound(EntityPlayer player, EntityMinecart minecart) {
    }

    public ResourceLocation getSoundLocation() {
        return new ResourceLocation("minecraft:minecart.inside");
    }

    public float getVolume() {
        // Always silent here, where the game's riding sound follows the minecart's speed each
        // tick.
        return 0.0F;
    }

    public float getPitch() {
        return 1.0F;
    }
}
