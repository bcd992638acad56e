/*
 * A 150 by 20 button labelled with a translated option name and a translated yes or no; each
 * accepted press flips the value, refreshes the label and reports the new value to the callback
 * under the button id.
 */
package unnamed;

public class ToggleButton extends TexturedButton
{
    private boolean value;
    private String optionName;

    private final OptionPage.OptionCallback settings;

    public ToggleButton(OptionPage.OptionCallback callback, int id, int x, int y, String displayStr, boolean displayValue)
    {
        super(id, x, y, 150, 20, "");
        this.optionName = displayStr;
        this.value = displayValue;
        // The constructor sets the label directly, so no callback fires when the button is
        // created.
        this.displayString = getDisplayString();
        this.settings = callback;
    }

    private String getDisplayString() {
        return Translations.translate(optionName) + ": " + (value ? Translations.translate("gui.yes") : Translations.translate("gui.no"));
    }

    public void setValue(boolean value) {
        this.value = value;
        this.displayString = getDisplayString();
        settings.setOption(buttonId, value);
    }

    @Override
    public boolean mousePressed(Minecraft2 mc, int mouseX, int mouseY) {

        if (super.mousePressed(mc, mouseX, mouseY)) {
            setValue(!value);
            return true;
        }
        return false;
    }

}
