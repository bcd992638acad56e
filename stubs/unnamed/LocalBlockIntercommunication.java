// Stand-in for the game's client-side window of a block without an inventory of its own (crafting table, enchanting table): its window type and title.
package unnamed;

public class LocalBlockIntercommunication implements TileEntityProvider {
    private final String guiId;
    private final String title;

    public LocalBlockIntercommunication(String guiId, String title) {
        this.guiId = guiId;
        this.title = title;
    }

    @Override
    public Container2 createTileEntity(InventoryPlayer inventory, EntityPlayer player) {
        throw new UnsupportedOperationException("the client makes no container for " + this.guiId);
    }

    @Override
    public String getName2() {
        return this.guiId;
    }

    @Override
    public String getName() {
        return this.title;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ITextComponent getResource() {
        return new TextComponent(this.title);
    }
}
