// Stand-in for the game's options: key bindings, gamma and chat settings, whether the debug line (F3) and the frame time chart (Shift+F3) show, the camera's view, and whether server addresses are hidden.
package unnamed;

import org.lwjgl.input.Keyboard;

public class GameSettings2 {
    public boolean hideServerAddress;
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
    public KeyBinding keyBindSprint = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    public KeyBinding keyBindChat = new KeyBinding("key.chat", Keyboard.KEY_T, "key.categories.multiplayer");
    public KeyBinding keyBindInventory = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
    public KeyBinding keyBindPlayerList = new KeyBinding("key.playerlist", Keyboard.KEY_TAB, "key.categories.multiplayer");
    public KeyBinding keyBindDrop = new KeyBinding("key.drop", Keyboard.KEY_Q, "key.categories.gameplay");
    public KeyBinding keyBindPickBlock = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding[] hotbarKeys = new KeyBinding[9];
    public boolean touchscreen;
    /** The binding the controls list waits a key for, or null. */
    public KeyBinding selectedKeyBinding;
    /** The scaled size of the open options screen, which the controls list fills. */
    public int screenWidth;
    public int screenHeight;

    {
        for (int i = 0; i < 9; ++i) {
            this.hotbarKeys[i] = new KeyBinding("key.hotbar." + (i + 1), Keyboard.KEY_1 + i, "key.categories.inventory");
        }
    }
    public float gammaSetting = 1.0F;
    public EntityPlayer.ChatVisibility chatVisibility = EntityPlayer.ChatVisibility.FULL;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;
    public boolean chatColours = true;
    public KeyBinding[] keyBindings = {this.keyBindForward, this.keyBindLeft, this.keyBindBack, this.keyBindRight, this.keyBindJump, this.keyBindSneak, this.keyBindSprint, this.keyBindChat, this.keyBindInventory, this.keyBindPlayerList, this.keyBindDrop, this.keyBindPickBlock};

    {
        this.keyBindings = org.apache.commons.lang3.ArrayUtils.addAll(this.keyBindings, this.hotbarKeys);
    }

    public void setKeyBinding(KeyBinding binding, int keyCode) {
        binding.setKeyCode(keyCode);
    }

    /** The debug screen (F3) and, with it, the frame time chart (Shift+F3). */
    public boolean showDebugInfo;
    public boolean showDebugProfilerChart;

    /** 0 the view from the eyes, 1 and 2 from behind and in front. */
    public int thirdPersonView;
}
