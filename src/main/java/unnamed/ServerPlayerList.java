package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public class ServerPlayerList extends PlayerList {
    private NBTTagCompound playerAttachment;

    public ServerPlayerList(IntegratedServer server) {
        super(server);
        this.setViewDistance(10);
    }

    @Override
    protected void writePlayerData(PlayerData playerIn) {
        // Only the owner's data is kept, and it is replaced on every save. getHostPlayerData
        // returns null until the owner has been saved once.
        if (playerIn.getName().equals(this.getServerInstance().getServerOwner())) {
            this.playerAttachment = new NBTTagCompound();
            playerIn.writeToNBT(this.playerAttachment);
        }

        super.writePlayerData(playerIn);
    }

    @Override
    public String allowUserToConnect(SocketAddress address, GameProfile profile) {
        // A login using the owner's name, in any case, is refused while a player with that name is
        // online. Everything else goes through the normal checks.
        return profile.getName().equalsIgnoreCase(this.getServerInstance().getServerOwner()) && this.getPlayerByUsername(profile.getName()) != null ? "That name is already taken." : super.allowUserToConnect(address, profile);
    }

    public IntegratedServer getServerInstance() {
        return (IntegratedServer) super.getServer();
    }

    @Override
    public NBTTagCompound getHostPlayerData() {
        return this.playerAttachment;
    }

    /**
     * Returns the same server as super, narrowed to IntegratedServer.
     */
    @Override
    public MinecraftServer getServer() {
        return this.getServerInstance();
    }
}
