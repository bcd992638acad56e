package unnamed;

/**
 * Criticals' first mode: before the attack packet of a hit from the ground, two position packets
 * tell the server that the player rose a little and is falling, so the hit counts as a critical one.
 */
public class CriticalsPrimaryMode extends ModeOption<CriticalsModule> {
    public CriticalsPrimaryMode(CriticalsModule parent) {
        super(parent, "Packet");
    }

    @MethodAnnotation
    public void onAttack(EntityTypeEvent event) {
        if (event.getType() == EntityType.PRE && this.player.onGround) {
            this.player.connection.sendPacket(new C03PacketPlayer.Position(this.player.posX, this.player.posY + 0.0625D, this.player.posZ, false));
            this.player.connection.sendPacket(new C03PacketPlayer.Position(this.player.posX, this.player.posY, this.player.posZ, false));
        }
    }
}
