/*
 * Draws a painting entity as a grid of 16-unit tiles. doRender moves the model to the entity,
 * turns it by the yaw and scales by 1/16, so each tile is one block wide. drawPainting then builds
 * each tile as a thin six-sided box. The front face takes its part of the painting's region in a
 * 256-unit texture, and the other faces use fixed texture coordinates. Before each tile is drawn,
 * applyLightmap sets lighting from the block at that tile's centre.
 */
package unnamed;

public class PaintingRenderer extends EntityRenderer {

	private static final ResourceLocation paintingTexture = new ResourceLocation("textures/painting/paintings_sample_artist.png");

	public PaintingRenderer(RenderManager renderManager) {
		super(renderManager);
	}

	public void doRender(EntityPainting entity, double x, double y, double z, float entityYaw, float partialTicks) {

		GlStateCache.pushMatrix();

		GlStateCache.translateDouble(x, y, z);
		// Turns the model about the vertical axis by 180 degrees minus the yaw.
		GlStateCache.rotate(180.0F - entityYaw, 0.0f, 1.0f, 0.0f);
		GlStateCache.enableRescaleNormal();
		bindEntityTexture(entity);
		
		EntityPainting.Art painting = entity.art;
		
		float f4 = 0.0625f;
		
		GlStateCache.scale(f4, f4, f4);
		
		drawPainting(entity, painting.sizeX, painting.sizeY, painting.offsetX, painting.offsetY);
		
		GlStateCache.disableRescaleNormal();
		// The matrix is popped before super.doRender so the base renderer does not inherit this
		// rotation and scale.
		GlStateCache.popMatrix();
		
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
		
	}
	
	protected ResourceLocation getPaintingTexture(EntityPainting entity) {
		return paintingTexture;
	}
	
	private void drawPainting(EntityPainting entity, int width, int height, int offsetX, int offsetY) {

		// Centres the painting on the origin; a 32-by-16 painting spans X -16..16 and Y -8..8.
		float f = -width / 2.0f;
		float f1 = -height / 2.0f;
		// Half the depth: faces sit at Z -0.5 and +0.5 in scaled units, 1/32 of a block apart.
		float f2 = 0.5f;
		float f3 = 0.75f;
		float f4 = 0.8125f;
		float f5 = 0.0f;
		float f6 = 0.0625f;
		float f7 = 0.75f;
		float f8 = 0.8125f;
		float f9 = 0.001953125f;
		float f10 = 0.001953125f;
		float f11 = 0.7519531f;
		float f12 = 0.7519531f;
		float f13 = 0.0f;
		float f14 = 0.0625f;
		
		// width/16 and height/16 use integer division, so any remainder below 16 is not drawn; a
		// 32-by-16 painting gives two tiles by one.
		for (int row = 0; row < width / 16; ++row) {
			
			for (int col = 0; col < height / 16; ++col) {
				
				// For row 0 of a 32-wide painting, f15 = 0 and f16 = -16, so the tile spans X
				// -16..0.
				float f15 = f + (row + 1) * 16;
				float f16 = f + row * 16;
				float f17 = f1 + (col + 1) * 16;
				float f18 = f1 + col * 16;
				
				// The tile centre, still in 1/16-block units, picks the block whose light is used.
				applyLightmap(entity, (f15 + f16) / 2.0f, (f17 + f18) / 2.0f);
				
				// U is counted from the right edge of the painting's region; with offsetX 0 and
				// width 32, row 0 gets U 0.125 down to 0.0625, and the vertex at the larger X gets
				// the smaller U.
				float f19 = (offsetX + width - row * 16) / 256.0f;
				float f20 = (offsetX + width - (row + 1) * 16) / 256.0f;
				float f21 = (offsetY + height - col * 16) / 256.0f;
				float f22 = (offsetY + height - (col + 1) * 16) / 256.0f;

				Tessellator tessellator = Tessellator.getInstance();
				BufferBuilder buffer = tessellator.getBuffer();
				// Each tile is its own begin/draw batch, because the lightmap set just above must
				// take effect before that tile is drawn.
				buffer.beginQuads();

				buffer.setNormal(0.0f, 0.0f, -1.0f);
				
				// The -Z face is the only one textured from the painting's region; the five faces
				// after it reuse fixed coordinates.
				buffer.addVertexWithUV(f15, f18, -f2, f20, f21);
				buffer.addVertexWithUV(f16, f18, -f2, f19, f21);
				buffer.addVertexWithUV(f16, f17, -f2, f19, f22);
				buffer.addVertexWithUV(f15, f17, -f2, f20, f22);

				buffer.setNormal(0.0f, 0.0f, 1.0f);
				
				buffer.addVertexWithUV(f15, f17, f2, f3, f5);
				buffer.addVertexWithUV(f16, f17, f2, f4, f5);
				buffer.addVertexWithUV(f16, f18, f2, f4, f6);
				buffer.addVertexWithUV(f15, f18, f2, f3, f6);

				buffer.setNormal(0.0f, 1.0f, 0.0f);
				
				buffer.addVertexWithUV(f15, f17, -f2, f7, f9);
				buffer.addVertexWithUV(f16, f17, -f2, f8, f9);
				buffer.addVertexWithUV(f16, f17, f2, f8, f10);
				buffer.addVertexWithUV(f15, f17, f2, f7, f10);

				buffer.setNormal(0.0f, -1.0f, 0.0f);
				
				buffer.addVertexWithUV(f15, f18, f2, f7, f9);
				buffer.addVertexWithUV(f16, f18, f2, f8, f9);
				buffer.addVertexWithUV(f16, f18, -f2, f8, f10);
				buffer.addVertexWithUV(f15, f18, -f2, f7, f10);

				buffer.setNormal(-1.0f, 0.0f, 0.0f);
				
				buffer.addVertexWithUV(f15, f17, f2, f12, f13);
				buffer.addVertexWithUV(f15, f18, f2, f12, f14);
				buffer.addVertexWithUV(f15, f18, -f2, f11, f14);
				buffer.addVertexWithUV(f15, f17, -f2, f11, f13);

				buffer.setNormal(1.0f, 0.0f, 0.0f);
				
				buffer.addVertexWithUV(f16, f17, -f2, f12, f13);
				buffer.addVertexWithUV(f16, f18, -f2, f12, f14);
				buffer.addVertexWithUV(f16, f18, f2, f11, f14);
				buffer.addVertexWithUV(f16, f17, f2, f11, f13);
				
				tessellator.draw();
				
			}
			
		}
		
	}
	
