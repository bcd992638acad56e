/*
 * Collects vertices for one draw call in a direct buffer, then hands the filled buffer to OpenGL,
 * optionally drawing one texture sprite at a time. A draw starts with begin, which resets counters
 * and cuts the vertex format back to a bare position element. Setters then store the current UV,
 * lightmap, color and normal, adding the matching format element on first use, and addVertex
 * writes every element at its offset, advancing intOffset and vertexCount; finishDrawing ends the
 * draw. Helpers patch the last quad in place by counting back from vertexCount, and sortQuads,
 * restoreState and BufferState snapshot and reload the contents.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.opengl.GL11;

/**
 * Builds vertex data into a direct buffer and draws it, optionally per sprite.
 */
public class BufferBuilder {
    /**
     * Number of vertices written since the last reset; helpers that patch the last quad count back
     * from it, so they need at least four.
     */
    public int vertexCount;
    /**
     * OpenGL primitive mode given to begin and later passed to glDrawArrays in drawQuadRange.
     */
    public int drawMode;
    /**
     * Next write position in ints, equal to vertexCount times the ints per vertex when every
     * vertex used the same format.
     */
    public int intOffset;

    /**
     * intBuffer and floatBuffer are views over byteBuffer and are replaced whenever growBuffer
     * reallocates, so references held elsewhere go stale after a grow.
     */
    public IntBuffer intBuffer;
    public FloatBuffer floatBuffer;

    public BufferHooks debugChecker;

    private BlockRenderLayer blockLayer = null;
    /**
     * Per sprite index flag used by drawSpriteQuads to skip sprites whose quads were already
     * drawn; enlarged to the texture map's highest sprite index when needed.
     */
    private boolean[] spriteUsed = new boolean[256];
    /**
     * One sprite per quad, indexed by vertexCount / 4; null whenever sprite tracking is off, which
     * every sprite method checks before touching it.
     */
    private Path[] quadSprites = null;
    /**
     * Sprite that addVertexWithUV maps the following UVs into; cleared on every reset.
     */
    private Path pendingSprite = null;
    /**
     * Byte count reported by the last finishDrawing.
     */
    private int bufferSize;
    private ByteBuffer byteBuffer;
    private double texU;
    private double texV;
    /**
     * Packed lightmap value written as one int into the second UV element.
     */
    private int lightmap;
    /**
     * Current color already packed for the native byte order, so addVertex copies it unchanged.
     */
    private int color;
    /**
     * Set by disableColor and cleared by begin; while set, setColorClamped ignores calls and
     * shadeVertexColor writes -1.
     */
    private boolean colorDisabled;
    /**
     * Offsets are added to positions at write time in addVertex and addOffsetPosition, and to the
     * camera in sortQuads.
     */
    private double offsetX;
    private double offsetY;
    private double offsetZ;
    private VertexFormat vertexFormat;
    private boolean building;
    /**
     * Buffer size in ints, not bytes; the constructor allocates capacity * 4 bytes.
     */
    private int capacity;
    /**
     * Normal packed as three signed bytes, x in the low byte, written by addVertex and
     * setQuadNormal.
     */
    private int packedNormal;
    

