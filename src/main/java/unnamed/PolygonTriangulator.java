/*
 * Splits a simple 2D polygon into triangles by ear clipping. Points go in order through addPoint,
 * triangulate fills a growable triangle list, and getTriangleCount and getTriangleVertex read it
 * back; reset clears the counts before a new polygon. While clipping, each ear's three sides go
 * into an edge table that records the triangle on each side of every undirected edge.
 * mergeTrianglePairs walks marked edges of that table and swaps the diagonal of two neighbouring
 * triangles when a shape metric favours the other split. tryTriangulate wraps triangulate and
 * reports failure as false.
 */
package unnamed;

public class PolygonTriangulator implements TriangleMesh
{
    /**
     * Floor for the corner metric's determinant, the minimum cross product for a convex ear, and
     * the step by which tolerance grows.
     */
    final static float EPSILON = 1e-06F;

    /**
     * Parallel coordinate arrays; only the first pointCount entries are in use, and triangles and
     * edges refer to points by these indices.
     */
    private float[] xs;
    private float[] ys;
    private int pointCount;

    /**
     * Each undirected edge appears once with startIndex below endIndex; leftTriangle is the
     * triangle that added it going low to high, rightTriangle the one going high to low, and -1
     * means no triangle.
     */
    private Edge[] edges;
    private int edgeCount;

    /**
     * Positions of the polygon's still-unclipped vertices, ordered so the signed area is positive;
     * entries are removed as ears are clipped.
     */
    private int[] vertexOrder;
    private Triangle[] triangles;
    private int triangleCount;

    /**
     * Grows by EPSILON after each nudge, so repeated duplicates are pushed apart by slightly
     * larger offsets.
     */
    private float tolerance = 1e-06F;

    /**
     * Only the counts are cleared; the arrays keep their capacity and old entries are overwritten
     * by later adds.
     */
    public void reset()
    {
        pointCount = 0;
        edgeCount = 0;
        triangleCount = 0;
    }


    /**
     * Linear search after putting the two indices in ascending order, so (5,2) and (2,5) find the
     * same entry; returns -1 when absent.
     */
    private int findEdge(int p1, int p2)
    {
        int l, r;

        if (p1 < p2)
        {
            l = p1;
            r = p2;
        }
        else
        {
            l = p2;
            r = p1;
        }

        for (int i = 0; i < edgeCount; i++)
        {
            if ((edges[i].startIndex == l) && (edges[i].endIndex == r))
                return i;
        }
        return -1;
    }

    /**
     * The edge's direction decides which side the triangle fills, and the other side is kept from
     * an existing entry: triangle 0 adding (2,5) sets left to 0, and triangle 3 later adding (5,2)
     * sets right to 3 while left stays 0. Every call marks the edge so nextMarkedEdge will look at
     * it again.
     */
    private void addEdge(int p1, int p2, int triangleIndex)
    {
        int i = findEdge(p1, p2);
        Edge edge;

        int left = -1;
        int right = -1;
        int l;
        int r;

        if (i < 0)
        {
            if (edgeCount == edges.length)
            {
                Edge[] newedges = new Edge[edges.length*2];
                System.arraycopy(edges, 0, newedges, 0, edgeCount);
                edges = newedges;
            }

            i = edgeCount++;
            edges[i] = edge = new Edge();
        }
        else
        {
            edge = edges[i];
            left = edge.leftTriangle;
            right = edge.rightTriangle;
        }
        if (p1 < p2)
        {
            l = p1;
            r = p2;
            left = triangleIndex;
        }
        else
        {
            l = p2;
            r = p1;
            right = triangleIndex;
        }
        edge.startIndex = l;
        edge.endIndex = r;
        edge.leftTriangle = left;
        edge.rightTriangle = right;
        edge.marked = true;
    }

    /**
     * Removal moves the last entry into the freed slot, so edge indices do not stay stable across
     * removals.
     */
    private void removeEdge(int p1, int p2) throws TriangulationException
    {
        int i;
        i = findEdge(p1, p2);
        if (0 <= i)
        {
            edges[i] = edges[--edgeCount];
        }
        else
            throw new TriangulationException("Attempt to delete unknown edge");
    }

