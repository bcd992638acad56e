// Stand-in for the game's login success, which ExtendedMessageHandler handles: the profile the player is in the game as (its id as text, and its name); the connection goes on in the play state.
package unnamed;

import java.io.IOException;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class QueryPacket implements Packet {
    private GameProfile profile;

    public QueryPacket() {
    }

    public QueryPacket(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public void read(PacketBuffer buffer) throws IOException {
        UUID id = UUID.fromString(buffer.readString(36));
        this.profile = new GameProfile(id, buffer.readString(16));
    }

    public void write(PacketBuffer buffer) throws IOException {
        // A profile with a null id throws here, where the game's packet writes an empty id
        // instead.
        buffer.writeString(this.profile.getId().toString());
        buffer.writeString(this.profile.getName());
    }

    public void processPacket(INetHandler handler) {
        ((ExtendedMessageHandler) handler).handle(this);
    }
}
