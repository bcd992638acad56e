// Stand-in for the 2D library's SVG style data of a figure (org.newdawn.slick.svg.NonGeometricData).
package unnamed;

import org.newdawn.slick.svg.NonGeometricData;

public class ShapeData extends NonGeometricData {
    public ShapeData(String metaData) {
        super(metaData);
    }
}
