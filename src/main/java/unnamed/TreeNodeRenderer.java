package unnamed;

import java.awt.Color;

public class TreeNodeRenderer extends ComponentRenderer<ScrollableContainer> {

    public TreeNodeRenderer(Theme theme) {
        super(theme, ScrollableContainer.class);
    }

    public boolean isHovered(ScrollableContainer object, int mouseX, int mouseY) {
        if (mouseX >= object.getX() + object.getWidth() - getTheme().getHeaderHeight() && mouseY >= object.getY() && mouseX <= object.getX() + object.getWidth() && mouseY <= object.getY() + getTheme().getHeaderHeight())
            return true;

        return false;
    }

    @Override
    public void render(ScrollableContainer object, int relativeX, int relativeY) {
        FontLoader font = getTheme().getFontRenderer();
        int height = object.isMaximized() ? object.getHeight() : getTheme().getHeaderHeight();

        DrawUtils.drawRect(-0.5f, -0.5f, object.getWidth() + 0.5f, height + 0.5f, new Color(15, 15, 15));
        DrawUtils.drawRect(0.0f, 0.0f, object.getWidth(), height, new Color(20, 20, 20));

        if (object.isMaximized()) {
            float h = 5;
            float e = 0;

            h = height - 26;
            for (TextWidget child : object.getChildren()) {
                e += child.getHeight();
            }
            // scrollbar thumb length, proportional to the visible part of the content
            float f = 0;
            f += h * (h / e);

            double s = object.getHeight() - 26 - f;
            double s2 = object.getScrollOffset() / object.getMinScroll();
            double y = (s * s2);


            y += 22;
            if (f < height) {
                DrawUtils.drawRect(object.getWidth() - 1, 22.0f, object.getWidth(), height - 4, new Color(0, 0, 0, 80));
                DrawUtils.drawRect(object.getWidth() - 1, (int) y, object.getWidth(), (int) (y + f), new Color(91, 91, 91));
            }
        }

        font.drawString(object.getTitle(), 3.0f, GuiMath.center(0, getTheme().getHeaderHeight()) - font.getFontHeight() / 2, Color.WHITE.getRGB());

        // expand/collapse arrow
        ColorHelper.setColor(Color.WHITE);
        if (object.isMaximized()) {
            DrawUtils.drawLines(object.getWidth() - 18 + 5, 7.0, GuiMath.midpoint(object.getWidth() - 18 + 5.0, object.getWidth() - 5.0), 11.0, object.getWidth() - 5, 7.0, 1.5, Color.WHITE);
        } else {
            DrawUtils.drawLines(object.getWidth() - 18 + 5, 11.0, GuiMath.midpoint(object.getWidth() - 18 + 5.0, object.getWidth() - 5), 7.0, object.getWidth() - 5, 11.0, 1.5, Color.WHITE);
        }
        ColorHelper.setColor(Color.WHITE);

    }

    @Override
    public void handleClick(ScrollableContainer object, int mouseX, int mouseY, int mouseButton) {
        if (isHovered(object, mouseX, mouseY) && mouseButton == 0) {
            object.setMaximized(!object.isMaximized());
        }
    }

}
