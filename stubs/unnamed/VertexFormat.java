// Stand-in for the game's vertex format: its elements in order, each at its byte offset, and the vertex size in bytes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<VertexFormatElement>();
    private final List<Integer> offsets = new ArrayList<Integer>();
    private int size;

    public VertexFormat() {
    }

    public VertexFormat(VertexFormat other) {
        for (VertexFormatElement element : other.elements) {
            this.addElement(element);
        }
    }

    public void clear() {
        this.elements.clear();
        this.offsets.clear();
        this.size = 0;
    }

    /**
     * A second POSITION element is laid out like any other and nothing is returned; the game's
     * VertexFormat logs a warning, ignores that element and returns the format for chaining.
     */
    public void addElement(VertexFormatElement element) {
        element.setOffset(this.size);
        this.elements.add(element);
        this.offsets.add(this.size);
        this.size += element.getSize();
    }

    public int getSize() {
        return this.size;
    }

    public List<VertexFormatElement> getElements() {
        return this.elements;
    }

    public int getElementCount() {
        return this.elements.size();
    }

    public VertexFormatElement getElement(int index) {
        return this.elements.get(index);
    }

    private int offsetOf(VertexFormatElement.ElementUsage usage, int index) {
        for (int i = 0; i < this.elements.size(); i++) {
            VertexFormatElement element = this.elements.get(i);
            if (element.getUsage() == usage && element.getIndex() == index) {
                return this.offsets.get(i);
            }
        }
        return -1;
    }

    public boolean hasColor() {
        return this.offsetOf(VertexFormatElement.ElementUsage.COLOR, 0) >= 0;
    }

    public boolean hasNormal() {
        return this.offsetOf(VertexFormatElement.ElementUsage.NORMAL, 0) >= 0;
    }

    public boolean hasUv(int index) {
        return this.offsetOf(VertexFormatElement.ElementUsage.UV, index) >= 0;
    }

    public int getColorOffset() {
        return this.offsetOf(VertexFormatElement.ElementUsage.COLOR, 0);
    }

    public int getNormalOffset() {
        return this.offsetOf(VertexFormatElement.ElementUsage.NORMAL, 0);
    }

    public int getUvOffset(int index) {
        return this.offsetOf(VertexFormatElement.ElementUsage.UV, index);
    }
}