    void setEdgeMarked(int p1, int p2, boolean how) throws TriangulationException
    {
        int i = findEdge(p1, p2);

        if (0 <= i)
        {
            edges[i].marked = how;
        }
        else
            throw new TriangulationException("Attempt to mark unknown edge");
    }

    /**
     * Clears each mark it passes, and returns only an edge with a triangle on both sides; boundary
     * edges lose their mark and are skipped, and null ends the merge loop.
     */
    private Edge nextMarkedEdge()
    {
        for (int i = 0; i < edgeCount; i++)
        {
            Edge e = edges[i];
            if (e.marked)
            {
                e.marked = false;
                if ((e.leftTriangle >= 0) && (e.rightTriangle >= 0))
                    return e;
            }
        }
        return null;
    }

    // Shape metric of the triangle a-b-c; -1 when it is not oriented positively
    private static float computeCornerMetric(float ax, float ay, float bx, float by,
                                             float cx, float cy)
    {
        // d is twice the signed area, and the result is the product of the three squared side
        // lengths over d squared, so slivers score high; for a=(0,0), b=(1,0), c=(0,1), u=(-1,1),
        // v=(0,-1), d=1 and the metric is 2*1*1/1 = 2.
        float ux, uy, vx, vy;
        ux= cx-bx;  uy=cy-by;
        vx=ax-cx;   vy=ay-cy;
        float d;
        d = ux*vy-uy*vx;
        if (d>0)
        {
            if (d<EPSILON)
                d = EPSILON;
            return (ux*ux + uy*uy)*(vx*vx + vy*vy)*
                    ((bx-ax)*(bx-ax) + (by-ay)*(by-ay))/
                    (d*d);
        }
        return -1;
    }

    /**
     * Each d is a cross product of an edge with the vector to the test point; all three
     * non-negative means inside or on the border of a counterclockwise triangle, so a point lying
     * on an edge also counts as inside.
     */
    private static boolean isPointInTriangle(float p1x, float p1y, float p2x, float p2y,
                                             float p3x, float p3y, float tx, float ty)
    {
        float d1 = ((p3x - p2x) * (ty - p2y)) - ((p3y - p2y) * (tx - p2x));
        float d2 = ((p2x - p1x) * (ty - p1y)) - ((p2y - p1y) * (tx - p1x));
        float d3 = ((p1x - p3x) * (ty - p3y)) - ((p1y - p3y) * (tx - p3x));

        return (d1 >= 0) && (d3 >= 0) && (d2 >= 0);
    }


        /**
         * a, b and c are positions in vertexOrder, not point indices. A corner whose cross product
         * is below EPSILON (reflex or nearly straight) is rejected, and so is one that contains
         * any other of the first max remaining vertices.
         */
        private boolean isValidEar(int a, int b, int c, int max)
    {
        float ax = xs[vertexOrder[a]], ay = ys[vertexOrder[a]];
        float bx = xs[vertexOrder[b]], by = ys[vertexOrder[b]];
        float cx = xs[vertexOrder[c]], cy = ys[vertexOrder[c]];
        float x, y;
        if (EPSILON > (bx - ax) * (cy - ay) - (by - ay) * (cx - ax))
            return false;

        for (int i = 0; i < max; i++)
        {

            if ((i == a) || (i == b) || (i == c))
                continue;
            x = xs[vertexOrder[i]];
            y = ys[vertexOrder[i]];
            if (isPointInTriangle(ax, ay, bx, by, cx, cy, x, y))
                return false;
        }

        return true;
    }

    /**
     * Shoelace formula: for (0,0),(1,0),(1,1),(0,1) the terms are 0, 0, 1 and 1, giving an area of
     * 1; counterclockwise order in a y-up frame is positive.
     */
    private float computeSignedArea()
    {
        float area = 0;

        for (int p = pointCount - 1, q = 0; q < pointCount; p=q++)
        {
            area += xs[p] * ys[q] - ys[p] * xs[q];
        }
        return area * 0.5f;
    }

