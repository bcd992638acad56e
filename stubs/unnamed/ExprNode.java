// Stand-in for the bytecode library's source-tree node (javassist.compiler.ast.ASTree): base of the first commit's own tree copy.
package unnamed;

import javassist.compiler.CompileError;

public abstract class ExprNode {
    public ExprNode getHead() {
        return null;
    }

    public ExprList getTail() {
        return null;
    }

    protected String getKind() {
        return getClass().getSimpleName();
    }

    public abstract void accept(NodeVisitor visitor) throws CompileError;
}
