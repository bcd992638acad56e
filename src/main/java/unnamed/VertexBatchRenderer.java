/*
 * Batches immediate-mode drawing: begin, setColor, setTexCoord and vertex calls record positions,
 * colours and texture coordinates into arrays instead of reaching GL. The batch is drawn when the
 * primitive type changes, the arrays near capacity, or a state-changing call such as texture,
 * blend, matrix or viewport flushes it first. Small batches are replayed with glBegin/glEnd,
 * larger ones through client-side arrays and glDrawArrays. Between pushAttrib and popAttrib the
 * suspend counter is positive and drawing calls pass straight to DefaultGlRenderer. resize enables
 * the client arrays that glDrawArrays relies on.
 */
package unnamed;

import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Vertex batching renderer. Batches up glBegin/glEnd pairs
 * and uses drawArrays to render all queued data.
 *
 * All GL state changes that aren't routed through a
 * glBegin/glEnd pair cause the currently queued vertices
 * to be flushed out.
 */
public class VertexBatchRenderer extends DefaultGlRenderer
{
    // If batch has less than this amount of vertices,
    // flush the rendered result vertex by vertex instead
    // of using glDrawArrays.
    private static final int SMALL_BATCH_LIMIT = 20;

    /**
     * Marks that no primitive type is pending; flushVertices draws nothing while it is set.
     */
    public static final int UNSET_TYPE = -1;

    // Maximum vertex count in a batch. The underlying arrays in this
    // class are sized for 5000 vertices.
    public static final int MAX_VERTEX_COUNT = 5000;

    /**
     * Primitive type of the queued vertices; repeated begin calls with the same type keep
     * appending to one batch.
     */
    private int currentGeomType = UNSET_TYPE;

    // Current color, with the alpha already scaled
    private float[] colorRgba = new float[] { 1f, 1f, 1f, 1f };

    // While above zero, calls go straight to the superclass instead of being batched
    private int suspendCount = 0;

    // Current texture coordinate
    private float[] texCoord = new float[] { 0f, 0f };

    // Current number of vertices set in the batch
    private int vertexCount;

    // Vertex, color, and texCoords array for draw
    private float[] positions = new float[MAX_VERTEX_COUNT * 3];
    private float[] colors = new float[MAX_VERTEX_COUNT * 4];
    private float[] texCoords = new float[MAX_VERTEX_COUNT * 3];

    // Buffers for glDrawArray
    private FloatBuffer positionBuffer = BufferUtils.createFloatBuffer(MAX_VERTEX_COUNT * 3);
    private FloatBuffer colorBuffer = BufferUtils.createFloatBuffer(MAX_VERTEX_COUNT * 4);
    private FloatBuffer texCoordBuffer = BufferUtils.createFloatBuffer(MAX_VERTEX_COUNT * 2);

    public VertexBatchRenderer()
    {

    }

    @Override
    public void resize(int width, int height)
    {
        super.resize(width, height);

        // Queued vertices are dropped, not drawn, when the viewport is resized.
        resetVertexCount();

        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
    }

    private void resetVertexCount()
    {
        this.vertexCount = 0;
    }

