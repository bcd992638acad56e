package unnamed;

import java.awt.Color;

public class NoRotateModule extends Module2 {
    public NoRotateModule() {
        super(new FeatureModule("NoRotate", 25, new Color(155, 110, 220)), ModuleCategory.OTHER);
        EventBus.register(new EventListener<PacketEvent>() {
            public void handlePacket(PacketEvent event) {
                // While the module is enabled, incoming position packets get their yaw and pitch
                // overwritten with the player's current values. Applying the packet then leaves
                // the view direction as it was. With no player, the packet is left untouched.
                if (event.getType() == PacketEvent.Type2.RECEIVE) {
                    if (event.getPacket() instanceof PlayerPositionPacket) {
                        if (NoRotateModule.this.isEnabled()) {
                            PlayerPositionPacket positionPacket = (PlayerPositionPacket) event.getPacket();
                            if (NoRotateModule.this.player == null) return;
                            positionPacket.yaw = NoRotateModule.this.player.rotationYaw;
                            positionPacket.pitch = NoRotateModule.this.player.rotationPitch;
                        }
                    }
                }

            }

            @Override
            public void onEvent(PacketEvent obj) {
                this.handlePacket(obj);
            }
        });
    }
}
