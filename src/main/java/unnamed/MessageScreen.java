/*
 * Shows a centred title line and word-wrapped body text over the default background, with one done
 * button that returns to the parent screen. setEnableDelay disables the buttons and updateScreen
 * counts ticks down to enable them again. The delay must therefore be set after initGui has added
 * the button.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class MessageScreen extends ScreenBase
{
    private ScreenBase parentScreen;
    private String line1;
    private String line2;
    private final List lines = Lists.newArrayList();
    protected String doneButtonText;
    private int enableCountdown;

    public MessageScreen(ScreenBase parentScreen, String line1, String line2)
    {
        this.parentScreen = parentScreen;
        this.line1 = line1;
        this.line2 = line2;
        this.doneButtonText = Translations.translate("gui.done");
    }

    @Override
    public void initGui()
    {
        this.buttonList.add(new CallbackButton(0, this.width / 2 - 74, this.height / 6 + 96, this.doneButtonText));
        // Cleared first so a repeated initGui does not duplicate the text; the wrap width leaves
        // 25 pixels on each side.
        this.lines.clear();
        this.lines.addAll(this.fontRenderer.wrapText(this.line2, this.width - 50));
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException
    {
        // Any button returns to the parent screen; the button id is not checked.
        Minecraft2.getInstance().displayScreen(this.parentScreen);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
     drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.line1, this.width / 2, 70, 16777215);
        int textY = 90;

        for (Iterator iterator = this.lines.iterator(); iterator.hasNext(); textY += this.fontRenderer.fontHeight)
        {
            String s = (String)iterator.next();
            this.drawCenteredString(this.fontRenderer, s, this.width / 2, textY, 16777215);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void setEnableDelay(int ticksUntilEnable)
    {
        this.enableCountdown = ticksUntilEnable;
        Iterator i = this.buttonList.iterator();

        while (i.hasNext())
        {
            TexturedButton button = (TexturedButton)i.next();
            button.enabled = false;
        }
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        --this.enableCountdown;

        // Buttons are enabled again only on the tick that lands exactly on 0. A delay of 3 enables
        // them on the third update, while the default of 0 goes to -1 and leaves the buttons as
        // they are.
        if (this.enableCountdown == 0)
        {
            Iterator i = this.buttonList.iterator();

            while (i.hasNext())
            {
                TexturedButton button = (TexturedButton)i.next();
                button.enabled = true;
            }
        }
    }
}
