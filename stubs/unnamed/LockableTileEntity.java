// Stand-in for the game's lockable container block entity: its display name.
package unnamed;

public abstract class LockableTileEntity extends TileEntity implements Configurable {
    public ITextComponent getResource() {
        return new TextComponent(this.getName());
    }
}
