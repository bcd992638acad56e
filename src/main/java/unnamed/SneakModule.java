/*
 * Sets up a player-category module named Sneak that handles two events. Before each movement
 * update (PRE) it sends STOP_SNEAKING, and at any other phase it sends START_SNEAKING. Outgoing
 * events carrying an EntityActionPacket with either sneaking action are cancelled.
 */
package unnamed;

import java.awt.Color;

public class SneakModule extends Module2 {

    public SneakModule(){
        super(new FeatureModule("Sneak", 0, new Color(183, 108, 103)), ModuleCategory.PLAYER);
    }

    @MethodAnnotation
    public void onMotion(MovementUpdate motion){
        // Any type other than PRE falls to the else branch and sends START_SNEAKING.
        if(motion.getType() == EntityType.PRE){
            player.connection.networkManager.sendPacket(new EntityActionPacket(player, EntityActionPacket.Action.STOP_SNEAKING));
        }
        else{
            player.connection.networkManager.sendPacket(new EntityActionPacket(player, EntityActionPacket.Action.START_SNEAKING));
        }
    }

    @MethodAnnotation
    public void onPacketSend(PacketEvent event){
        if(event.getPacket() instanceof EntityActionPacket){
            final EntityActionPacket  packet = (EntityActionPacket) event.getPacket();


            if(packet.getAction() == EntityActionPacket.Action.START_SNEAKING || packet.getAction() == EntityActionPacket.Action.STOP_SNEAKING) {
                event.setCancelled(true);
            }
        }
    }
}
