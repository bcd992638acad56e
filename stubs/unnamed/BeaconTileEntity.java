// Stand-in for the game's beacon block entity: a custom name, a beam update, and the beam's segments.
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

    private final java.util.List<BeamSegment> beamSegments = new java.util.ArrayList<BeamSegment>();

    /**
     * The beam's parts from the beacon up, each of a colour; empty until one is added.
     */
    public java.util.List<BeamSegment> getBeamSegments() {
        return this.beamSegments;
    }

    public float getBeamProgress() {
        // Jumps to 1 here; the game's beacon gives 0 until complete, then raises it gradually to
        // 1.
        return this.beamSegments.isEmpty() ? 0.0F : 1.0F;
    }

    public static class BeamSegment {
        private final float[] colors;
        private final int height;

        public BeamSegment(float[] colors, int height) {
            this.colors = colors;
            this.height = height;
        }

        public float[] getColors() {
            return this.colors;
        }

        public int getHeight() {
            return this.height;
        }
    }
}