    private void flushVertices()
    {

        // Do nothing if there is nothing to render
        if (vertexCount == 0)
        {
            return;
        }

        // Vertices queued with no type set are not drawn; the caller still resets vertexCount
        // afterwards.
        if (currentGeomType == UNSET_TYPE)
        {
            return;
        }
        else if (vertexCount < SMALL_BATCH_LIMIT)
        {
            // Under 20 vertices, sending them one by one skips filling the direct buffers and
            // setting pointers, e.g. the 8 vertices of two quads go through glBegin/glEnd.
            GL11.glBegin(currentGeomType);

            for (int i = 0; i < vertexCount; i++)
            {

                GL11.glColor4f(colors[(i * 4) + 0],
                        colors[(i * 4) + 1],
                        colors[(i * 4) + 2],
                        colors[(i * 4) + 3]);

                GL11.glTexCoord2f(texCoords[(i * 2) + 0],
                        texCoords[(i * 2) + 1]);

                GL11.glVertex3f(positions[(i * 3) + 0],
                        positions[(i * 3) + 1],
                        positions[(i * 3) + 2]);
            }

            GL11.glEnd();

            currentGeomType = UNSET_TYPE;
            return;
        }

        // Each buffer is cleared, filled with exactly vertexCount vertices and flipped so its
        // limit marks the end of the data the pointer calls read.
        positionBuffer.clear();
        colorBuffer.clear();
        texCoordBuffer.clear();

        positionBuffer.put(this.positions, 0, vertexCount * 3);
        colorBuffer.put(this.colors, 0, vertexCount * 4);
        texCoordBuffer.put(this.texCoords, 0, vertexCount * 2);

        positionBuffer.flip();
        colorBuffer.flip();
        texCoordBuffer.flip();

        // A stride of 0 means tightly packed: 3, 4 and 2 floats per vertex respectively.
        GL11.glVertexPointer(3, 0, positionBuffer);
        GL11.glColorPointer(4, 0, colorBuffer);
        GL11.glTexCoordPointer(2, 0, texCoordBuffer);

        GL11.glDrawArrays(currentGeomType, 0, vertexCount);

        // Both paths reset the type, so the next begin starts a new batch even when it repeats the
        // old type.
        currentGeomType = UNSET_TYPE;
    }

    /**
     * Draws and clears any queued vertices, then sends the stored colour to GL so later
     * pass-through drawing uses it; while suspended it does nothing.
     */
    private void flushAndApplyColor()
    {
        // Don't do anything if we're suspended
        if (suspendCount > 0)
        {
            return;
        }

        // If there is something, flush that first
        if (vertexCount != 0)
        {
            flushVertices();
            resetVertexCount();
        }

        super.setColor(colorRgba[0], colorRgba[1], colorRgba[2], colorRgba[3]);
    }


    @Override
    public void flush()
    {
        super.flush();

        flushAndApplyColor();
    }

    @Override
    public void begin(int geomType)
    {
        if (suspendCount > 0)
        {
            super.begin(geomType);
        }
        else if (currentGeomType != geomType)
        {
            // A type change draws the previous batch before recording under the new type.
            flushAndApplyColor();
            currentGeomType = geomType;
        }
    }

    @Override
    public void setColor(float r, float g, float b, float alpha)
    {
        // The colour is recorded into each later vertex; it reaches GL directly only on the next
        // flushAndApplyColor or, while suspended, right away.
        alpha *= alphaScale;

        colorRgba[0] = r;
        colorRgba[1] = g;
        colorRgba[2] = b;
        colorRgba[3] = alpha;

        if (suspendCount > 0)
        {
            super.setColor(r, g, b, alpha);
            return;
        }
    }

    @Override
    public void end()
    {
        // Outside suspension there is nothing to do: the batch stays open until a type change or
        // state call flushes it.
        if (suspendCount > 0)
        {
            super.end();
        }
    }

    @Override
    public void setTexCoord(float u, float v)
    {
        if (suspendCount > 0)
        {
            super.setTexCoord(u, v);
            return;
        }

        texCoord[0] = u;
        texCoord[1] = v;
    }

    @Override
    public void vertex2(float x, float y)
    {
        if (suspendCount > 0)
        {
            super.vertex2(x, y);
            return;
        }

        vertex3(x, y, 0f);
    }

    @Override
    public void vertex3(float x, float y, float z)
    {
        if (suspendCount > 0)
        {
            super.vertex3(x, y, z);
            return;
        }

        positions[(vertexCount * 3) + 0] = x;
        positions[(vertexCount * 3) + 1] = y;
        positions[(vertexCount * 3) + 2] = z;

        colors[(vertexCount * 4) + 0] = colorRgba[0];
        colors[(vertexCount * 4) + 1] = colorRgba[1];
        colors[(vertexCount * 4) + 2] = colorRgba[2];
        colors[(vertexCount * 4) + 3] = colorRgba[3];

        texCoords[(vertexCount * 2) + 0] = texCoord[0];
        texCoords[(vertexCount * 2) + 1] = texCoord[1];

        vertexCount++;

        // Past 4950 vertices the batch flushes only on a whole primitive, e.g. at vertex 4952 for
        // quads or lines and 4953 for triangles, so no primitive is split; the 50-vertex margin
        // leaves room to reach that boundary. Other types never flush here.
        if (vertexCount > MAX_VERTEX_COUNT - 50 && shouldFlushAt(vertexCount, currentGeomType))
        {
            // The type is saved because flushing resets it, letting the same primitive continue in
            // a fresh batch.
            int type = currentGeomType;

            flushAndApplyColor();

            currentGeomType = type;
        }
    }

