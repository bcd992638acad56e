// Stand-in for a packet of the game's that PacketHandler handles: only its name, nothing here sends it.
package unnamed;

public class ScorePacket {
}
