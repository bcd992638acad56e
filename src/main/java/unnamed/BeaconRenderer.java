/*
 * Draws a beacon's beam as a stack of coloured segments, each rendered in two textured passes:
 * first a narrow square column whose corners rotate with world time, then a wider fixed square
 * shell drawn with alpha blending and with depth writes off. renderBeam reads the tile entity's
 * beam progress and segment list. It walks the segments from the bottom up, adding each height to
 * a running vertical offset, and turns lighting, texturing and depth writes back on after each
 * segment. render is the generic entry point; it casts its tile entity and delegates.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class BeaconRenderer extends TileEntitySpecialRenderer {

   /**
    * Shared texture, bound again for every segment before both passes.
    */
   private static final ResourceLocation beamTexture = new ResourceLocation("textures/entity/beacon_beam.png");


   /**
    * Draws nothing when progress is zero or negative or the segment list is empty; each segment
    * starts at the height where the previous one ended.
    */
   public void renderBeam(BeaconTileEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
      float progress = te.getBeamProgress();
      // Set before the progress check, so the alpha test changes even when no beam is drawn.
      GlStateCache.alphaFunc(516, 0.1F);
      if(progress > 0.0F) {
         Tessellator tessellator = Tessellator.getInstance();
         BufferBuilder buffer = tessellator.getBuffer();
         List segments = te.getBeamSegments();
         int yOffset = 0;

         for(int segmentIndex = 0; segmentIndex < segments.size(); ++segmentIndex) {
            BeaconTileEntity.BeamSegment segment = (BeaconTileEntity.BeamSegment)segments.get(segmentIndex);
            // nextY is this segment's top: heights 2 then 3 give spans 0 to 2 and 2 to 5.
            int nextY = yOffset + segment.getHeight();
            this.bindTexture(beamTexture);
            GL11.glTexParameterf(3553, 10242, 10497.0F);
            GL11.glTexParameterf(3553, 10243, 10497.0F);
            GlStateCache.disableLighting();
            GlStateCache.disableCullFace();
            GlStateCache.disableBlend();
            GlStateCache.depthMask(true);
            GlStateCache.blendFuncSeparate(770, 1, 1, 0);
            // Adding partial ticks keeps the motion smooth between world ticks; this time value
            // drives both the texture scroll and the rotation.
            float time = (float)te.getWorld().getTotalWorldTime() + partialTicks;
            // wave scrolls the v coordinate: at time 10 it is -2 - floor(-1) = -1, so v0 becomes
            // -2.
            float wave = -time * 0.2F - (float)MathHelper.floor(-time * 0.1F);
            // Rotation in radians, -0.0375 per tick, so about -3.75 after 100 ticks.
            double angle = time * 0.025D * -1.5D;
            // inner rotating beam
            buffer.beginQuads();
            double radius = 0.2D;
            // The four corners lie on a circle of radius 0.2 around the block centre (0.5, 0.5),
            // at angle plus π/4, 3π/4, 5π/4 and 7π/4, so together they form a rotated square.
            double x1 = 0.5D + Math.cos(angle + 2.356194490192345D) * radius;
            double z1 = 0.5D + Math.sin(angle + 2.356194490192345D) * radius;
            double x2 = 0.5D + Math.cos(angle + 0.7853981633974483D) * radius;
            double z2 = 0.5D + Math.sin(angle + 0.7853981633974483D) * radius;
            double x3 = 0.5D + Math.cos(angle + 3.9269908169872414D) * radius;
            double z3 = 0.5D + Math.sin(angle + 3.9269908169872414D) * radius;
            double x4 = 0.5D + Math.cos(angle + 5.497787143782138D) * radius;
            double z4 = 0.5D + Math.sin(angle + 5.497787143782138D) * radius;
            double u0 = 0.0D;
            double u1 = 1.0D;
            double v0 = (double)(-1.0F + wave);
            // The v span grows with visible height times 0.5/radius = 2.5, so a segment of height
            // 4 at full progress spans 10 texture repeats above v0.
            double v1 = (double)((float)segment.getHeight() * progress) * (0.5D / radius) + v0;
            buffer.setColorRGBA(segment.getColors()[0], segment.getColors()[1], segment.getColors()[2], 0.125F);
            // Four quads, one per side of the rotated square, each running from nextY down to
            // yOffset, with u going from 1 to 0 across each face.
            buffer.addVertexWithUV(x + x1, y + (double)nextY, z + z1, u1, v1);
            buffer.addVertexWithUV(x + x1, y + (double)yOffset, z + z1, u1, v0);
            buffer.addVertexWithUV(x + x2, y + (double)yOffset, z + z2, u0, v0);
            buffer.addVertexWithUV(x + x2, y + (double)nextY, z + z2, u0, v1);
            buffer.addVertexWithUV(x + x4, y + (double)nextY, z + z4, u1, v1);
            buffer.addVertexWithUV(x + x4, y + (double)yOffset, z + z4, u1, v0);
            buffer.addVertexWithUV(x + x3, y + (double)yOffset, z + z3, u0, v0);
            buffer.addVertexWithUV(x + x3, y + (double)nextY, z + z3, u0, v1);
            buffer.addVertexWithUV(x + x2, y + (double)nextY, z + z2, u1, v1);
            buffer.addVertexWithUV(x + x2, y + (double)yOffset, z + z2, u1, v0);
            buffer.addVertexWithUV(x + x4, y + (double)yOffset, z + z4, u0, v0);
            buffer.addVertexWithUV(x + x4, y + (double)nextY, z + z4, u0, v1);
            buffer.addVertexWithUV(x + x3, y + (double)nextY, z + z3, u1, v1);
            buffer.addVertexWithUV(x + x3, y + (double)yOffset, z + z3, u1, v0);
            buffer.addVertexWithUV(x + x1, y + (double)yOffset, z + z1, u0, v0);
            buffer.addVertexWithUV(x + x1, y + (double)nextY, z + z1, u0, v1);
            tessellator.draw();
            // outer translucent beam; the locals are reused as its corner coordinates
            GlStateCache.enableBlend();
            // The shell blends by source alpha, and its depth writes stay off until the end of the
            // segment.
            GlStateCache.blendFuncSeparate(770, 771, 1, 0);
            GlStateCache.depthMask(false);
            buffer.beginQuads();
            buffer.setColorRGBA(segment.getColors()[0], segment.getColors()[1], segment.getColors()[2], 0.125F);
            angle = 0.2D;
            radius = 0.2D;
            x1 = 0.8D;
            z1 = 0.2D;
            x2 = 0.2D;
            z2 = 0.8D;
            x3 = 0.8D;
            z3 = 0.8D;
            // x4 and z4 are not corners in this pass; they hold the u values 0 and 1 used below.
            x4 = 0.0D;
            z4 = 1.0D;
            v0 = (double)(-1.0F + wave);
            // Unlike the inner pass, v grows by one per block of visible height, with no radius
            // factor.
            v1 = (double)((float)segment.getHeight() * progress) + v0;
            // angle and radius form the corner (0.2, 0.2); the four quads are the sides of the
            // square running from 0.2 to 0.8.
            buffer.addVertexWithUV(x + angle, y + (double)nextY, z + radius, z4, v1);
            buffer.addVertexWithUV(x + angle, y + (double)yOffset, z + radius, z4, v0);
            buffer.addVertexWithUV(x + x1, y + (double)yOffset, z + z1, x4, v0);
            buffer.addVertexWithUV(x + x1, y + (double)nextY, z + z1, x4, v1);
            buffer.addVertexWithUV(x + x3, y + (double)nextY, z + z3, z4, v1);
            buffer.addVertexWithUV(x + x3, y + (double)yOffset, z + z3, z4, v0);
            buffer.addVertexWithUV(x + x2, y + (double)yOffset, z + z2, x4, v0);
            buffer.addVertexWithUV(x + x2, y + (double)nextY, z + z2, x4, v1);
            buffer.addVertexWithUV(x + x1, y + (double)nextY, z + z1, z4, v1);
            buffer.addVertexWithUV(x + x1, y + (double)yOffset, z + z1, z4, v0);
            buffer.addVertexWithUV(x + x3, y + (double)yOffset, z + z3, x4, v0);
            buffer.addVertexWithUV(x + x3, y + (double)nextY, z + z3, x4, v1);
            buffer.addVertexWithUV(x + x2, y + (double)nextY, z + z2, z4, v1);
            buffer.addVertexWithUV(x + x2, y + (double)yOffset, z + z2, z4, v0);
            buffer.addVertexWithUV(x + angle, y + (double)yOffset, z + radius, x4, v0);
            buffer.addVertexWithUV(x + angle, y + (double)nextY, z + radius, x4, v1);
            tessellator.draw();
            // Blending stays enabled here and is disabled again at the start of the next segment.
            GlStateCache.enableLighting();
            GlStateCache.enableCurrentTexture2D();
            GlStateCache.depthMask(true);
            // The next segment starts at this segment's top.
            yOffset = nextY;
         }
      }

   }

   @Override
   public void render(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
      // Any other tile entity type fails the cast with a ClassCastException.
      this.renderBeam((BeaconTileEntity)te, x, y, z, partialTicks, destroyStage);
   }
}
