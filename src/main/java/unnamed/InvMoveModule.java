package unnamed;

import java.awt.Color;

public class InvMoveModule extends Module2
{
    public InvMoveModule()
    {
        super(new FeatureModule("InvMove", 0, new Color(40, 255, 10)), ModuleCategory.PLAYER);
    }

    /**
     * While a container screen is open, the movement keys are read from the keyboard each tick,
     * so the player keeps moving.
     */
    @MethodAnnotation
    public void onPreMotion(PositionHolder event) {
        if (event.getType() == EntityType.PRE && this.mc.currentScreen instanceof AbstractContainerScreen) {
            GameSettings2 settings = this.mc.gameSettings;
            for (KeyBinding key : new KeyBinding[] {settings.keyBindForward, settings.keyBindBack, settings.keyBindLeft, settings.keyBindRight, settings.keyBindJump, settings.keyBindSprint}) {
                EventfulClientPlayer.updateKeyState(key);
            }
        }
    }
}
