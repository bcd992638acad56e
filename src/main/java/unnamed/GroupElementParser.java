package unnamed;

import org.newdawn.slick.svg.ParsingException;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Diagram;

import org.w3c.dom.Element;

public class GroupElementParser implements ElementParser {
   public boolean canHandle(Element element) {
      return element.getNodeName().equals("g");
   }

   // the group's own transform is combined with the inherited one before its children are loaded
   public void parseElement(DocumentLoader loader, Element element, Diagram diagram, Transform t) throws ParsingException {
      Transform transform = TransformParser.getTransform(element);
      transform = new Transform(t, transform);
      loader.load(element, transform);
   }
}
