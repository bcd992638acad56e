/*
 * The class-file "Deprecated" attribute, which carries no data; copying it to another constant
 * pool just builds a fresh empty one.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;

public class DeprecatedAttribute extends Attribute {
    public static final String NAME = "Deprecated";

    DeprecatedAttribute(ConstantPool cp, int n, DataInputStream in) throws IOException {
        super(cp, n, in);
    }

    public DeprecatedAttribute(ConstantPool cp) {
        super(cp, NAME, new byte[0]);
    }

    @Override
    public Attribute copyWith(ConstantPool newCp, Map classnames) {
        return new DeprecatedAttribute(newCp);
    }
}
