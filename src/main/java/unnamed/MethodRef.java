/*
 * The constant-pool entry for ordinary method references, tag 10; copyTo re-adds it to another
 * pool and returns the new index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

class MethodRef extends MemberRef {
    static final int TAG = 10;
    
    public MethodRef(int cindex, int ntindex, int thisIndex) {
        super(cindex, ntindex, thisIndex);
    }
    
    public MethodRef(DataInputStream in, int thisIndex) throws IOException {
        super(in, thisIndex);
    }
    @Override
    public int getTag() { return TAG; }
    @Override
    public String getTagName() { return "Method"; }
    
    @Override
    protected int copyTo(ConstantPool dest, int cindex, int ntindex) {
        return dest.addMethodrefInfo(cindex, ntindex);
    }
}
