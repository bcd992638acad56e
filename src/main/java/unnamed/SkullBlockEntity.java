/*
 * Holds a skull's type, rotation and optional owner profile, stores them in NBT, and sends them to
 * clients in an update packet. Type 3 is the type that carries a profile: setProfile forces it,
 * setSkullType clears the profile, and reading NBT restores the profile from an Owner compound or
 * builds one from an ExtraType name. Profiles set through setProfile or built from a name pass
 * through fillProfile, which completes them from the server's profile cache and session service
 * when a server is running.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.properties.Property;

public class SkullBlockEntity extends TileEntity {
    private int skullType;
    private int rotation;
    private GameProfile profile = null;

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        // Only the low 8 bits are kept; for example, rotation 300 is saved as 44.
        compound.setByte("SkullType", (byte) (skullType & 0xFF));
        compound.setByte("Rot", (byte) (rotation & 0xFF));
        if (profile != null) {
            NBTTagCompound nbttagcompound = new NBTTagCompound();
            NbtUtils.writeGameProfile(nbttagcompound, profile);
            compound.setTag("Owner", nbttagcompound);
        }

    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        skullType = compound.getByte("SkullType");
        // getByte returns a signed value, so a stored 0xFF reads back as -1.
        rotation = compound.getByte("Rot");
        if (skullType == 3) {
            // NBT tag type 10 is a compound and type 8 on the next branch is a string, so an Owner
            // tag wins when both keys exist.
            if (compound.hasKey("Owner", 10)) {
                profile = NbtUtils.readGameProfile(compound.getCompoundTag("Owner"));
            } else if (compound.hasKey("ExtraType", 8)) {
                String s = compound.getString("ExtraType");
                if (!FormattingUtil.isEmpty(s)) {
                    // The new profile has no id, only a name, and it is passed on to fillProfile
                    // to be completed.
                    profile = new GameProfile(null, s);
                    updateProfile();
                }
            }
        }

    }

    public GameProfile getProfile() {
        return profile;
    }

    @Override
    public Packet getUpdatePacket() {
        NBTTagCompound nbttagcompound = new NBTTagCompound();
        writeToNBT(nbttagcompound);
        // The update packet carries the same full NBT state, including the Owner tag.
        return new TileEntityUpdatePacket(pos, 4, nbttagcompound);
    }

    public void setSkullType(int type) {
        skullType = type;
        // Changing the type drops any owner, so later writes store no Owner tag.
        profile = null;
    }

    public void setProfile(GameProfile playerProfile) {
        skullType = 3;
        profile = playerProfile;
        updateProfile();
    }

    private void updateProfile() {
        profile = fillProfile(profile);
        markDirty();
    }

    // Looks the name up in the server's profile cache and fetches the textures if they are missing.
    public static GameProfile fillProfile(GameProfile input) {
        if (input != null && !FormattingUtil.isEmpty(input.getName())) {
            // A complete profile that already has textures comes back unchanged, and so does any
            // profile when no server is running.
            if (input.isComplete() && input.getProperties().containsKey("textures")) {
                return input;
            } else if (MinecraftServer.getServer() == null) {
                return input;
            } else {
                GameProfile gameprofile = MinecraftServer.getServer().getPlayerProfileCache().getProfileByName(input.getName());
                if (gameprofile == null) {
                    return input;
                } else {
                    // Takes the first textures property of the cached profile, or null when there
                    // is none.
                    Property property = (Property) Iterables.getFirst(gameprofile.getProperties().get("textures"), null);
                    if (property == null) {
                        MinecraftSessionService minecraftsessionservice = MinecraftServer.getServer().getSessionService();
                        // The cached profile replaces the input, and the session service first
                        // fills its properties when it has no textures.
                        gameprofile = minecraftsessionservice.fillProfileProperties(gameprofile, true);
                    }

                    return gameprofile;
                }
            }
        } else {
            // A null input or a profile with an empty name is returned as given.
            return input;
        }
    }

    public int getSkullType() {
        return skullType;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
