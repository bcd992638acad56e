// Stand-in for the 2D library's SVG element processor (org.newdawn.slick.svg.inkscape.ElementProcessor) under the names the library's copy uses.
package unnamed;

import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Diagram;
import org.newdawn.slick.svg.Loader;
import org.newdawn.slick.svg.ParsingException;
import org.newdawn.slick.svg.inkscape.ElementProcessor;
import org.w3c.dom.Element;

public interface ElementParser extends ElementProcessor {
    boolean canHandle(Element element);

    void parseElement(DocumentLoader loader, Element element, Diagram diagram, Transform t) throws ParsingException;

    default boolean handles(Element element) {
        return canHandle(element);
    }

    /**
     * Bridges the library's callback: each call wraps its Loader in a new DocumentLoader.
     */
    default void process(Loader loader, Element element, Diagram diagram, Transform t) throws ParsingException {
        parseElement(new DocumentLoader(loader), element, diagram, t);
    }
}
