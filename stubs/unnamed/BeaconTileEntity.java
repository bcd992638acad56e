// Stand-in for the game's beacon block entity: a custom name, and a beam update.
package unnamed;

public class BeaconTileEntity extends TileEntity {
    private String customName;

    public void setCustomName(String name) {
        this.customName = name;
    }

    /**
     * The stand-in beacon has no beam.
     */
    public void updateBeam() {
    }
}
