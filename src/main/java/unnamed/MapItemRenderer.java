package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class MapItemRenderer
{
    private static final ResourceLocation MAP_ICONS = new ResourceLocation("textures/map/map_icons.png");
    private final TextureManager textureManager;
    private final Map<String, MapItemRenderer.MapInstance> loadedMaps = Maps.<String, MapItemRenderer.MapInstance>newHashMap();

    public MapItemRenderer(TextureManager textureManager)
    {
        this.textureManager = textureManager;
    }

    public void updateMapTexture(MapData mapdataIn)
    {
        this.getMapInstance(mapdataIn).updateTexture();
    }

    public void renderMap(MapData mapdataIn, boolean filterIcons)
    {
        this.getMapInstance(mapdataIn).render(filterIcons);
    }

    private MapItemRenderer.MapInstance getMapInstance(MapData mapdataIn)
    {
        MapItemRenderer.MapInstance mapInstance = (MapItemRenderer.MapInstance)this.loadedMaps.get(mapdataIn.mapId);

        if (mapInstance == null)
        {
            mapInstance = new MapItemRenderer.MapInstance(mapdataIn);
            this.loadedMaps.put(mapdataIn.mapId, mapInstance);
        }

        return mapInstance;
    }

    public void cleanup()
    {
        for (MapItemRenderer.MapInstance mapInstance : this.loadedMaps.values())
        {
            this.textureManager.deleteTexture(mapInstance.textureLocation);
        }

        this.loadedMaps.clear();
    }

    class MapInstance
    {
        private final MapData mapData;
        private final DynamicTexture dynamicTexture;
        private final ResourceLocation textureLocation;
        private final int[] colors;

        private MapInstance(MapData data)
        {
            this.mapData = data;
            this.dynamicTexture = new DynamicTexture(128, 128);
            this.colors = this.dynamicTexture.getData();
            this.textureLocation = MapItemRenderer.this.textureManager.getDynamicTextureLocation("map/" + data.mapId, this.dynamicTexture);

            for (int i = 0; i < this.colors.length; ++i)
            {
                this.colors[i] = 0;
            }
        }

        private void updateTexture()
        {
            for (int i = 0; i < 16384; ++i)
            {
                int j = this.mapData.colors[i] & 255;

                if (j / 4 == 0)
                {
                    this.colors[i] = (i + i / 128 & 1) * 8 + 16 << 24;
                }
                else
                {
                    this.colors[i] = MapColor.colorTable[j / 4].getMapColor(j & 3);
                }
            }

            this.dynamicTexture.upload();
        }

        private void render(boolean filterIcons)
        {
            byte b0 = 0;
            byte b1 = 0;
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder worldrenderer = tessellator.getBuffer();
            float f = 0.0F;
            MapItemRenderer.this.textureManager.bindTexture(this.textureLocation);
            GlStateCache.enableBlend();
            // GL_ONE, GL_ONE_MINUS_SRC_ALPHA, GL_ZERO, GL_ONE
            GlStateCache.blendFuncSeparate(1, 771, 0, 1);
            GlStateCache.disableAlphaTest();
            worldrenderer.beginQuads();
            worldrenderer.addVertexWithUV((double)((float)(b0 + 0) + f), (double)((float)(b1 + 128) - f), -0.009999999776482582D, 0.0D, 1.0D);
            worldrenderer.addVertexWithUV((double)((float)(b0 + 128) - f), (double)((float)(b1 + 128) - f), -0.009999999776482582D, 1.0D, 1.0D);
            worldrenderer.addVertexWithUV((double)((float)(b0 + 128) - f), (double)((float)(b1 + 0) + f), -0.009999999776482582D, 1.0D, 0.0D);
            worldrenderer.addVertexWithUV((double)((float)(b0 + 0) + f), (double)((float)(b1 + 0) + f), -0.009999999776482582D, 0.0D, 0.0D);
            tessellator.draw();
            GlStateCache.enableAlphaTest();
            GlStateCache.disableBlend();
            MapItemRenderer.this.textureManager.bindTexture(MapItemRenderer.MAP_ICONS);
            int i = 0;

            for (MapDecoration mapdecoration : this.mapData.decorations.values())
            {
                if (!filterIcons || mapdecoration.getType() == 1)
                {
                    GlStateCache.pushMatrix();
                    GlStateCache.translate((float)b0 + (float)mapdecoration.getX() / 2.0F + 64.0F, (float)b1 + (float)mapdecoration.getY() / 2.0F + 64.0F, -0.02F);
                    GlStateCache.rotate((float)(mapdecoration.getRotation() * 360) / 16.0F, 0.0F, 0.0F, 1.0F);
                    GlStateCache.scale(4.0F, 4.0F, 3.0F);
                    GlStateCache.translate(-0.125F, 0.125F, 0.0F);
                    byte b2 = mapdecoration.getType();
                    float f1 = (float)(b2 % 4 + 0) / 4.0F;
                    float f2 = (float)(b2 / 4 + 0) / 4.0F;
                    float f3 = (float)(b2 % 4 + 1) / 4.0F;
                    float f4 = (float)(b2 / 4 + 1) / 4.0F;
                    worldrenderer.beginQuads();
                    worldrenderer.addVertexWithUV(-1.0D, 1.0D, (double)((float)i * 0.001F), (double)f1, (double)f2);
                    worldrenderer.addVertexWithUV(1.0D, 1.0D, (double)((float)i * 0.001F), (double)f3, (double)f2);
                    worldrenderer.addVertexWithUV(1.0D, -1.0D, (double)((float)i * 0.001F), (double)f3, (double)f4);
                    worldrenderer.addVertexWithUV(-1.0D, -1.0D, (double)((float)i * 0.001F), (double)f1, (double)f4);
                    tessellator.draw();
                    GlStateCache.popMatrix();
                    ++i;
                }
            }

            GlStateCache.pushMatrix();
            GlStateCache.translate(0.0F, 0.0F, -0.04F);
            GlStateCache.scale(1.0F, 1.0F, 1.0F);
            GlStateCache.popMatrix();
        }
    }
}
