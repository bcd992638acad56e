// Stand-in for the game's silverfish model: a row of body segments, narrowing towards the tail.
package unnamed;

public class TailSegmentModel extends ModelBase {
    private static final int[][] SIZES = {{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
    private final ModelRenderer[] segments = new ModelRenderer[SIZES.length];

    public TailSegmentModel() {
        float z = -3.5F;
        for (int i = 0; i < SIZES.length; i++) {
            this.segments[i] = new ModelRenderer(this, 0, i * 4);
            this.segments[i].addBox(SIZES[i][0] * -0.5F, 0.0F, SIZES[i][2] * -0.5F, SIZES[i][0], SIZES[i][1], SIZES[i][2]);
            this.segments[i].setRotationPoint(0.0F, 24 - SIZES[i][1], z);
            if (i + 1 < SIZES.length) {
                z += (SIZES[i][2] + SIZES[i + 1][2]) * 0.5F;
            }
        }
    }

    /**
     * Draws only the body segments, held still, where the game's model also draws three overlay
     * parts and sways the body as it moves.
     */
    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (ModelRenderer segment : this.segments) {
            segment.render(scale);
        }
    }
}
