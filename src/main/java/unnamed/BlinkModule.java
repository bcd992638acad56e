package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class BlinkModule extends Module2 {
	private List<Packet> pendingPackets;
	private double savedX;
	private double savedY;
	private double savedZ;
	boolean savedOnGround;
	
	public BlinkModule()
	{
		super(new FeatureModule("Blink", 0, Color.YELLOW.darker()), ModuleCategory.WORLD);
		pendingPackets = new ArrayList<>();
		// -6900000 marks that no position has been captured yet
		savedX = -6900000;
		savedY = -6900000;
		savedZ = -6900000;
		savedOnGround = true;
	}
	
	@Override
	public void onDisable() {
		for (Packet packet : pendingPackets)
		{
			player.connection.sendPacket(packet);
		}
		pendingPackets.clear();
		setDisplayName(getName());
		pendingPackets.clear();
	}
	
	@Override
	public void onEnable() {
		if (player == null)
		{
			return;
		}
		savedX = player.posX;
		savedY = player.posY;
		savedZ = player.posZ;
		savedOnGround = player.onGround;
	}

	@MethodAnnotation
	public void onPacket(PacketEvent event)
	{
		if (savedX == -6900000)
		{
			savedX = player.posX;
			savedY = player.posY;
			savedZ = player.posZ;
			savedOnGround = player.onGround;
		}
		if (event.getType() == PacketEvent.Type2.SEND)
		{
			if (event.getPacket() instanceof C03PacketPlayer)
			{
				boolean moved = player.getPositionVector().getX() != player.getLastPosition().getX()
						|| player.getPositionVector().getY() != player.getLastPosition().getY()
						|| player.getPositionVector().getZ() != player.getLastPosition().getZ();
				if (!moved)
				{
					return;
				}
				// Hold back the real movement packet and report the saved position instead
				pendingPackets.add(event.getPacket());
				event.setPacket(new C03PacketPlayer.Position(savedX, savedY, savedZ, savedOnGround));
				setDisplayName(getName() + " \u00a77" + pendingPackets.size());
			}
		}
	}
}
