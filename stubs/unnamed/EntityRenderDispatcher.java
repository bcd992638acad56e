// Stand-in for the game's block-entity renderer dispatcher: the first commit's block-entity renderers by class; a block entity without one it draws as its block's cube at the given offset.
package unnamed;

import org.lwjgl.opengl.GL11;

public class EntityRenderDispatcher {
    public static final EntityRenderDispatcher instance = new EntityRenderDispatcher();

    private final java.util.Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> renderers = new java.util.HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

    /**
     * The first commit's block-entity renderers, by block-entity class, as the game registers them.
     */
    public EntityRenderDispatcher() {
        this.renderers.put(BeaconTileEntity.class, new BeaconRenderer());
        this.renderers.put(TileEntityMobSpawner.class, new EntityRenderer2());
    }

    public TileEntitySpecialRenderer getRenderer(TileEntity tileEntity) {
        // The game's dispatcher also looks up the superclass chain when a class has no renderer of
        // its own. Here only the exact class matches, so a subclass of a registered block entity
        // gets none.
        return this.renderers.get(tileEntity.getClass());
    }

    /**
     * Draws each block entity that has a renderer, relative to the camera.
     */
    public void renderTileEntities(World world, float partialTicks) {
        for (TileEntity tileEntity : world.loadedTileEntityList) {
            TileEntitySpecialRenderer renderer = this.getRenderer(tileEntity);
            if (renderer != null) {
                renderer.render(tileEntity, tileEntity.pos.getX() - RenderManager.renderPosX, tileEntity.pos.getY() - RenderManager.renderPosY, tileEntity.pos.getZ() - RenderManager.renderPosZ, partialTicks, -1);
            }
        }
    }

    public void renderEntity(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer renderer = this.getRenderer(tileEntity);
        if (renderer != null) {
            renderer.render(tileEntity, x, y, z, partialTicks, -1);
            return;
        }
        // The game draws nothing for a block entity that has no renderer. Here such an entity gets
        // an untextured unit cube at the given offset.
        GL11.glBegin(GL11.GL_QUADS);
        double[][] faces = {
            {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
            {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0}, {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1},
            {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0}, {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1}};
        for (double[] f : faces) {
            for (int i = 0; i < 12; i += 3) {
                GL11.glVertex3d(x + f[i], y + f[i + 1], z + f[i + 2]);
            }
        }
        GL11.glEnd();
    }
}