    /**
     * The size argument counts ints: 262144 allocates 1048576 bytes, or twice that when vertex
     * hooks are enabled.
     */
    public BufferBuilder(int bufferSizeIn)
    {
        if (DebugLog.isVertexHooksEnabled())
        {
            bufferSizeIn *= 2;
        }

        this.capacity = bufferSizeIn;
        // intBuffer and floatBuffer share this memory, so float positions and int colors
        // interleave in one vertex.
        this.byteBuffer = SlotHelper.allocateDirectBuffer(bufferSizeIn * 4);
        this.intBuffer = this.byteBuffer.asIntBuffer();
        this.floatBuffer = this.byteBuffer.asFloatBuffer();
        this.vertexFormat = new VertexFormat();
        // Every format starts with a three-float position element, which addOffsetPosition relies
        // on by treating the first three ints of each vertex as x, y and z.
        this.vertexFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.POSITION, 3));
	    BufferHooks.onCreate(this);
    }

    /**
     * Grow buffer by given amount working with bytes
     */
    private void growBuffer(int bytes)
    {
        if (DebugLog.isVertexHooksEnabled())
        {
            bytes *= 2;
        }

        // The argument is in bytes while capacity is in ints, so both sizes are multiplied or
        // divided by four here: a capacity of 262144 ints grown by 2097152 bytes becomes 786432
        // ints.
        LogManager.getLogger().warn("Needed to grow BufferBuilder buffer: Old size " + (capacity * 4) + " bytes, new size " + ((capacity * 4) + bytes) + " bytes.");
        this.capacity += (bytes / 4);
        ByteBuffer buf = SlotHelper.allocateDirectBuffer(this.capacity * 4);
        // put copies from the current position to the limit, so rewinding to zero copies the whole
        // old contents into the start of the new buffer.
        this.intBuffer.position(0);
        buf.asIntBuffer().put(this.intBuffer);
        this.byteBuffer = buf;
        this.intBuffer = this.byteBuffer.asIntBuffer();
        this.floatBuffer = this.byteBuffer.asFloatBuffer();
        // The sprite array is sized in quads and must follow the new capacity, keeping existing
        // entries up to the shorter of the two lengths.
        if (this.quadSprites != null)
        {
            Path[] oldSprites = this.quadSprites;
            int i = this.getQuadCapacity();
            this.quadSprites = new Path[i];
            System.arraycopy(oldSprites, 0, this.quadSprites, 0, Math.min(oldSprites.length, this.quadSprites.length));
        }
    }

    /**
     * Sorts the buffer's content according to each quad's distance towards the camera.
     * Returns a {@link BufferState} holding the sorted data, which can later be put
     * back with {@link #restoreState(BufferState)}.
     */
    public BufferState sortQuads(float camX, float camY, float camZ)
    {
        // intOffset is the number of ints written, so quadLen covers all data to be sorted.
        final int quadLen = this.intOffset;
        int[] data = new int[quadLen];
        // Positions were stored with the offset added, so the camera is shifted the same way
        // before the comparator measures distances; the last argument is the number of ints per
        // vertex.
        PriorityQueue<Integer> queue = new PriorityQueue<>(quadLen, new QuadDepthComparator(this.floatBuffer, (float) (camX + this.offsetX), (float) (camY + this.offsetY), (float) (camZ + this.offsetZ), this.vertexFormat.getSize() / 4));
        // getSize is bytes per vertex, which equals ints per quad because a quad has four
        // vertices; vertexLen therefore steps one whole quad.
        int vertexLen = this.vertexFormat.getSize();
        Path[] quadSpritesSorted = null;
        // Ints per quad again, used to turn an int index into a quad index: with 28-byte vertices
        // a quad is 28 ints, so the quad starting at 56 is quad 2.
        int quadStep = (this.vertexFormat.getSize() / 4) * 4;

        if (this.quadSprites != null)
        {
            quadSpritesSorted = new Path[this.vertexCount / 4];
        }

        // Queues the start index of every quad; the queue hands them back in the comparator's
        // order.
        for (int q = 0; q < quadLen; q += vertexLen) {
            queue.add(q);
        }

        int pos = 0;

        while (!queue.isEmpty()) {
            // Copies the quad at p into the next free slot of data, so data ends up holding whole
            // quads in sorted order.
            int p = queue.remove();

            for (int i = 0; i < vertexLen; ++i) {
                data[pos + i] = this.intBuffer.get(p + i);
            }

            if (quadSpritesSorted != null)
            {
                // Moves each quad's sprite along with its vertex data so quadSprites keeps
                // matching the reordered quads.
                quadSpritesSorted[pos / quadStep] = this.quadSprites[p / quadStep];
            }

            pos += vertexLen;
        }

        // clear only resets position and limit; put then overwrites the first quadLen ints with
        // the sorted data.
        this.intBuffer.clear();
        this.intBuffer.put(data);

        if (this.quadSprites != null)
        {
            System.arraycopy(quadSpritesSorted, 0, this.quadSprites, 0, quadSpritesSorted.length);
        }

        // The vertex format is copied so later changes to this builder's format do not alter the
        // snapshot.
        return new BufferState(data, this.intOffset, this.vertexCount, new VertexFormat(this.vertexFormat), quadSpritesSorted);
    }

    /**
     * Restores the buffer contents from a saved state.
     */
    public void restoreState(BufferState state)
    {
        // Grows by a single 2097152-byte step when the saved data is larger than the current
        // buffer.
        if (state.getData().length > this.intBuffer.capacity())
        {
            this.growBuffer(2097152);
        }

        this.intBuffer.clear();
        this.intBuffer.put(state.getData());
        this.intOffset = state.getBufferIndex();
        this.vertexCount = state.getVertexCount();
        // Copies the saved format so the builder and the snapshot do not share one format object.
        this.vertexFormat = new VertexFormat(state.getVertexFormat());
        
        // A snapshot taken without sprites turns sprite tracking off; one with sprites creates the
        // array if needed and copies them over its first entries.
        if (state.quadSprites != null)
        {
            if (this.quadSprites == null)
            {
                this.quadSprites = new Path[this.getQuadCapacity()];
            }

            System.arraycopy(state.quadSprites, 0, this.quadSprites, 0, state.quadSprites.length);
        }
        else
        {
            this.quadSprites = null;
        }
    }

    /**
     * Resets internal state.
     */
    public void reset()
    {
        // Counters go back to zero and the format is cut to the position element, so any UV, color
        // or normal element is added again only when its setter is called.
        this.vertexCount = 0;
        this.intOffset = 0;
        this.vertexFormat.clear();
        this.vertexFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.POSITION, 3));

        // Sprite tracking is active only when a block layer is set and DebugLog enables it; an
        // existing array is reused, and entries past vertexCount / 4 are never read.
        if (this.blockLayer != null && DebugLog.isSpriteTrackingEnabled())
        {
            if (this.quadSprites == null)
            {
                this.quadSprites = new Path[this.getQuadCapacity()];
            }
        }
        else
        {
            this.quadSprites = null;
        }

        this.pendingSprite = null;
    }

    /**
     * Begins building with {@link #drawMode} GL_QUADS
     */
    public void beginQuads()
    {
        this.begin(7);
    }

    /**
     * Begins building with the given draw mode
     */
    public void begin(int glMode)
    {
        // begin and finishDrawing must alternate; a second begin without finishDrawing throws.
        if (this.building)
        {
            throw new IllegalStateException("Already building!");
        }
        else
        {
            this.building = true;
            // reset runs before drawMode is stored and before colors are re-enabled, so each draw
            // starts from a bare format and enabled color.
            this.reset();
            this.drawMode = glMode;
            this.colorDisabled = false;
        }
    }

    /**
     * Sets texture UV 
     */
    public void setTexUV(double x, double y)
    {
        // A UV element is added only when neither UV element is present; later calls just update
        // the stored coordinates.
        if (!this.vertexFormat.hasUv(0) && !this.vertexFormat.hasUv(1))
        {
            VertexFormatElement vertexformatelement = new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.UV, 2);
            this.vertexFormat.addElement(vertexformatelement);
        }

        this.texU = x;
        this.texV = y;
    }

    /**
     * Adds the float UV element first when missing, then a two-short lightmap element; the packed
     * value fills that element's single int.
     */
    public void setLightmap(int packedLight)
    {
        if (!this.vertexFormat.hasUv(1))
        {
            if (!this.vertexFormat.hasUv(0))
            {
                this.vertexFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.UV, 2));
            }

            VertexFormatElement vertexformatelement = new VertexFormatElement(1, VertexFormatElement.ElementType.SHORT, VertexFormatElement.ElementUsage.UV, 2);
            this.vertexFormat.addElement(vertexformatelement);
        }

        this.lightmap = packedLight;
    }

    /**
     * Set RGB for current vertex
     */
    public void setColorRGB(float r, float g, float b)
    {
        // Components are truncated after scaling, so 0.5 gives 127; values outside 0..1 are
        // clamped by setColorClamped.
        this.setColor((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F));
    }

    /**
     * Set RGBA for current vertex
     */
    public void setColorRGBA(float r, float g, float b, float a)
    {
        this.setColorClamped((int) (r * 255.0F), (int) (g * 255.0F),
                (int) (b * 255.0F), (int) (a * 255.0F));
    }

    /**
     * Set RGB for current vertex.
     */
    public void setColor(int r, int g, int b)
    {
        this.setColorClamped(r, g, b, 255);
    }

    /**
     * Writes the four values into the second UV (lightmap) element of the last quad's four vertices, in order.
     */
    public void putLightmapQuad(int value1, int value2, int value3, int value4)
    {
        // Finds the lightmap int of the first vertex of the last quad: with 7 ints per vertex, 8
        // vertices and a lightmap offset of 24 bytes, i is 4 * 7 + 6 = 34, and the four writes go
        // to 34, 41, 48 and 55.
        int i = (this.vertexCount - 4) * (this.vertexFormat.getSize() / 4) + this.vertexFormat.getUvOffset(1) / 4;
        int j = this.vertexFormat.getSize() >> 2;
        this.intBuffer.put(i, value1); 
        this.intBuffer.put(i + j, value2);
        this.intBuffer.put(i + j * 2, value3);
        this.intBuffer.put(i + j * 3, value4);
    }

    /**
     * Adds the given position plus the current offset to the positions of the last four vertices.
     */
    public void addOffsetPosition(double x, double y, double z)
    {
        // Grows as addVertex does, although only data already written is modified below.
        if (this.intOffset >= this.capacity - this.vertexFormat.getSize())
        {
            this.growBuffer(2097152);
        }

        int i = this.vertexFormat.getSize() / 4;
        // Int index of the first vertex of the last quad; each of its four vertices is then
        // shifted by the given amount plus the offset.
        int j = (this.vertexCount - 4) * i;

        for (int k = 0; k < 4; ++k)
        {
            int l = j + k * i;
            int i1 = l + 1;
            int j1 = i1 + 1;
            // Positions are stored as raw float bits, so each value is read back as a float, added
            // to, and written back as bits.
            this.intBuffer.put(l, Float.floatToRawIntBits((float) (x + this.offsetX) + Float.intBitsToFloat(this.intBuffer.get(l))));
            this.intBuffer.put(i1, Float.floatToRawIntBits((float) (y + this.offsetY) + Float.intBitsToFloat(this.intBuffer.get(i1))));
            this.intBuffer.put(j1, Float.floatToRawIntBits((float) (z + this.offsetZ) + Float.intBitsToFloat(this.intBuffer.get(j1))));
        }
    }

    /**
     * vertexIndexIn counts back from the end, 1 being the last vertex: with 4 vertices, 28-byte
     * vertices and color at byte 12, index 1 gives (3 * 28 + 12) / 4 = 24.
     */
    private int getBufferIndex(int vertexIndexIn)
    {
        return ((this.vertexCount - vertexIndexIn) * this.vertexFormat.getSize() + this.vertexFormat.getColorOffset()) / 4;
    }

    /**
     * Multiplies the RGB components of the color of the given vertex (counted back from the last one)
     * by the given factors, keeping its alpha.
     */
    public void shadeVertexColor(float red, float green, float blue, int vertexNumber)
    {
        int index = getBufferIndex(vertexNumber);
        int color = this.intBuffer.get(index);

        // On little-endian order red sits in the low byte of the stored int; each channel is
        // scaled and the alpha byte is kept, so 0xFF8040C0 with red 0.5 turns red 192 into 96.
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN)
        { 
            int r = (int) ((color & 255) * red);
            int g = (int) ((color >> 8 & 255) * green);
            int b = (int) ((color >> 16 & 255) * blue);
            color = color & -16777216;
            color = color | b << 16 | g << 8 | r;
        }
        else
        {
            int r = (int) ((this.color >> 24 & 255) * red);
            int g = (int) ((this.color >> 16 & 255) * green);
            int b = (int) ((this.color >> 8 & 255) * blue);
            color = color & 255;
            color = color | r << 24 | g << 16 | b << 8;
        }

        // With colors disabled the vertex gets -1, every channel at 255.
        if (this.colorDisabled)
        {
            color = -1;
        }

        this.intBuffer.put(index, color);
    }


    /**
     * colorCode is read as 0xAARRGGBB, so 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128.
     */
    private void putPackedColor(int colorCode, int vertexIndex)
    {
        int i = this.getBufferIndex(vertexIndex);
        int j = colorCode >> 16 & 255;
        int k = colorCode >> 8 & 255;
        int l = colorCode & 255;
        int i1 = colorCode >> 24 & 255;
        this.writePackedColor(i, j, k, l, i1);
    }

    /**
     * @see #shadeVertexColor(float, float, float, int)
     */
    public void setColorAtVertex(float r, float g, float b, int vertexIndex)
    {
        int i = this.getBufferIndex(vertexIndex);
        // Float channels are scaled to 0..255 and clamped; alpha is always 255.
        int j = MathHelper.clamp((int)(r * 255.0F), 0, 255);
        int k = MathHelper.clamp((int)(g * 255.0F), 0, 255);
        int l = MathHelper.clamp((int)(b * 255.0F), 0, 255);
        this.writePackedColor(i, j, k, l, 255);
    }

    /**
     * @see #shadeVertexColor(float, float, float, int)
     */
    private void writePackedColor(int index, int red, int green, int blue, int alpha)
    {
        // The channel order within the int is picked by native byte order, the same rule
        // setColorClamped uses for the current color.
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN)
        {
            this.intBuffer.put(index, alpha << 24 | blue << 16 | green << 8 | red);
        }
        else
        {
            this.intBuffer.put(index, red << 24 | green << 16 | blue << 8 | alpha);
        }
    }

    /**
     * Sets the color currently in use, clamping each component to 0..255. Does nothing while colors are disabled.
     */
    public void setColorClamped(int red, int green, int blue, int alpha)
    {
        // Clamping lets callers pass scaled floats directly, so -3 becomes 0 and 300 becomes 255.
        if (!this.colorDisabled)
        {
            if (red > 255)
            {
                red = 255;
            }

            if (green > 255)
            {
                green = 255;
            }

            if (blue > 255)
            {
                blue = 255;
            }

            if (alpha > 255)
            {
                alpha = 255;
            }

            if (red < 0)
            {
                red = 0;
            }

            if (green < 0)
            {
                green = 0;
            }

            if (blue < 0)
            {
                blue = 0;
            }

            if (alpha < 0)
            {
                alpha = 0;
            }

            // The color element is four unsigned bytes and fills one int slot in each vertex.
            if (!this.vertexFormat.hasColor())
            {
                VertexFormatElement vertexformatelement = new VertexFormatElement(0, VertexFormatElement.ElementType.UBYTE, VertexFormatElement.ElementUsage.COLOR, 4);
                this.vertexFormat.addElement(vertexformatelement);
            }

            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN)
            {
                this.color = alpha << 24 | blue << 16 | green << 8 | red;
            }
            else
            {
                this.color = red << 24 | green << 16 | blue << 8 | alpha;
            }
        }
    }

    /**
     * Set R, G and B colors
     */
    public void setColorBytes(byte r, byte g, byte b)
    {
        // Masking reads the bytes as unsigned, so (byte) -1 gives 255 instead of -1.
        this.setColor(r & 255, g & 255, b & 255); // as unsigned
    }

    /**
     * Adds a vertex with texture coordinates, mapped into the pending sprite when one is set.
     */
    public void addVertexWithUV(double x, double y, double z, double u, double v)
    {
        // When a sprite is pending and tracking is on, the given UVs are treated as relative to
        // that sprite and mapped through its interpolation.
        if (this.pendingSprite != null && this.quadSprites != null)
        {
            u = this.pendingSprite.interpolateU((float)u);
            v = this.pendingSprite.interpolateV((float)v);
            // The quad index is taken before addVertex increments vertexCount, so vertices 4 to 7
            // all record their sprite at quad 1.
            this.quadSprites[this.vertexCount / 4] = this.pendingSprite;
        }

        this.setTexUV(u, v); 
        this.addVertex(x, y, z);
    }

    /**
     * Replaces the vertex format with a copy of the given one
     */
    public void setVertexFormat(VertexFormat vertexFormatIn)
    {
        // A copy, so elements added later by the setters never change the caller's format.
        this.vertexFormat = new VertexFormat(vertexFormatIn);
        if (DebugLog.isVertexHooksEnabled())
        {
            BufferHooks.onVertexFormatSet(this);
        }
    }

    /**
     * Appends pre-packed vertices at intOffset; the vertex count grows by the array length divided
     * by the ints per vertex, rounded down.
     */
    public void addVertexData(int[] vertexData)
    {
        if (DebugLog.isVertexHooksEnabled())
        {
            BufferHooks.onAddVertexData(this, vertexData);
        }

        int i = this.vertexFormat.getSize() / 4;
        this.vertexCount += vertexData.length / i;
        // The bulk put writes from the buffer position, so it is moved to intOffset first.
        this.intBuffer.position(this.intOffset);
        this.intBuffer.put(vertexData);
        this.intOffset += vertexData.length;
        if (DebugLog.isVertexHooksEnabled())
        {
            BufferHooks.onVertexDataAdded(this);
        }
    }


    /**
     * <p>
     * Adds a vertex at the given position plus the current offset.
     * </p><p>
     * The buffer is grown first if it is nearly full. Then every element of the vertex format
     * is written to {@link #intBuffer} from the current state (position, color, texture UV or
     * lightmap, normal), and {@link #intOffset} and {@link #vertexCount} are advanced by one vertex.
     * </p>
     */
    public void addVertex(double x, double y, double z)
    {
        if (DebugLog.isVertexHooksEnabled())
        {
            BufferHooks.onBeginVertex(this);
        }


        if (this.intOffset >= this.capacity - this.vertexFormat.getSize()) // check size
        {
            this.growBuffer(2097152);
        }

        List<VertexFormatElement> list = this.vertexFormat.getElements(); // get current vertex elements
        int i = list.size(); // vertex elements size

        for (int j = 0; j < i; ++j)
        {
            VertexFormatElement vertexformatelement = (VertexFormatElement)list.get(j);
            int k = vertexformatelement.getOffset() >> 2; // byte offset to int offset
            int l = this.intOffset + k;

            switch (vertexformatelement.getUsage())
            {
            case POSITION:
                this.intBuffer.put(l, Float.floatToRawIntBits((float)(x + this.offsetX)));
                this.intBuffer.put(l + 1, Float.floatToRawIntBits((float)(y + this.offsetY)));
                this.intBuffer.put(l + 2, Float.floatToRawIntBits((float)(z + this.offsetZ)));
                break;
            case UV:

                if (vertexformatelement.getIndex() == 0) // index == 0
                {
                    // UV element 0 holds float texture coordinates; any other UV index is the
                    // lightmap, stored as one packed int.
                    this.intBuffer.put(l, Float.floatToRawIntBits((float)this.texU));
                    this.intBuffer.put(l + 1, Float.floatToRawIntBits((float)this.texV));
                }
                else
                {
                    this.intBuffer.put(l, this.lightmap);
                }

                break;
            case COLOR:
                this.intBuffer.put(l, this.color);
                break;
            case NORMAL:
                // The normal element plus its padding byte fill one int, so the packed normal is
                // written as a whole int.
                this.intBuffer.put(l, this.packedNormal);
            default:
            }
        }

        this.intOffset += this.vertexFormat.getSize() >> 2; // advance by one vertex, in ints
        ++this.vertexCount; 
        if (DebugLog.isVertexHooksEnabled())
        {
            BufferHooks.onEndVertex(this);
        }
    }

    /**
     * Sets the current color from a packed 0xRRGGBB int.
     */
    public void setColorFromInt(int colorCode)
    {
        // Only the low 24 bits are used and alpha becomes 255, so 0x336699 gives 51, 102 and 153.
        int j = colorCode >> 16 & 255;
        int k = colorCode >> 8 & 255;
        int l = colorCode & 255;
        this.setColor(j, k, l);
    }

    /**
     * Sets the current color from a packed 0xRRGGBB int and a separate alpha between 0 and 255.
     */
    public void setColorWithAlpha(int colorCode, int alpha)
    {
        int i = colorCode >> 16 & 255;
        int j = colorCode >> 8 & 255;
        int k = colorCode & 255;
        // Alpha goes through the same clamping as the color channels.
        this.setColorClamped(i, j, k, alpha);
    }

    /**
     * Disables colors for the current draw call.
     */
    public void disableColor()
    {
        // Lasts until the next begin, which clears the flag.
        this.colorDisabled = true;
    }

    /**
     * Packs the normal as three signed bytes (x, y, z) into the current normal.
     */
    public void setNormal(float x, float y, float z)
    {
        // Three signed bytes plus one padding byte are added so the normal fills one int.
        if (!this.vertexFormat.hasNormal())
        {
            VertexFormatElement vertexformatelement = new VertexFormatElement(0,
                    VertexFormatElement.ElementType.BYTE,
                    VertexFormatElement.ElementUsage.NORMAL, 3);
            this.vertexFormat.addElement(vertexformatelement);
            this.vertexFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.UBYTE, VertexFormatElement.ElementUsage.PADDING, 1));
        }

        // Each component is scaled by 127 and truncated to a signed byte, so -1.0 becomes -127,
        // stored as 0x81.
        byte b0 = (byte)((int)(x * 127.0F));
        byte b1 = (byte)((int)(y * 127.0F));
        byte b2 = (byte)((int)(z * 127.0F));
        this.packedNormal = b0 & 255 | (b1 & 255) << 8 | (b2 & 255) << 16;
    }

    /**
     * Writes the normal into all four vertices of the last quad and keeps it as the current normal
     * for later vertices; the format must already contain a normal element.
     */
    public void setQuadNormal(float x, float y, float z)
    {
        byte b0 = (byte)((int)(x * 127.0F));
        byte b1 = (byte)((int)(y * 127.0F));
        byte b2 = (byte)((int)(z * 127.0F));
        int i = this.vertexFormat.getSize() >> 2;
        // Int index of the normal in the first vertex of the last quad, stepping by ints per
        // vertex for the other three.
        int j = (this.vertexCount - 4) * i + this.vertexFormat.getNormalOffset() / 4; 
        this.packedNormal = b0 & 255 | (b1 & 255) << 8 | (b2 & 255) << 16;
        this.intBuffer.put(j, this.packedNormal);
        this.intBuffer.put(j + i, this.packedNormal);
        this.intBuffer.put(j + i * 2, this.packedNormal);
        this.intBuffer.put(j + i * 3, this.packedNormal);
    }

    /**
     * Sets the offset added to every vertex position.
     * @see #addOffsetPosition(double, double, double)
     */
    public void setOffset(double x, double y, double z)
    {
        // Only vertices written after this call are affected; data already in the buffer keeps its
        // old offset.
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    /**
     * Ends building and limits the <code>ByteBuffer</code> to the written data.
     * @return Amount of bytes written, <code>intOffset * 4</code>
     */
    public int finishDrawing()
    {
        if (!this.building)
        {
            throw new IllegalStateException("Not building!");
        }
        else
        {
            this.building = false;

            // The limit is set only when vertices exist, so an empty draw leaves the byte buffer's
            // position and limit as they were.
            if (this.vertexCount > 0)
            {
                this.byteBuffer.position(0);
                this.byteBuffer.limit(this.intOffset * 4);
            }

            // Four bytes per int, so 1000 ints written reports 4000 bytes.
            this.bufferSize = this.intOffset * 4;
            return this.bufferSize;
        }
    }

    public int getBufferSize()
    {
        return this.bufferSize;
    }

    public ByteBuffer getByteBuffer()
    {
        return this.byteBuffer;
    }

    public VertexFormat getVertexFormat()
    {
        return this.vertexFormat;
    }

    /**
     * Scales up as more <code>addVertex</code> calls happen
     */
    public int getVertexCount()
    {
        return this.vertexCount;
    }

    public int getDrawMode()
    {
        return this.drawMode;
    }

    /**
     * Vertex indices 1 to 4 are the last four vertices counted back from the end, so this recolors
     * the whole last quad.
     */
    public void setColorAllVertices(int colorCode)
    {
        for (int i = 0; i < 4; ++i)
        {
            this.putPackedColor(colorCode, i + 1);
        }
    }

    /**
     * Same last-quad range as setColorAllVertices, with float channels clamped and alpha 255.
     */
    public void setColorAllVerticesRGB(float r, float g, float b)
    {
        for (int i = 0; i < 4; ++i)
        {
            this.setColorAtVertex(r, g, b, i + 1);
        }
    }

    /**
     * Tags the last finished quad, index vertexCount / 4 - 1, so at least four vertices must
     * exist; ignored while tracking is off.
     */
    public void setQuadSprite(Path sprite)
    {
        if (this.quadSprites != null)
        {
            int i = this.vertexCount / 4;
            this.quadSprites[i - 1] = sprite;
        }
    }

    /**
     * Ignored while tracking is off, so UVs passed to addVertexWithUV are then used unmapped.
     */
    public void setPendingSprite(Path sprite)
    {
        if (this.quadSprites != null)
        {
            this.pendingSprite = sprite;
        }
    }

    public boolean hasQuadSprites()
    {
        return this.quadSprites != null;
    }

    /**
     * Draws the buffer as runs of quads that share a sprite, binding each sprite's texture once
     * per run, and draws the grass overlay sprite last.
     */
    public void drawSpriteQuads()
    {
        if (this.quadSprites != null)
        {
            // The flag array must reach the texture map's highest sprite index, since it is
            // indexed by sprite index.
            int i = DebugLog.getClient().getTextureMap().getMaxSpriteIndex();

            if (this.spriteUsed.length <= i)
            {
                this.spriteUsed = new boolean[i + 1];
            }

            // Flags are cleared on each call so every sprite is drawn once per call.
            Arrays.fill(this.spriteUsed, false);
            int k = -1;
            int q = this.vertexCount / 4;

            for (int r = 0; r < q; ++r)
            {
                Path textureatlassprite = this.quadSprites[r];

                if (textureatlassprite != null)
                {
                    int l = textureatlassprite.getIndex();

                    // Quads with no sprite or with a sprite already drawn are skipped.
                    if (!this.spriteUsed[l])
                    {
                        // Grass overlay quads are not drawn here; only the first one is remembered
                        // so all of them can be drawn after every other sprite.
                        if (textureatlassprite == SpriteRegistry.grassOverlay)
                        {
                            if (k < 0)
                            {
                                k = r;
                            }
                        }
                        else
                        {
                            // drawSpriteRun returns the first quad after the run it drew; the
                            // minus one cancels the loop's increment so scanning resumes there.
                            r = this.drawSpriteRun(textureatlassprite, r) - 1;

                            // Outside the translucent layer drawSpriteRun draws every quad of the
                            // sprite to the end, so the sprite is marked done; in the translucent
                            // layer only one run is drawn and later runs are drawn when reached,
                            // keeping quad order.
                            if (this.blockLayer != BlockRenderLayer.TRANSLUCENT)
                            {
                                this.spriteUsed[l] = true;
                            }
                        }
                    }
                }
            }

            if (k >= 0)
            {
                this.drawSpriteRun(SpriteRegistry.grassOverlay, k);
            }
        }
    }

    /**
     * Binds the sprite's texture id and draws runs of quads with this sprite from startQuad on, j
     * being the start of the current run and i the first quad after the first run. For sprites A A
     * B A C from 0, it draws 0 to 2 and 3 to 4 and returns 2.
     */
    private int drawSpriteRun(Path sprite, int startQuad)
    {
        GL11.glBindTexture(3553, sprite.textureId);
        int i = -1;
        int j = -1;
        int k = this.vertexCount / 4;

        for (int l = startQuad; l < k; ++l)
        {
            Path textureatlassprite = this.quadSprites[l];

            if (textureatlassprite == sprite)
            {
                // A new run begins at the first matching quad after a gap.
                if (j < 0)
                {
                    j = l;
                }
            }
            else
            {
                if (j >= 0)
                {
                    // A run ends at the first quad with a different sprite and is drawn as one
                    // call.
                    this.drawQuadRange(j, l);

                    // In the translucent layer only the first run is drawn, and the caller
                    // continues from the quad after it.
                    if (this.blockLayer == BlockRenderLayer.TRANSLUCENT)
                    {
                        return l;
                    }

                    j = -1;

                    // Only the first run's end is recorded; it is where the caller resumes
                    // scanning.
                    if (i < 0)
                    {
                        i = l;
                    }
                }
            }
        }

        if (j >= 0)
        {
            this.drawQuadRange(j, k);
        }

        // If matching quads reached the end of the buffer, scanning resumes past the last quad.
        if (i < 0)
        {
            i = k;
        }

        return i;
    }

    /**
     * Draws quads fromQuad to toQuad, the end excluded, as four vertices each; an empty or
     * reversed range draws nothing.
     */
    private void drawQuadRange(int fromQuad, int toQuad)
    {
        int i = toQuad - fromQuad;

        if (i > 0)
        {
            // Quads 2 to 5 start at vertex 8 and draw 12 vertices.
            int j = fromQuad * 4;
            int k = i * 4;
            GL11.glDrawArrays(this.drawMode, j, k);
        }
    }

    /**
     * A null layer turns sprite tracking off at once; a non-null layer takes effect at the next
     * reset, which runs in begin.
     */
    public void setBlockLayer(BlockRenderLayer blockLayerIn)
    {
        this.blockLayer = blockLayerIn;

        if (blockLayerIn == null)
        {
            this.quadSprites = null;
            this.pendingSprite = null;
        }
    }

    /**
     * Buffer bytes divided by bytes per quad: 262144 ints with 28-byte vertices gives 1048576 /
     * 112 = 9362 quads.
     */
    private int getQuadCapacity() {
        return this.intBuffer.capacity() * 4 / (this.vertexFormat.getSize() * 4);
    }

    /**
     * Runs the same grow check as addVertex without writing anything.
     */
    public void ensureCapacity() {
	    if (this.intOffset >= this.capacity - this.vertexFormat.getSize()) {
		    this.growBuffer(2097152);
	    }
    }

    /**
     * Snapshot of the buffer data, position, vertex count, format and quad sprites.
     */
    public class BufferState
  {
      private final int[] data;
      private final int bufferIndex;
      private final int vertexCount;
      private final VertexFormat vertexFormat;
      public Path[] quadSprites;
      /**
       * The builder that created this snapshot.
       */
      final BufferBuilder owner;

      public BufferState(int[] buf, int bufIndex, int vertCount, VertexFormat vertFormat, Path[] quadSprites)
      {
        this.owner = BufferBuilder.this;
          this.data = buf;
          this.bufferIndex = bufIndex;
          this.vertexCount = vertCount;
          this.vertexFormat = vertFormat;
          this.quadSprites = quadSprites;
      }

      /**
       * Leaves quadSprites null, so restoring this snapshot turns sprite tracking off.
       */
      public BufferState(int[] dataIn, int bufferIndexIn, int vertexCountIn, VertexFormat vertexFormatIn)
      {
        this.owner = BufferBuilder.this;
          this.data = dataIn;
          this.bufferIndex = bufferIndexIn;
          this.vertexCount = vertexCountIn;
          this.vertexFormat = vertexFormatIn;
      }

      public int[] getData()
      {
          return this.data;
      }

      public int getBufferIndex()
      {
          return this.bufferIndex;
      }

      public int getVertexCount()
      {
          return this.vertexCount;
      }

      public VertexFormat getVertexFormat()
      {
          return this.vertexFormat;
      }
  }
}
