// Stand-in for the game's keyboard movement input: each tick it reads the movement key bindings.
package unnamed;

public class KeyboardMovementInput extends MovementInput {
    private final GameSettings2 settings;

    public KeyboardMovementInput(GameSettings2 settings) {
        this.settings = settings;
    }

    @Override
    public void reset() {
        strafeSpeed = 0.0F;
        forwardSpeed = 0.0F;
        if (this.settings.keyBindForward.pressed) {
            ++forwardSpeed;
        }
        if (this.settings.keyBindBack.pressed) {
            --forwardSpeed;
        }
        if (this.settings.keyBindLeft.pressed) {
            ++strafeSpeed;
        }
        if (this.settings.keyBindRight.pressed) {
            --strafeSpeed;
        }
        this.jumping = this.settings.keyBindJump.pressed;
        this.sneaking = this.settings.keyBindSneak.pressed;
        if (this.sneaking) {
            strafeSpeed *= 0.3F;
            forwardSpeed *= 0.3F;
        }
    }
}
