// Stand-in for a packet of the game's that PacketHandler handles: only its name, nothing here sends it (PacketHandler's visit names it TextUtil, which elsewhere is a text helper).
package unnamed;

public class TextUtilPacket {
}
