package unnamed;

/**
 * Skip mode of Phase: walking into a wall moves the player the distance setting ahead, through
 * the wall, and sends the new position.
 */
public class SkipModule extends ModeOption<DistanceModule> {
    public SkipModule(DistanceModule parent) {
        super(parent, "Skip");
    }

    @MethodAnnotation
    public void onPreMotion(PositionHolder event) {
        if (event.getType() == EntityType.PRE && this.player.isCollidedHorizontally && this.player.isMoving()) {
            double yaw = this.player.getMovementYaw();
            double distance = this.parent.distance.getValue();
            double x = this.player.posX - Math.sin(yaw) * distance;
            double z = this.player.posZ + Math.cos(yaw) * distance;
            this.player.setPosition(x, this.player.posY, z);
            this.player.connection.sendPacket(new C03PacketPlayer.Position(x, this.player.posY, z, this.player.onGround));
        }
    }
}
