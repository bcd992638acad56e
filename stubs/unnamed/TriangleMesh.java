// Stand-in for the 2D library's triangulator interface (org.newdawn.slick.geom.Triangulator) under the names its copy PolygonTriangulator uses.
package unnamed;

public interface TriangleMesh {
    void addPoint(float x, float y);

    boolean tryTriangulate();

    int getTriangleCount();

    float[] getTriangleVertex(int tri, int i);

    void onReset();
}
