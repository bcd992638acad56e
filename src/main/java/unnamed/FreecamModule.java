package unnamed;

import java.awt.Color;
import java.util.Objects;

public class FreecamModule extends Module2 {
	public FreecamModule() {
		super(new FeatureModule("Freecam", 0, new Color(155, 110, 220)),
				ModuleCategory.PLAYER);
	}

	double[] savedPos;

	@Override
	public void onDisable() {
		if (Objects.isNull(Minecraft2.world)) {
			return;
		}
		if (savedPos != null) {
			Minecraft2.player.setPosition(savedPos[0], savedPos[1], savedPos[2]);
			player.connection
					.sendPacket(new C03PacketPlayer.Position(player.posX,
							player.posY + 0.01, player.posZ,
							player.onGround));
		}
		Minecraft2.player.capabilities.isFlying = false;
		Minecraft2.player.noClip = false;
		// the stand-in player was added under id -1
		Minecraft2.world.removeEntityById(-1);
	}

	@Override
	public void onEnable() {
		if (Objects.isNull(Minecraft2.world)) {

			return;
		}
		savedPos = new double[] { player.posX, player.posY,
				player.posZ };
		final FakePlayer ent = new FakePlayer(Minecraft2.world,
				Minecraft2.player.getGameProfile());
		ent.inventory = Minecraft2.player.inventory;
		ent.capabilities = Minecraft2.player.capabilities;
		ent.setPositionAndRotation(savedPos[0], Minecraft2.player.boundingBox.minY,
				savedPos[2], Minecraft2.player.rotationYaw,
				Minecraft2.player.rotationPitch);
		ent.moveForward = Minecraft2.player.moveForward;
		Minecraft2.world.addEntity(-1, ent);
	}

	@MethodAnnotation
	public void onKnockback(EntityHitInfo e2) {
		e2.setBoundingBox(null);
	}

	@MethodAnnotation
	public void onCollisionCheck(PushOutOfBlocksEvent e2) {
		e2.setCancelled(true);
	}

	@MethodAnnotation
	public void onMotionUpdate(MovementUpdate event) {
		if (event.getType() != EntityType.PRE) {
			return;
		}
		Minecraft2.player.capabilities.isFlying = true;
		Minecraft2.player.noClip = true;
		if (player.isMoving()) {
			player.setSpeed(player.getHorizontalSpeed() + 0.03f);
			player.onGround = true;
		} else {
			player.setSpeed(0.0f);
		}
		if (mc.gameSettings.keyBindJump.isPressed()) {
			Minecraft2.player.motionY = 0.7;
		}
		if (mc.gameSettings.keyBindSneak.isPressed()) {
			Minecraft2.player.motionY = -0.7;
		}
		event.setOnGround(true);
	}
}