	private void applyLightmap(EntityPainting entity, float shiftX, float shiftY) {
		
		// Y always comes from the tile centre's height; which horizontal axis takes the centre's X
		// shift depends on the facing below, and any other facing keeps the entity's own X and Z.
		int x = MathHelper.floor(entity.posX);
		int y = MathHelper.floor(entity.posY + shiftY / 16.0F);
		int z = MathHelper.floor(entity.posZ);
		
		EnumFacing facing = entity.facing;
		
		if (facing == EnumFacing.NORTH)
			x = MathHelper.floor(entity.posX + shiftX / 16.0F);
		
		if (facing == EnumFacing.WEST)
			z = MathHelper.floor(entity.posZ - shiftX / 16.0F);
		
		if (facing == EnumFacing.SOUTH)
			x = MathHelper.floor(entity.posX - shiftX / 16.0F);
		
		if (facing == EnumFacing.EAST)
			z = MathHelper.floor(entity.posZ + shiftX / 16.0F);
		
		World world = renderManager.world;
		
		int lightLevel = world.getLightLevel(new BlockPos(x, y, z), 0);
		
		// The packed light value is split into two lightmap coordinates: the remainder below 65536
		// and the quotient above it.
		int lightX = lightLevel % 65536;
		int lightY = lightLevel / 65536;
		
		GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, lightX, lightY);
		
		// Resets the colour to white, so tinting does not change the painting's texture colours.
		GlStateCache.color3(1.0F, 1.0F, 1.0F);
		
	}

	@Override
	protected ResourceLocation getEntityTexture(Entity entity) {
		// The cast throws ClassCastException for any entity that is not a painting.
		return getPaintingTexture((EntityPainting) entity);
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Routes the generic render call to the painting overload, which does the drawing.
		doRender((EntityPainting) entity, x, y, z, entityYaw, partialTicks);
	}

}
