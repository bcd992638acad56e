// Stand-in for the game's sign editing screen.
package unnamed;

public class SignEditScreen extends ScreenBase {
    private final SignTileEntity sign;

    public SignEditScreen(SignTileEntity sign) {
        this.sign = sign;
    }
}
