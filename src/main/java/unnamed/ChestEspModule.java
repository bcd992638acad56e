package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class ChestEspModule extends Module2{


    boolean foundTarget = false;
    public ChestEspModule() {
        super(new FeatureModule("ChestESP", 0, new Color(198,84,206)), ModuleCategory.RENDER);
    }



    @MethodAnnotation
    public void onUpdate(UpdateEvent event) {

        if(mc.world.loadedTileEntityList.stream().anyMatch(t -> t instanceof ChestTileEntity) && foundTarget==false){
            foundTarget=true;
        }

    }

    @MethodAnnotation(priority = MethodAnnotation.Priority.HIGH)
    public void onRender(MinecartSpawnerSubtype event) {
        if(foundTarget==false){
            return;
        }
        GlStateCache.pushMatrix();
        {
            GL11.glPushMatrix();
            // Render every target once, shifted 10^5 blocks down
            int i = 0;  while (true) {
                if (i <= mc.world.loadedTileEntityList.size() - 1) {
                    TileEntity entity = (TileEntity) mc.world.loadedTileEntityList.get(i);
                    if (entity instanceof ChestTileEntity
                            || entity instanceof PlayerHeadModel) {
                        GL11.glPushMatrix();
                        {
                            double x = entity.getPositionVector().getX() - RenderManager.renderPosX;
                            double y = entity.getPositionVector().getY() - RenderManager.renderPosY;
                            double z = entity.getPositionVector().getZ() - RenderManager.renderPosZ;

                            GL11.glTranslated(x, y - Math.pow(10, 5), z);

                            EntityRenderDispatcher.instance.renderEntity(entity, 0, 0, 0, mc.timer.partialTicks);

                        }
                        GL11.glPopMatrix();
                    }
                } else break;i++;
            }
            GL11.glPopMatrix();

            //region Render all
            StencilUtil.resetStencil();

            int openGList = GL11.glGenLists(1);
            //region Render outline

            OutlineShader.getInstance().begin();
            {
                //region Render
                GL11.glPushMatrix();
                {
                    mc.entityRenderer.setupCameraTransform(mc.timer.partialTicks, 0);
                    GL11.glDisable(GL11.GL_DEPTH_TEST);
                    OutlineShader.getInstance().setEnabled(true);
                    GL11.glNewList(openGList, GL11.GL_COMPILE);
                    {
                        GlStateCache.enableLighting();
                        int i2 = 0; while (true) {
                            if (i2 <= mc.world.loadedTileEntityList.size() - 1) {
                                TileEntity entity = (TileEntity) mc.world.loadedTileEntityList.get(i2);
                                if (entity instanceof ChestTileEntity
                                        || entity instanceof PlayerHeadModel) {
                                    GL11.glPushMatrix();
                                    {


                                        GL11.glLineWidth(3.5f);
                                        GL11.glEnable( GL11.GL_BLEND );
                                        GL11.glEnable( GL11.GL_LINE_SMOOTH );
                                        GL11.glDisable( GL11.GL_TEXTURE_2D );
                                        GlStateCache.disableLighting();




                                        if(entity instanceof ChestTileEntity)
                                            DrawUtils.setColor(new Color(37, 83, 118));
                                        else
                                            DrawUtils.setColor(new Color(209, 44, 44));

                                        GL11.glTranslated(entity.getPositionVector().getX() - RenderManager.renderPosX,
                                                entity.getPositionVector().getY() - RenderManager.renderPosY,
                                                entity.getPositionVector().getZ() - RenderManager.renderPosZ);
                                        EntityRenderDispatcher.instance.renderEntity(entity, 0, 0, 0, mc.timer.partialTicks);



                                        GL11.glEnable( GL11.GL_TEXTURE_2D );
                                    }
                                    GL11.glPopMatrix();
                                }
                            } else break;i2++;
                        }
                    }
                    GL11.glEndList();

                    //region Render lines
                    GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_LINE);
                    GL11.glCallList(openGList);
                    //endregion

                    //region Render points
                    GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_POINT);
                    GL11.glCallList(openGList);
                    //endregion

                    //region Render normal
                    GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL);
                    OutlineShader.getInstance().setEnabled(false);
                    GL11.glCallList(openGList);
                    //endregion
                }
                //endregion
            }
            OutlineShader.getInstance().reset();
            {
                //region Render
                //region Render lines
                GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_LINE);
                GL11.glCallList(openGList);
                //endregion

                //region Render points
                GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_POINT);
                GL11.glCallList(openGList);
                //endregion

                //region Render normal
                GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL);
                //endregion
                //endregion
            }
            OutlineShader.getInstance().end();
            //endregion

            //region end
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDeleteLists(openGList, 1);
            GL11.glPopMatrix();
            //endregion
            //endregion

            DrawUtils.setColor(Color.WHITE);
        }
        GlStateCache.popMatrix();
    }
}
