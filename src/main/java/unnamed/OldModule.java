package unnamed;

/**
 * Old mode of Phase: walking into a wall sends a position the distance setting ahead, through the
 * wall, and leaves the client where it is until the server moves it.
 */
public class OldModule extends ModeOption<DistanceModule> {
    public OldModule(DistanceModule parent) {
        super(parent, "Old");
    }

    @MethodAnnotation
    public void onPreMotion(PositionHolder event) {
        if (event.getType() == EntityType.PRE && this.player.isCollidedHorizontally && this.player.isMoving()) {
            double yaw = this.player.getMovementYaw();
            double distance = this.parent.distance.getValue();
            this.player.connection.sendPacket(new C03PacketPlayer.Position(this.player.posX - Math.sin(yaw) * distance, this.player.posY,
                    this.player.posZ + Math.cos(yaw) * distance, this.player.onGround));
        }
    }
}
