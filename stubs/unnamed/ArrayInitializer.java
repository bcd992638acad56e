// Stand-in for the bytecode library's array initializer node (javassist.compiler.ast.ArrayInit).
package unnamed;

public class ArrayInitializer extends ExprList {
    public ArrayInitializer(ExprNode firstElement) {
        super(firstElement);
    }
}
