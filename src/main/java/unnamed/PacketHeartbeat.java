/*
 * A packet with no payload: write and read do nothing. Processing casts the handler to
 * PacketHandler2 and calls its visit overload for this packet.
 */
package unnamed;

import java.io.IOException;

public class PacketHeartbeat implements Packet {
	public PacketHeartbeat() {}

	@Override
	public void write(PacketBuffer buffer) throws IOException {}

	@Override
	public void read(PacketBuffer buffer) throws IOException {}
	
	public void accept(PacketHandler2 handler) {
		handler.visit(this);
	}
	
	@Override
	public void processPacket(INetHandler handler) {
		accept((PacketHandler2)handler);
	}
}
