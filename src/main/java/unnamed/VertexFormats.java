/*
 * Holds the block and entity vertex formats. Field initialisers create both and capture the same
 * objects as defaults, and the static block then fills them with their elements.
 * refreshVertexFormats chooses between the ShaderHelper formats and those defaults. It then copies
 * the chosen entity layout into a format obtained through Reflector.
 */
package unnamed;

public class VertexFormats {
    public static VertexFormat blockFormat = new VertexFormat();
    public static VertexFormat entityFormat = new VertexFormat();
    /**
     * Initialisers run in textual order, so these refer to the very objects created above, which
     * the static block then fills. Restoring them later brings back the filled formats.
     */
    private static final VertexFormat defaultBlockFormat = blockFormat;
    private static final VertexFormat defaultEntityFormat = entityFormat;

    static {
        blockFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.POSITION, 3));
        blockFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.UBYTE, VertexFormatElement.ElementUsage.COLOR, 4));
        blockFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.UV, 2));
        // This second UV set uses index 1 and shorts, unlike the float UV at index 0.
        blockFormat.addElement(new VertexFormatElement(1, VertexFormatElement.ElementType.SHORT, VertexFormatElement.ElementUsage.UV, 2));
        entityFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.POSITION, 3));
        entityFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.UBYTE, VertexFormatElement.ElementUsage.COLOR, 4));
        entityFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.FLOAT, VertexFormatElement.ElementUsage.UV, 2));
        entityFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.BYTE, VertexFormatElement.ElementUsage.NORMAL, 3));
        entityFormat.addElement(new VertexFormatElement(0, VertexFormatElement.ElementType.BYTE, VertexFormatElement.ElementUsage.PADDING, 1));
    }

    public static void refreshVertexFormats() {
        if (DebugLog.isEnabled()) {
            blockFormat = ShaderHelper.createBlockFormat();
            entityFormat = ShaderHelper.createEntityFormat();
        } else {
            blockFormat = defaultBlockFormat;
            entityFormat = defaultEntityFormat;
        }

        // Copy the entity format's elements into the reflected vertex format
        if (Reflector.formatFactory.isAvailable()) {
            VertexFormat vfSrc = entityFormat;
            VertexFormat vfDst = (VertexFormat) Reflector.getFieldValue(Reflector.formatFactory);
            vfDst.clear();
            for (int i = 0; i < vfSrc.getElementCount(); ++i) {
                vfDst.addElement(vfSrc.getElement(i));
            }
        }
    }
}
