package unnamed;

/**
 * Criticals' second mode: an attack from the ground makes the player hop, so that the player is
 * falling when the next hits land.
 */
public class CriticalsSecondaryMode extends ModeOption<CriticalsModule> {
    public CriticalsSecondaryMode(CriticalsModule parent) {
        super(parent, "Jump");
    }

    @MethodAnnotation
    public void onAttack(EntityTypeEvent event) {
        if (event.getType() == EntityType.PRE && this.player.onGround) {
            this.player.motionY = 0.1D;
            this.player.fallDistance = 0.1F;
            this.player.onGround = false;
        }
    }
}
