/*
 * Button carrying an optional press callback that its owner fetches; the text-only and callback
 * constructors fix the size at 150 by 20.
 */
package unnamed;

public class CallbackButton extends TexturedButton
{
    private final PressCallback onPress;

    public CallbackButton(int buttonId, int x, int y, String buttonText)
    {
        this(buttonId, x, y, (PressCallback)null, buttonText);
    }

    public CallbackButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText)
    {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
        // No callback here, so getCallback returns null for buttons built this way.
        this.onPress = null;
    }

    public CallbackButton(int buttonId, int x, int y, PressCallback onPressIn, String buttonText)
    {
        super(buttonId, x, y, 150, 20, buttonText);
        this.onPress = onPressIn;
    }

    public PressCallback getCallback()
    {
        return this.onPress;
    }
}
