// Stand-in for the game's spectator widget texture sheet.
package unnamed;

public class GuiTextures {
    public static final ResourceLocation MENU_ICONS = new ResourceLocation("textures/gui/spectator_widgets.png");
}
