// Stand-in for the 2D library's SVG transform attribute reader (org.newdawn.slick.svg.inkscape.Util.getTransform, which the library keeps to its package).
package unnamed;

import java.lang.reflect.Method;

import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.inkscape.Util;
import org.w3c.dom.Element;

public class TransformParser {
    public static Transform getTransform(Element element) {
        try {
            Method method = Util.class.getDeclaredMethod("getTransform", Element.class);
            method.setAccessible(true);
            return (Transform) method.invoke(null, element);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
