// Stand-in for the bytecode library's annotation value visitor (javassist.bytecode.annotation.MemberValueVisitor).
package unnamed;

public interface ValueVisitor {
    void visitChar(CharTag value);

    void visitShort(ShortTag value);

    void visitLong(LongTag value);
}
