package unnamed;

import java.awt.Color;
import java.util.Objects;

public class FreecamModule extends Module2 {
	public FreecamModule() {
		super(new ModuleInfo("Freecam", 0, new Color(155, 110, 220)),
				ModuleCategory.PLAYER);
	}

	double[] savedPos;

	@Override
	public void onUpdate() {
		Minecraft2.getInstance();
		if (Objects.isNull(Minecraft2.world)) {
			return;
		}
		Minecraft2.player.setPosition(savedPos[0], savedPos[1], savedPos[2]);
		Minecraft.connection
				.sendPacket(new PlayerPacket.C03PacketPlayerPosition(Minecraft.posX,
						Minecraft.posY + 0.01, Minecraft.posZ,
						Minecraft.onGround));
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
		savedPos = new double[] { Minecraft.posX, Minecraft.posY,
				Minecraft.posZ };
		final FakePlayer ent = new FakePlayer(Minecraft2.world,
				Minecraft2.player.getGameProfile());
		ent.inventory = Minecraft2.player.inventory;
		ent.abilities = Minecraft2.player.abilities;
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
	public void onCollisionCheck(CollisionEvent e2) {
		e2.setCancelled(true);
	}

	@MethodAnnotation
	public void onMotionUpdate(MovementUpdate event) {
		if (event.getType() != EntityType.PRE) {
			return;
		}
		Minecraft2.player.capabilities.isFlying = true;
		Minecraft2.player.noClip = true;
		if (Minecraft.isMoving()) {
			Minecraft.setSpeed(Minecraft.getSpeed() + 0.03f);
			Minecraft.setOnGround(true);
		} else {
			Minecraft.setSpeed(0.0f);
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
