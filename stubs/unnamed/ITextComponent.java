// Stand-in for the game's chat text component.
package unnamed;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    String getUnformattedText2();

    String getUnformattedText();

    String getFormattedText();

    List<ITextComponent> getSiblings();

    ITextComponent appendSibling(ITextComponent component);

    Style getStyle();

    ITextComponent setStyle(Style style);

    ITextComponent createCopy();
}
