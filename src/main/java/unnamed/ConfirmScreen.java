/*
 * A yes/no confirmation screen that shows a title and a wrapped message above two buttons. A click
 * reports to the callback whether "yes" was pressed, along with the buttonId given at
 * construction, so one callback can serve several dialogs. startCountdown disables every button,
 * and updateScreen enables them again once the given number of ticks has passed.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ConfirmScreen extends ScreenBase
{
    protected GuiYesNoCallback callback;
    protected String title;
    /**
     * Raw message text. It is wrapped into messageLines each time initGui runs.
     */
    private String message;
    /**
     * Wrapped message lines. They are cleared and rebuilt in initGui, so a new screen size wraps
     * the text again.
     */
    private final List messageLines = Lists.newArrayList();
    protected String yesText;
    protected String noText;
    /**
     * Passed back unchanged to the callback so it can tell which dialog answered.
     */
    protected int buttonId;
    /**
     * Ticks left before the buttons are enabled again. updateScreen lowers it by one on every
     * tick.
     */
    private int countdown;

    /**
     * Labels come from the "gui.yes" and "gui.no" translation keys.
     */
    public ConfirmScreen(GuiYesNoCallback callback, String title, String message, int buttonId)
    {
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.buttonId = buttonId;
        this.yesText = Translations.translate("gui.yes");
        this.noText = Translations.translate("gui.no");
    }

    public ConfirmScreen(GuiYesNoCallback callback, String title, String message, String yesText, String noText, int buttonId)
    {
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.buttonId = buttonId;
    }

    @Override
    public void initGui()
    {
        // Button id 0 is "yes" and id 1 is "no"; actionPerformed depends on these ids. The buttons
        // sit 160 px apart, with the first one 155 px left of centre.
        buttonList.add(new CallbackButton(0, width / 2 - 155, height / 6 + 96, this.yesText));
        buttonList.add(new CallbackButton(1, width / 2 - 155 + 160, height / 6 + 96, this.noText));
        this.messageLines.clear();
        // Lines wrap at 50 px less than the screen width.
        this.messageLines.addAll(this.fontRenderer.wrapText(this.message, width - 50));
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException
    {
        // Any button other than id 0 counts as "no".
        this.callback.confirmClicked(button.buttonId == 0, this.buttonId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, width / 2, 70, 16777215);
        // The title is drawn at y 70, and the message lines start at 90 and move down by one font
        // height each.
        int lineY = 90;
        Iterator lineIterator = this.messageLines.iterator();

        while (lineIterator.hasNext())
        {
            String line = (String)lineIterator.next();
            this.drawCenteredString(this.fontRenderer, line, width / 2, lineY, 16777215);
            lineY += this.fontRenderer.fontHeight;
        }

        // The superclass draws last, so the buttons are painted over the text.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Disables every button now. updateScreen enables them again after this many ticks.
     */
    public void startCountdown(int ticks)
    {
        this.countdown = ticks;
        Iterator buttonIterator = this.buttonList.iterator();

        while (buttonIterator.hasNext())
        {
            TexturedButton button = (TexturedButton)buttonIterator.next();
            button.enabled = false;
        }
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        --this.countdown;
        Iterator buttonIterator;

        // Buttons are enabled again only on the tick where the counter reaches exactly 0. For
        // example, startCountdown(20) enables them on the 20th update.
        if (this.countdown == 0)
        {
            buttonIterator = this.buttonList.iterator();

            while (buttonIterator.hasNext())
            {
                TexturedButton button = (TexturedButton)buttonIterator.next();
                button.enabled = true;
            }
        }
    }
}