    /**
     * Fewer than three points returns without clearing earlier counts or triangles.
     */
    public void triangulate() throws TriangulationException
    {
        int n = pointCount;
        if (n < 3)
            return;
        edgeCount = 0;
        triangleCount = 0;

        vertexOrder = new int[n];
        // Clockwise or zero-area input is read in reverse, so ear tests always see a positive
        // orientation.
        if (0 < computeSignedArea())
        {
            for (int v = 0; v < n; v++)
            {
                vertexOrder[v] = v;
            }
        }
        else
        {
            for (int v = 0; v < n; v++)
            {
                vertexOrder[v] = (pointCount - 1) - v;
            }
        }

        int nv = n;
        // Allows 2*nv tries without clipping before giving up as a bad polygon, and refills after
        // each clip; five vertices allow 10 tries.
        int count = 2 * nv;
        // v starts at nv-1, so the first corner tested is (nv-1, 0, 1); each miss moves the window
        // one vertex forward with wraparound.
        for (int v = nv-1; nv > 2; )
        {
            if (0 >= count--)
            {
                throw new TriangulationException("Bad polygon");
            }

            int u = v;
            if (nv <= u)
                u = 0;
            v = u + 1;
            if (nv <= v)
                v = 0;
            int w = v + 1;
            if (nv <= w)
                w = 0;

            if (isValidEar(u, v, w, nv))
            {
                int a = vertexOrder[u];
                int b = vertexOrder[v];
                int c = vertexOrder[w];
                if (triangleCount == triangles.length)
                {
                    Triangle[] newtriangles = new Triangle[triangles.length*2];
                    System.arraycopy(triangles, 0, newtriangles, 0, triangleCount);
                    triangles = newtriangles;
                }
                // Triangles store original point indices, not vertexOrder positions, since
                // vertexOrder shrinks.
                triangles[triangleCount] = new Triangle(a, b, c);
                addEdge(a, b, triangleCount);
                addEdge(b, c, triangleCount);
                addEdge(c, a, triangleCount);

                triangleCount++;

                int s, t;
                // Shifting the later entries left removes the ear's middle vertex; n points thus
                // yield n-2 triangles.
                for (s = v, t = v + 1; t < nv; s++, t++)
                    vertexOrder[s] = vertexOrder[t];
                nv--;
                count = 2 * nv;
            }
        }

        // Reached only on success; after a thrown exception the working array stays in place.
        vertexOrder = null;
    }

    /**
     * For a shared edge p1-p2, t4 is the vertex of the left triangle off that edge and t3 the one
     * of the right triangle, forming the quad p1, t3, p2, t4. d1 and d2 score the current split,
     * and d3 and d4 the split along t3-t4, where a negative score means that diagonal leaves the
     * quad and no swap happens. It swaps when the smaller current score exceeds the smaller
     * alternative score, rewrites both triangles in place and re-adds all six sides, which marks
     * the outer edges for another look. The new diagonal is then unmarked.
     */
    private void mergeTrianglePairs() throws TriangulationException
    {
        Edge e;
        while ((e = nextMarkedEdge()) != null)
        {
            int p1 = e.startIndex;
            int p2 = e.endIndex;
            int t1 = e.leftTriangle;
            int t2 = e.rightTriangle;

            int t4 = -1;
            for (int i = 0; i < 3; i++)
            {
                int v = triangles[t1].vertices[i];
                if ((p1 != v) && (p2 != v))
                {
                    t4 = v;
                    break;
                }
            }
            int t3 = -1;
            for (int i = 0; i < 3; i++)
            {
                int v = triangles[t2].vertices[i];
                if ((p1 != v) && (p2 != v))
                {
                    t3 = v;
                    break;
                }
            }
            if ((-1 == t3) || (-1 == t4))
                throw new TriangulationException("can't find quad");

            float p1x = xs[p1];
            float p1y = ys[p1];
            float t3x = xs[t3];
            float t3y = ys[t3];
            float t4x = xs[t4];
            float t4y = ys[t4];
            float p2x = xs[p2];
            float p2y = ys[p2];

            float d1, d2, d3, d4;

            d1 = computeCornerMetric(p1x, p1y, t3x, t3y, p2x, p2y);
            d2 = computeCornerMetric(p1x, p1y, p2x, p2y, t4x, t4y);
            d3 = computeCornerMetric(t3x, t3y, p2x, p2y, t4x, t4y);
            d4 = computeCornerMetric(t3x, t3y, t4x, t4y, p1x, p1y);
            if ((0 > d1) || (0 > d2))
                throw new TriangulationException("original triangles backwards");
            if ((0 <= d3) && (0 <= d4))
            {
                float dQuad1 = d1 > d2 ? d2 : d1;
                float dQuad2 = d3 > d4 ? d4 : d3;
                if (dQuad1 > dQuad2)
                {

                    removeEdge(p1, p2);
                    triangles[t1].vertices[0] = t3;
                    triangles[t1].vertices[1] = p2;
                    triangles[t1].vertices[2] = t4;
                    triangles[t2].vertices[0] = t3;
                    triangles[t2].vertices[1] = t4;
                    triangles[t2].vertices[2] = p1;
                    addEdge(t3, p2, t1);
                    addEdge(p2, t4, t1);
                    addEdge(t4, t3, t1);
                    addEdge(t4, p1, t2);
                    addEdge(p1, t3, t2);
                    addEdge(t3, t4, t2);
                    setEdgeMarked(t3, t4, false);
                }
            }
        }
    }