    private boolean shouldFlushAt(int vertexCount, int geomType)
    {
        switch (geomType)
        {
            case GL11.GL_QUADS:
                return (vertexCount % 4) == 0;
            case GL11.GL_LINES:
                return (vertexCount % 2) == 0;
            case GL11.GL_TRIANGLES:
                return (vertexCount % 3) == 0;
            default:
                return false;
        }
    }

    /**
     * Each state-changing override below flushes first so queued vertices are drawn under the
     * state they were recorded with.
     */
    @Override
    public void bindTexture(int target, int id)
    {
        flushAndApplyColor();
        super.bindTexture(target, id);
    }

    @Override
    public void blendFunc(int src, int dest)
    {
        flushAndApplyColor();
        super.blendFunc(src, dest);
    }

    @Override
    public void enable(int id)
    {
        flushAndApplyColor();
        super.enable(id);
    }

    @Override
    public void depthFunc(int value)
    {
        flushAndApplyColor();
        super.depthFunc(value);
    }

    @Override
    public void clipPlane(int plane, DoubleBuffer buffer)
    {
        flushAndApplyColor();
        super.clipPlane(plane, buffer);
    }

    @Override
    public void colorMask(boolean red, boolean green,
                          boolean blue, boolean alpha)
    {
        flushAndApplyColor();
        super.colorMask(red, green, blue, alpha);
    }

    @Override
    public void cullFace(int item)
    {
        flushAndApplyColor();
        super.cullFace(item);
    }

    @Override
    public void frontFace(int item)
    {
        flushAndApplyColor();
        super.frontFace(item);
    }

    @Override
    public void lineWidth(float width)
    {
        flushAndApplyColor();
        super.lineWidth(width);
    }

    @Override
    public void pointSize(float size)
    {
        flushAndApplyColor();
        super.pointSize(size);
    }

    @Override
    public void pushMatrix()
    {
        flushAndApplyColor();
        super.pushMatrix();
    }

    @Override
    public void popMatrix()
    {
        flushAndApplyColor();
        super.popMatrix();
    }

    @Override
    public void rotate(float angle, float x, float y, float z)
    {
        flushAndApplyColor();
        super.rotate(angle, x, y, z);
    }

    @Override
    public void translate(float x, float y, float z)
    {
        flushAndApplyColor();
        super.translate(x, y, z);
    }

    @Override
    public void viewport(int x, int y, int width, int height)
    {
        flushAndApplyColor();
        super.viewport(x, y, width, height);
    }

    @Override
    public void texParameter(int target, int mode, int value)
    {
        flushAndApplyColor();
        super.texParameter(target, mode, value);
    }

    @Override
    public void scale(float x, float y, float z)
    {
        flushAndApplyColor();
        super.scale(x, y, z);
    }

    @Override
    public void popAttrib()
    {
        // Suspension nests: each pushAttrib adds one and each popAttrib removes one, and batching
        // resumes only when the count is back to zero.
        suspendCount--;
        super.popAttrib();
    }

    @Override
    public void pushAttrib(int id, int option)
    {
        // No flush happens here, so vertices queued before the attribute block wait for a later
        // flush.
        suspendCount++;
        super.pushAttrib(id, option);
    }

    @Override
    public float[] getColorRgba()
    {
        // Returns the live array, so writes into it change the colour the next vertices record.
        return colorRgba;
    }

    @Override
    public void multMatrix(FloatBuffer buffer)
    {
        flushVertices();
        super.multMatrix(buffer);
    }
}
