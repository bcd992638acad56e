// Stand-in for the game's entity renderer base: the render manager, the shadow size, and binding the entity's texture through the texture manager.
package unnamed;

public abstract class EntityRenderer {
    protected final RenderManager renderManager;
    protected float shadowSize;
    protected float shadowOpaque = 1.0F;

    protected EntityRenderer(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    /**
     * Draws the entity at the given offset from the camera; the base draws nothing.
     */
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    protected abstract ResourceLocation getEntityTexture(Entity entity);

    protected boolean bindEntityTexture(Entity entity) {
        ResourceLocation location = this.getEntityTexture(entity);
        if (location == null) {
            return false;
        }
        this.bindTexture(location);
        return true;
    }

    public void bindTexture(ResourceLocation location) {
        this.renderManager.renderEngine.bindTexture(location);
    }

    public FontRenderer getFontRenderer() {
        return this.renderManager.getFontRenderer();
    }

    public RenderManager getRenderManager() {
        return this.renderManager;
    }

    /**
     * The name over the entity; the base draws none.
     */
    protected void renderMapName(Entity entity, double x, double y, double z) {
    }

    /**
     * The label over an entity within the distance, facing the camera.
     */
    protected void renderLabel(Entity entity, String text, double x, double y, double z, int maxDistance) {
        // The game's name label also sits on a dark see-through backing quad and turns lighting
        // and depth testing off while drawing. Here only the text is drawn, in white.
        if (entity.getDistanceSqToEntity(this.renderManager.renderViewEntity) <= maxDistance * maxDistance) {
            FontRenderer font = this.getFontRenderer();
            GlStateCache.pushMatrix();
            GlStateCache.translate((float) x, (float) y + entity.height + 0.5F, (float) z);
            GlStateCache.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
            GlStateCache.rotate(RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
            GlStateCache.scale(-0.025F, -0.025F, 0.025F);
            font.drawString(text, -font.getStringWidth(text) / 2, 0, 0xFFFFFFFF);
            GlStateCache.popMatrix();
        }
    }
}
