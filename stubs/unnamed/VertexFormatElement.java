// Stand-in for the game's vertex format element: index, data type, usage, count, and its byte offset in the format last added to.
package unnamed;

public class VertexFormatElement {
    public enum ElementType {
        FLOAT(4), UBYTE(1), BYTE(1), USHORT(2), SHORT(2), UINT(4), INT(4);

        private final int size;

        ElementType(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }
    }

    public enum ElementUsage {
        POSITION, NORMAL, COLOR, UV, MATRIX, BLEND_WEIGHT, PADDING
    }

    private final int index;
    private final ElementType type;
    private final ElementUsage usage;
    private final int count;
    private int offset;

    /**
     * Any usage keeps any index here; the game's element turns the usage to UV, with a warning,
     * when the index is not 0 and the usage is not already UV.
     */
    public VertexFormatElement(int index, ElementType type, ElementUsage usage, int count) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.count = count;
    }

    public int getIndex() {
        return this.index;
    }

    public ElementUsage getUsage() {
        return this.usage;
    }

    public int getElementCount() {
        return this.count;
    }

    public int getSize() {
        return this.type.getSize() * this.count;
    }

    public int getOffset() {
        return this.offset;
    }

    void setOffset(int offset) {
        this.offset = offset;
    }
}
