/*
 * Shows every module as a square tile in a two-column scrolling panel and toggles a module when
 * its tile is clicked. The constructor builds one tile per module, sorted by label, and starts the
 * transition used for the slide-in. Each drawScreen lays the tiles out at the current
 * scrollOffset, clamps that offset against getMaxScroll and lays them out again. It then draws the
 * panel, the scissored tiles and a scrollbar. mouseClicked hit-tests against the positions from
 * that last layout. The static colours and fonts are read by NavigatorTile's renderer.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class ClickGuiScreen extends ScreenBase {

    public static FontLoader font = FontLoader.create(FontLoader.FontType.CFONT, new Font("Arial", Font.BOLD, 26));
    public static Color redColor = new Color(255, 20, 20, 150);
    public static Color blackColor = new Color(0, 0, 0, 150);
    public static Color greenColor = new Color(20, 255, 20, 150);
    public static FontLoader titleFont = FontLoader.create(FontLoader.FontType.CFONT, new Font("Comfortaa", 0, 22));
    private int scrollOffset = 0;
    private List<NavigatorTile> tiles = new ArrayList<>();
    private Transition scrollAnimation;

    public ClickGuiScreen() {
        // This replaces the shared static font, so NavigatorTile's renderer, which reads
        // ClickGuiScreen.font, draws labels at 14 points from here on.
        this.font = FontLoader.create(FontLoader.FontType.CFONT, new Font("Comfortaa", 0, 14));
        for (Module2 module : ClientMain.getModuleManager().getModules().getItems()) {
            ModuleTile tile = new ModuleTile(module, 0, 0, 0, 0);
            tile.addClickListener(new ValueCallback() {
                @Override
                public void accept(Object object, int button) {
                    // The listener receives the tile itself and casts it back to ModuleTile. The
                    // mouse button is ignored, so any button toggles the module.
                    ModuleTile ourTile = (ModuleTile) object;
                    ourTile.getToggleable().toggle();
                }
            });
            tiles.add(tile);
        }
        // Sorting by label fixes the grid order, because layoutTiles places tiles in list order.
        Collections.sort(tiles, (t1, t2) -> t1.getText().compareTo(t2.getText()));
        scrollAnimation = new Transition(150) {
            @Override
            public long compute(long delta) {
                // Eases the transition by raising delta to the power 1.1; a delta of 100 gives
                // about 158.
                return (long) Math.pow(delta, 1.1);
            }
        };
        scrollAnimation.start();
    }

    @Override
    public void scroll(int scroll) {
        // Each scroll unit is 12 pixels, and a positive value lowers the offset: scroll 2 from
        // offset 30 gives 6, and a result below zero is clamped to 0.
        scrollOffset -= scroll * 12;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else {
            if (scrollOffset > getMaxScroll()) {
                scrollOffset = getMaxScroll();
            }
        }
    }

    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        int x = ScreenSize.getScaledWidth();
        int y = ScreenSize.getScaledHeight();
        // This is the same panel origin as drawScreen: the top edge is 240 above the screen
        // bottom, and the left edge is fixed at 270 whatever the width.
        y -= 240;
        x = 270;
        // Clicks left of x 270, above the panel top or below the scissor's lower edge (y + 194)
        // are ignored. Hits use positions from the last layoutTiles call.
        if (mouseX >= x) {
            if (mouseY >= y && mouseY <= y + 194) {
                for (NavigatorTile tile : tiles) {
                    int thingY = tile.getY();
                    if (mouseX >= tile.getX() && mouseY >= thingY && mouseX <= tile.getX() + tile.getWidth() && mouseY <= thingY + tile.getHeight()) {
                        Minecraft2.getInstance().getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0F));

                        for (ValueCallback listener : tile.getClickListeners()) {
                            listener.accept(tile, mouseButton);
                        }
                    }
                }
            }
        }
    }

    /**
     * Places 50-pixel squares with a 1-pixel gap, two per row, shifted up by scrollOffset;
     * prevTiles counts the tiles in the current row. Starting from (270, 100) at offset 0, the
     * tiles go to (271, 101), (322, 101), (271, 152) and (322, 152).
     */
    public void layoutTiles(int x, int y) {
        final int gap = 1;
        final int size = 50;
        int prevTiles = 0;
        x += gap;
        y += gap;
        y -= scrollOffset;
        final int baseX = x;
        for (NavigatorTile tile : tiles) {
            tile.setWidth(size);
            tile.setHeight(size);
            if (prevTiles == 2) {
                prevTiles = 0;
                y += size + gap;
                x = baseX;
            } else if (prevTiles == 1) {
                x += size + gap;
            }
            tile.setX(x);
            tile.setY(y);
            prevTiles++;
        }
    }

    public int getMaxScroll() {
        // Requires at least one tile, since it reads the last one.
        NavigatorTile last = tiles.get(tiles.size() - 1);
        // Adding scrollOffset back gives the unscrolled bottom of the last tile. The result is its
        // distance to the scissor's lower edge, 46 pixels above the screen bottom, never negative.
        int y = last.getY() + last.getHeight() + scrollOffset;
        int distance = Math.abs(ScreenSize.getScaledHeight() - 46 - y);
        return distance;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int x = ScreenSize.getScaledWidth();
        int y = ScreenSize.getScaledHeight();
        y -= 240;
        x = 270;
        // The first layout gives getMaxScroll the tile positions it reads. After clamping, the
        // second layout applies the corrected offset.
        layoutTiles(x, y);
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else {
            if (scrollOffset > getMaxScroll()) {
                scrollOffset = getMaxScroll();
            }
        }
        layoutTiles(x, y);
        float percent = scrollAnimation.getValue();
        // offset is 240 when the transition value is 0 and 0 when it is 1, so the panel slides up
        // into place. The negative translate at the end undoes this shift.
        float offset = 240 - (240 * percent);

        GlStateCache.translate(0, offset, 0);

        titleFont.drawString("§cNavigator", x + 40, y - 30, -1);

        DrawUtils.drawBorderedGradientRect(x + 140, y - 15, x - 5, y + 200,
                2.0F, -65536, -1,
                -1);

        DrawUtils.drawRect(x + 140, y - 15, x - 5, y + 200, blackColor);

        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor measures in window pixels from the bottom-left corner, hence the subtraction
        // from Display.getHeight(). The box clips tiles scrolled outside the panel.
        GL11.glScissor((x + 4) * 2, (Display.getHeight() + 100) - (y + 8 + 236) * 2, 500, 404);

        for (NavigatorTile tile : tiles) {
            tile.render(mouseX, mouseY);
        }

        float height = 232, maxHeight = 0;

        for (NavigatorTile tile : tiles) {
            maxHeight += tile.getHeight();
        }
        // The bar shrinks as the summed tile height grows: four 50-pixel tiles give maxHeight 200
        // and a bar of 232*232/200, about 269.
        final float barHeight = height * (height / maxHeight);
        float sY = 232 - barHeight;

        // sY runs from 8 at offset 0 to 232 - barHeight + 8 at the maximum scroll.
        sY *= (float) scrollOffset / getMaxScroll();
        sY += 8;
        DrawUtils.drawThinBorderedGradientRect(x + 125, y + sY, x + 130,
                y + (sY + barHeight), -1654, -1,
                -1);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GlStateCache.translate(0, -offset, 0);
    }
}
