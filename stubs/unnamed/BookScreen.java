// Stand-in for the game's book screen.
package unnamed;

public class BookScreen extends ScreenBase {
    private final EntityPlayer player;
    private final ItemStack book;
    private final boolean signable;

    public BookScreen(EntityPlayer player, ItemStack book, boolean signable) {
        this.player = player;
        this.book = book;
        this.signable = signable;
    }
}
