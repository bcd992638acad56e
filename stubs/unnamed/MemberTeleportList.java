// Stand-in for the game's spectator menu page of players to teleport to (nothing to spectate here: no items).
package unnamed;

import java.util.List;

public class MemberTeleportList extends DefaultMenuContent {
    /**
     * The player list is ignored here, unlike the game's page, which builds its items from these
     * players.
     */
    public MemberTeleportList(List<NetworkPlayerInfo> players) {
    }
}
