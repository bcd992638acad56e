// Stand-in for the game's ender chest block entity: counts the players that have it open, and is usable from within 8 blocks.
package unnamed;

public class PlayerHeadModel extends TileEntity {
    public int numPlayersUsing;

    public boolean isUsableByPlayer(EntityPlayer player) {
        return this.world.getTileEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    public void onOpen() {
        // Unlike the game, no block event moves the lid.
        ++this.numPlayersUsing;
    }

    public void onClose() {
        --this.numPlayersUsing;
    }
}
