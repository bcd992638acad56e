/*
 * Answers status connections: a server query gets the server's info packet, a ping gets a packet
 * echoing its keep-alive id, and disconnects are ignored.
 */
package unnamed;

public class HandshakeHandler implements ItemEventListener
{
	private final MinecraftServer server;
	private final NetworkManager netManager;

	public HandshakeHandler(MinecraftServer serverIn, NetworkManager networkManager)
	{
		this.server = serverIn;
		this.netManager = networkManager;
	}

	@Override
	public void onDisconnect(ITextComponent reason)
	{
	}

	@Override
	public void handleServerQuery(EmptyPacket packetIn)
	{
		this.netManager.sendPacket(new DataPacket(this.server.getServerInfo()));
	}

	@Override
	public void handlePing(KeepAlivePacket packetIn)
	{
		this.netManager.sendPacket(new ControlPacket(packetIn.getKeepAliveId()));
	}
}
