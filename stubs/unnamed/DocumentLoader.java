// Stand-in for the 2D library's SVG loader (org.newdawn.slick.svg.Loader): loads an element's children.
package unnamed;

import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Loader;
import org.newdawn.slick.svg.ParsingException;
import org.w3c.dom.Element;

public class DocumentLoader {
    private final Loader loader;

    public DocumentLoader(Loader loader) {
        this.loader = loader;
    }

    public void load(Element element, Transform transform) throws ParsingException {
        try {
            this.loader.loadChildren(element, transform);
        } catch (ParsingException e) {
            // Rethrown as a ParsingException for this element, the original as cause.
            throw new ParsingException(element, e.getMessage(), e);
        }
    }
}
