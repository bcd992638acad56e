// Stand-in for the game's item renderer (named DefaultTheme in the project's files): draws item stacks in screens; the stand-in draws nothing.
package unnamed;

public class DefaultTheme {
    public float zLevel;

    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
    }

    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }
}
