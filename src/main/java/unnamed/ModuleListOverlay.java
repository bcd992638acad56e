package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * HUD overlay that draws the theme watermark and a right-aligned list of the enabled, drawn
 * modules, with the longest name at the top.
 */
public class ModuleListOverlay extends NameHolder
{
    public static FontLoader manksansFont;

    public static FontLoader comfortaaFont;

    public static FontLoader lovecraftFont;

    /**
     * The fonts are built once, when the class loads, and every instance shares them.
     */
    static
    {
        manksansFont = FontLoader.create(FontLoader.FontType.CFONT, new Font("manksans-medium", Font.PLAIN, 32));
        comfortaaFont = FontLoader.create(FontLoader.FontType.CFONT, new Font("Comfortaa", Font.PLAIN, 22));
        lovecraftFont = FontLoader.create(FontLoader.FontType.CFONT, new Font("Lovecraftimus", Font.PLAIN, 32));

    }

    public ModuleListOverlay()
    {
        super("AtomClientOverlay");
    }

    /**
     * Draws the watermark chosen by the theme setting, ignoring case; any other theme draws
     * nothing.
     */
    public void drawWatermark()
    {
        String theme = ZuesMod.themeSetting.getValue();
        if(theme.equalsIgnoreCase("Zues")) {
            ModuleListOverlay.lovecraftFont.drawString("Zues", 3, 3, new Color(70,130,200).getRGB());
        }else if(theme.equalsIgnoreCase("Lucid")){
            // The push/pop pair keeps the 1.2 scale from leaking into later drawing. Coordinates
            // are scaled too, so (13, 2) lands at about (15.6, 2.4).
            GlStateCache.pushMatrix();
            double scale = 1.2D;
            GlStateCache.scaleDouble(scale, scale, scale);
            GameHolder.getFontRenderer().drawString("§FZues", 13, 2, new Color(93,184,212).getRGB());
            GlStateCache.popMatrix();
        }else if(theme.equalsIgnoreCase("suicide")) {
            ModuleListOverlay.comfortaaFont.drawString("Zues", 3, 3, new Color(255,251,0).getRGB());
        }
    }

    @Override
    public void update()
    {
        if(ZuesMod.authorized){
            return;
        }
        int yPos = 2;
        drawWatermark();
        ColorHelper.setColor(Color.WHITE);
        // The sort runs on this copy, so the registry's own collection keeps its order.
        List<Module2> mods = new ArrayList<Module2>();
        Iterator<Module2> moduleIterator = ClientMain.getModuleManager().getModules().getItems().iterator();
        while (moduleIterator.hasNext())
        {
            Module2 m = moduleIterator.next();
            mods.add(m);
        }
        // Collections.sort is stable, so modules whose names are equally wide keep their registry
        // order.
        Collections.sort(mods, new ModuleComparator());
        Iterator<Module2> iterator = mods.iterator();
        while (iterator.hasNext())
        {
            Module2 module = iterator.next();
            // A module is listed only when it is enabled and its drawn setting is on. Hidden
            // modules take up no row.
            if ((module.isEnabled()) && (module.getConfig().isEnabled()))
            {
                if (HudModule.arraylistBackground.getValue().booleanValue())
                {
                    // The backdrop runs from 2px above the text to 10px below its top, with 5px of
                    // padding left of the name.
                    Gui.drawRect(ScreenSize.getScaledWidth() - GameHolder.getFontRenderer().getStringWidth(module.getDisplayName()) - 5, yPos - 2, ScreenSize.getScaledWidth(), yPos + 10, new Color(0, 0, 0, 170).getRGB());
                }
                int width = GameHolder.getFontRenderer().getStringWidth(module.getDisplayName()) + 3;
                GameHolder.getFontRenderer().drawString(module.getDisplayName(), ScreenSize.getScaledWidth() - width, yPos, getModuleColor(module));
                // Each listed row moves the next one down by the font height plus a 3px gap.
                yPos += GameHolder.getFontRenderer().getFontHeight() + 3;
            }
        }
    }

    /**
     * Orders modules by rendered name width, widest first, so the list tapers downward.
     */
    public static class ModuleComparator
            implements Comparator
    {
        public ModuleComparator() {}

        /**
         * Returns 1 when o1 is narrower, so narrower names sort after wider ones.
         */
        public int compareModules(Module2 o1, Module2 o2)
        {
            if (GameHolder.getFontRenderer().getStringWidth(o1.getDisplayName()) < GameHolder.getFontRenderer().getStringWidth(o2.getDisplayName())) {
                return 1;
            }
            if (GameHolder.getFontRenderer().getStringWidth(o1.getDisplayName()) > GameHolder.getFontRenderer().getStringWidth(o2.getDisplayName())) {
                return -1;
            }
            return 0;
        }

        @Override
        public int compare(Object param1, Object param2)
        {
            return compareModules((Module2)param1, (Module2)param2);
        }
    }

    /**
     * COMBAT and PLAYER share the same green. A category without a case gets the fixed default
     * value.
     */
    public static int getModuleColor(Module2 module)
    {
            switch (module.getCategory()) {
                case COMBAT:
                    return new Color(0, 255, 0).getRGB();
                case MOVEMENT:
                    return new Color(255, 0, 0).getRGB();
                case RENDER:
                    return new Color(255, 255, 0).getRGB();
                case PLAYER:
                    return new Color(0, 255, 0).getRGB();
                case OTHER:
                        return new Color(0, 255, 255).getRGB();
                default:
                    return 158422;
            }
    }
}
