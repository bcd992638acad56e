// Stand-in for the 2D library's SVG parsing exception (org.newdawn.slick.svg.ParsingException).
package unnamed;

import org.newdawn.slick.svg.ParsingException;
import org.w3c.dom.Element;

public class ParseException extends ParsingException {
    public ParseException(Element element, String message, Throwable cause) {
        super(element, message, cause);
    }
}
