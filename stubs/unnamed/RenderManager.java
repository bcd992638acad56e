// Stand-in for the game's render manager: where the camera is (the view entity's feet) and where it looks, for drawing relative to it; the entity renderers by entity class (a box for an entity the first commit has none for); its entity pass draws each entity where its section of the world is drawn, with its renderer, then the players' name tags.
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderManager {
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public static float playerViewX;
    public static float playerViewY;

    public final TextureManager renderEngine;
    /** The world drawn, the game's options. */
    public World world;
    public GameSettings2 gameSettings;
    /** The entity the mouse is over, and the entity the camera is at. */
    public Entity pointedEntity;
    public Entity renderViewEntity;
    private final FontRenderer fontRenderer;
    private final EntityRenderer boxRenderer = new BoxRenderer(this);
    private final java.util.Map<Class<? extends Entity>, EntityRenderer> entityRenderMap = new java.util.HashMap<Class<? extends Entity>, EntityRenderer>();

    /**
     * The first commit's renderers, by the entity class each draws, as the game registers them.
     */
    public RenderManager(TextureManager renderEngine, FontRenderer fontRenderer) {
        this.renderEngine = renderEngine;
        this.fontRenderer = fontRenderer;
        PlayerRenderer playerRenderer = new PlayerRenderer(this);
        this.entityRenderMap.put(EntityPlayer.class, playerRenderer);
        // The graphics add-on's layer of player cosmetics joins the player renderer.
        PlayerItemsLayer.register(java.util.Collections.singletonMap("default", playerRenderer));
        this.entityRenderMap.put(Zombie.class, new ZombieRenderer(this));
        // The cow's renderer draws every cow, the mooshroom too (PassiveEntity, as CowRenderer takes).
        this.entityRenderMap.put(PassiveEntity.class, new CowRenderer(this, new CowModel(), 0.7F));
        this.entityRenderMap.put(EntityCreeper.class, new RenderCreeper(this));
        this.entityRenderMap.put(EntitySilverfish.class, new SilverfishRenderer(this));
        this.entityRenderMap.put(EntityBat.class, new BatRenderer(this));
        this.entityRenderMap.put(Ghast.class, new GhastRenderer(this));
        this.entityRenderMap.put(EntityBoat.class, new BoatRenderer(this));
        this.entityRenderMap.put(EntityMinecart.class, new MinecartRenderer(this));
        this.entityRenderMap.put(EntityPainting.class, new PaintingRenderer(this));
        this.entityRenderMap.put(ExperienceOrb.class, new ExperienceOrbRenderer(this));
        this.entityRenderMap.put(EntityFishHook.class, new FishHookRenderer(this));
        this.entityRenderMap.put(BlockCarrierEntity.class, new EndermanRenderer(this));
        this.entityRenderMap.put(SkeletonEntity.class, new SkeletonRenderer(this));
        this.entityRenderMap.put(SlimeEntity.class, new SlimeRenderer(this));
        this.entityRenderMap.put(Witch.class, new WitchRenderer(this));
        this.entityRenderMap.put(HoldingEntity.class, new IronGolemRenderer(this));
        this.entityRenderMap.put(EntityItemFrame.class, new ItemFrameRenderer(this, Minecraft2.getInstance().getItemRenderer()));
    }

    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }

    /**
     * The renderer of the entity's class or of its nearest superclass that has one; an entity
     * the first commit has no renderer for is drawn as a box.
     */
    public EntityRenderer getEntityRenderObject(Entity entity) {
        for (Class<?> type = entity.getClass(); type != Object.class; type = type.getSuperclass()) {
            EntityRenderer renderer = this.entityRenderMap.get(type);
            if (renderer != null) {
                return renderer;
            }
        }
        return this.boxRenderer;
    }

    /**
     * Draws the entity with its renderer at the given offset from the camera, lit from two
     * directions as the game lights entities.
     */
    public boolean renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        EntityRenderer renderer = this.getEntityRenderObject(entity);
        if (renderer == null) {
            return false;
        }
        // The two lights are set up and torn down around each entity, while the game lights its
        // whole entity pass once. This also draws no shadow or fire, which the game's manager adds
        // after the renderer.
        GlStateCache.enableLighting();
        GlStateCache.enableLight(0);
        GlStateCache.enableLight(1);
        GlStateCache.enableColorMaterial();
        GlStateCache.colorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
        java.nio.FloatBuffer light = org.lwjgl.BufferUtils.createFloatBuffer(4);
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_POSITION, (java.nio.FloatBuffer) light.put(new float[] {0.2F, 1.0F, -0.7F, 0.0F}).flip());
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_POSITION, (java.nio.FloatBuffer) light.put(new float[] {-0.2F, 1.0F, 0.7F, 0.0F}).flip());
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, (java.nio.FloatBuffer) light.put(new float[] {0.6F, 0.6F, 0.6F, 1.0F}).flip());
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, (java.nio.FloatBuffer) light.put(new float[] {0.6F, 0.6F, 0.6F, 1.0F}).flip());
        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, (java.nio.FloatBuffer) light.put(new float[] {0.4F, 0.4F, 0.4F, 1.0F}).flip());
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        renderer.doRender(entity, x, y, z, yaw, partialTicks);
        GlStateCache.disableLight(0);
        GlStateCache.disableLight(1);
        GlStateCache.disableColorMaterial();
        GlStateCache.disableLighting();
        return true;
    }

    public static void setRenderPosition(Entity viewEntity) {
        // Takes the current position and angles only, while the game blends them with the last
        // tick's by the partial tick and turns the yaw half round in the front third-person view.
        renderPosX = viewEntity.posX;
        renderPosY = viewEntity.posY;
        renderPosZ = viewEntity.posZ;
        playerViewX = viewEntity.rotationPitch;
        playerViewY = viewEntity.rotationYaw;
    }

    /**
     * Each other entity whose section of the world is drawn (see RenderGlobal) is drawn by its
     * renderer. Then for each of those that is living it posts the client's EntityHolder event and,
     * unless a listener cancels it, draws a player's own name tag above its head, facing the camera.
     */
    public static void renderEntities(World world, Entity viewEntity, FontRenderer font) {
        java.util.List<Entity> drawn = new java.util.ArrayList<Entity>();
        for (Entity entity : world.loadedEntityList) {
            if (entity != viewEntity && Minecraft2.getInstance().renderGlobal.getSection(new BlockPos(entity.posX, MathHelper.clamp(entity.posY, 0.0D, 255.0D), entity.posZ)) != null) {
                drawn.add(entity);
                // Drawn at the current position with a partial tick of 0, while the game blends
                // each entity between its last and current tick.
                Minecraft2.getInstance().getRenderManager().renderEntityWithPosYaw(entity, entity.posX - renderPosX, entity.posY - renderPosY, entity.posZ - renderPosZ, entity.rotationYaw, 0.0F);
            }
        }
        for (Entity entity : drawn) {
            if (!(entity instanceof EntityLivingBase) || EventBus.callEvent(new EntityHolder(entity)).isCancelled()) {
                continue;
            }
            if (entity instanceof EntityPlayer) {
                String name = ((EntityPlayer) entity).getName();
                int half = font.getStringWidth(name) / 2;
                GL11.glPushMatrix();
                GL11.glTranslated(entity.posX - renderPosX, entity.posY + entity.height + 0.5D - renderPosY, entity.posZ - renderPosZ);
                GL11.glRotatef(-playerViewY, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(playerViewX, 1.0F, 0.0F, 0.0F);
                // The game scales its tags by 0.016666668 times 1.6 and gives them to named mobs
                // as well; here only players get one, at 0.025.
                GL11.glScalef(-0.025F, -0.025F, 0.025F);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                DrawUtils.drawRect(-half - 1, -1, half + 1, font.fontHeight, new java.awt.Color(0, 0, 0, 128));
                font.drawString(name, -half, 0, 0xFFFFFFFF);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
                GL11.glPopMatrix();
            }
        }
    }
}
