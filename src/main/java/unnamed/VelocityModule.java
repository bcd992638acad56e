package unnamed;

import java.awt.Color;

public class VelocityModule extends Module2 {
	
	
	public NumericSetting<Integer> percentage = new NumericSetting<>("percentage", 0, 0, 100);
	
	public VelocityModule() {
		super(new FeatureModule("Velocity", 0, new Color(240, 20,   0)), ModuleCategory.COMBAT);

		addSetting(percentage);
	}

	@Override
	public void updateDisplayName() {
		setDisplayName(getName() + "§7 " + ((double) percentage.getValue()) + "%");
	}

	@MethodAnnotation
	public void onPacketReceive(PacketEvent event) {
		if (event.getType() == PacketEvent.Type2.RECEIVE) {
			if (event.getPacket() instanceof PacketEntityVelocity) {
				PacketEntityVelocity packet = (PacketEntityVelocity)event.getPacket();
				
				if (packet.entityId != player.getEntityId())
					return;
				
				event.setCancelled(true);
				
				// the packet carries motion in units of 1/8000
				double x = packet.getMotionX() / 8000.0;
				double y = packet.getMotionY() / 8000.0;
				double z = packet.getMotionZ() / 8000.0;
				
				double percent = ((double)percentage.getValue()) / 100.0;

				x *= percent;
				y *= percent;
				z *= percent;
				
				if (percentage.getValue() == 0)
					return;
				
				player.motionX = x;
				player.motionY = y;
				player.motionZ = z;
			}
		}
    }

}
