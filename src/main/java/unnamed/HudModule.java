/*
 * Render-category module that, on each render event with the status-effect setting on, lists the
 * player's active potion effects in the bottom-right corner, one line per effect stacking upward.
 * Both settings are registered in the constructor; the arraylist background setting is static, so
 * all instances share one value.
 */
package unnamed;

import java.awt.Color;

public class HudModule extends Module2 {
	public static BooleanSetting arraylistBackground = new BooleanSetting("Arraylist background", true);
	
	public BooleanSetting statusEffect = new BooleanSetting("Status effect", true);
	
	public HudModule() {
		super(new FeatureModule("Hud", 0, new Color(224, 224, 53)), ModuleCategory.RENDER);
		
		addSetting(HudModule.arraylistBackground);
		addSetting(statusEffect);
	}
	
	@MethodAnnotation
    public void onRender(RenderEvent event) {

        final ScaledResolution scaledResolution = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
        // Starts one line (font height plus 2 pixels) above the bottom of the scaled screen; each
        // effect then moves y up by the same step.
        int y = (scaledResolution.getScaledHeight() - (mc.fontRenderer.getFontHeight() + 2));
        if(statusEffect.getValue()) {
	        for (final Object o : player.getActivePotionEffects()) {
	            final PotionEffect potionEffect = (PotionEffect) o;
	            final Potion potion = Potion.potionTypes[potionEffect.getPotionID()];
	            String level = "";
	            
	            // Amplifier 1 to 3 adds the numeral II to IV; 0 and anything above 3 add no
	            // suffix.
	            switch(potionEffect.getAmplifier()) {
	            case 1:
	            	level = " II";
	            	break;
	            	
	            case 2:
	            	level = " III";
	            	break;
	            	
	            case 3:
	            	level = " IV";
	            	break;
	            }
	            
	            final String name = potion.getName();
	            // \247 is the section sign that starts a formatting code, here followed by 7,
	            // before the duration text.
	            final String string = Translations.translate(name) + level + "\247" + 7 + " " + Potion.getDurationString(potionEffect);
	            // Right-aligned so the text ends 1 pixel from the right edge.
	            float x = scaledResolution.getScaledWidth() - (mc.fontRenderer.getStringWidth(string) + 1);
	            mc.fontRenderer.drawString(string, x, y + 1, potion.getLiquidColor());
	            y -= mc.fontRenderer.getFontHeight() + 2;
	        }
	      }

    }
}