    /**
     * On failure only edgeCount is cleared; triangleCount keeps the triangles clipped before the
     * exception.
     */
    public boolean tryTriangulate()
    {
        try
        {
            triangulate();
            return true;
        }
        catch (TriangulationException ex)
        {
            edgeCount = 0;
            return false;
        }
    }

    public void addPoint(float x, float y)
    {
        // Nudge duplicate points apart so the polygon stays non-degenerate
        for (int i = 0; i < pointCount; i++)
        {
            if ((xs[i] == x) && (ys[i] == y))
            {
                // Scaling by the largest of 1, |x| and |y| keeps the nudge above float resolution
                // for large coordinates; a duplicate of (1000, 5) with tolerance 1e-6 moves y by
                // 0.001, and later points are compared against the moved value.
                y = y + tolerance * Math.max(1f, Math.max(Math.abs(x), Math.abs(y)));
                tolerance = tolerance + EPSILON;
            }
        }

        // Both arrays double together, so they always have the same length.
        if (pointCount == xs.length)
        {
            float[] newxs = new float[pointCount * 2];
            System.arraycopy(xs, 0, newxs, 0, pointCount);
            xs = newxs;
            newxs = new float[pointCount * 2];
            System.arraycopy(ys, 0, newxs, 0, pointCount);
            ys = newxs;
        }
        xs[pointCount] = x;
        ys[pointCount] = y;
        pointCount++;
    }

    public PolygonTriangulator()
    {
        xs = new float[100];
        ys = new float[100];
        pointCount = 0;

        edges = new Edge[100];
        edgeCount = 0;

        triangles = new Triangle[100];
        triangleCount = 0;
    }

    class Triangle
    {
        /**
         * Point indices into xs and ys, in positive orientation as they come from clipping or a
         * diagonal swap.
         */
        int[] vertices;
        Triangle(int v1, int v2, int v3)
        {
            vertices = new int[3];
            vertices[0] = v1;
            vertices[1] = v2;
            vertices[2] = v3;
        }
    }

    class Edge
    {
        int startIndex;
        int endIndex;
        int leftTriangle;
        int rightTriangle;
        boolean marked;
        Edge()
        {
            startIndex = -1;
            endIndex = -1;
            leftTriangle = -1;
            rightTriangle = -1;
        }
    }

    class TriangulationException extends Exception
    {
        public TriangulationException(String message)
        {
            super(message);
        }
    }

    public int getTriangleCount()
    {
        return(triangleCount);
    }

    /**
     * Returns a new {x, y} array for corner i (0 to 2) of triangle tri, which must be below
     * getTriangleCount.
     */
    public float[] getTriangleVertex(int tri, int i)
    {
        float xp = xs[triangles[tri].vertices[i]];
        float yp = ys[triangles[tri].vertices[i]];

        return new float[]{xp,yp};
    }



    public void onReset(){}
}
