/*
 * Plain-text chat component: it holds one fixed string, which it returns both as its raw and its
 * unformatted text. Copies repeat the text, take a shallow copy of the style, and copy each
 * sibling through its own createCopy. Two instances are equal when their text matches and the base
 * class comparison also holds.
 */
package unnamed;

import java.util.Iterator;

public class TextComponent extends BaseComponent
{
    private final String text;
    
    public TextComponent(final String msg) {
        this.text = msg;
    }
    
    /**
     * ChatGui uses this raw text to measure each part's width when finding the part under the
     * mouse.
     */
    public String getText() {
        return this.text;
    }
    
    @Override
    public String getUnformattedText2() {
        return this.text;
    }
    
    public TextComponent copyWithSiblings() {
        final TextComponent textcomponentstring = new TextComponent(this.text);
        textcomponentstring.setStyle(this.getStyle().createShallowCopy());
        for (final ITextComponent itextcomponent : this.getSiblings()) {
            textcomponentstring.appendSibling(itextcomponent.createCopy());
        }
        return textcomponentstring;
    }
    
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextComponent)) {
            return false;
        }
        final TextComponent textcomponentstring = (TextComponent)object;
        // A subclass of TextComponent can equal a plain instance here, as long as the text and
        // base comparison match.
        return this.text.equals(textcomponentstring.getText()) && super.equals(object);
    }
    
    @Override
    public String toString() {
        return "TextComponent{text='" + this.text + '\'' + ", siblings=" + this.siblings + ", style=" + this.getStyle() + '}';
    }
    
    @Override
    public ITextComponent createCopy() {
        return this.copyWithSiblings();
    }
}
