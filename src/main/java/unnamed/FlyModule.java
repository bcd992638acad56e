/*
 * Flight movement: each update clears the player's velocity and adds vertical motion from the jump
 * and sneak keys. Turning the module off clears the flying flags.
 */
package unnamed;

import java.awt.Color;

public class FlyModule extends Module2 {
    public FlyModule() {
        super(new FeatureModule("Fly", 22, new Color(40,255,10)), ModuleCategory.MOVEMENT);
    }

    @MethodAnnotation
    public void onUpdate(PositionHolder event) {
        mc.player.onGround = false;
        mc.player.flying = true;
        mc.player.capabilities.allowFlying = false;
        // Motion is zeroed on every update, so with no key held the player hovers in place.
        mc.player.motionX = 0.0;
        mc.player.motionY = 0.0;
        mc.player.motionZ = 0.0;
        mc.player.speed = 1.0f;
        if (mc.gameSettings.keyBindJump.pressed) {
            // Jump adds 1.0 upward and sneak subtracts 1.0. Holding both nets 0.
            mc.player.motionY += 1.0;
        }
        if (mc.gameSettings.keyBindSneak.pressed) {
            mc.player.motionY -= 1.0;
        }
    }

    @Override
    public void onDisable() {
        // Disabling can happen with no player loaded, so the guard skips the field writes.
        if (player == null) {
            return;
        }
        player.capabilities.allowFlying = false;
        player.flying = false;
    }
}
