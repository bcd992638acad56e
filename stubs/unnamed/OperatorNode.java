// Stand-in for the bytecode library's operator node (javassist.compiler.ast.Expr): an operator id and its operands.
package unnamed;

public class OperatorNode extends ExprList {
    protected int operatorId;

    protected OperatorNode(int op, ExprNode head, ExprList tail) {
        super(head, tail);
        operatorId = op;
    }
}
