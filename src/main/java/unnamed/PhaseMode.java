package unnamed;

/**
 * Phase mode of Phase: while the player presses against a wall or stands inside blocks, the blocks
 * above the feet lose their collision boxes, so the player walks through and keeps the floor.
 */
public class PhaseMode extends ModeOption<DistanceModule> {
    public PhaseMode(DistanceModule parent) {
        super(parent, "Phase");
    }

    @MethodAnnotation
    public void onCollide(EntityHitInfo event) {
        if (event.getEntity() == this.player && event.getBoundingBox() != null && event.getBoundingBox().maxY > this.player.boundingBox.minY
                && (this.player.isCollidedHorizontally || this.parent.isAnyBlockInRange())) {
            event.setBoundingBox(null);
        }
    }

    /**
     * While it phases, the player's own push-out does not drift it back out of the wall.
     */
    @MethodAnnotation
    public void onPushOut(PushOutOfBlocksEvent event) {
        if (this.player.isCollidedHorizontally || this.parent.isAnyBlockInRange()) {
            event.setCancelled(true);
        }
    }
}
