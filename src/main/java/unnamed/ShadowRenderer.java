package unnamed;

import java.awt.Color;

public class ShadowRenderer extends ObjectRenderer<TabPanel> {
   
   public ShadowRenderer() {
      super(TabPanel.class);
   }
   
   /**
    * Draws a dark copy of the panel offset by a few pixels, then the panel background on top.
    */
   public void renderShadow(TabPanel object) {
      final int shadowSize = 3;
      final int shadowWidth = 0 + object.getWidth();
      final int shadowHeight = 0 + object.getTotalHeight();
      GlStateCache.translate(shadowSize, shadowSize, 0F);
      DrawUtils.drawRect(0F, 0F, shadowWidth, shadowHeight, new Color(28, 28, 28));
      GlStateCache.translate(-shadowSize, -shadowSize, 0F);
      DrawUtils.drawRect(0F, 0F, shadowWidth, shadowHeight, new Color(33, 49, 62));
   }

   @Override
   public void handle(TabPanel object) {
      renderShadow(object);
   }
   
}
