/*
 * Wraps an operator code and two operand expressions as an operator node whose tail list holds the
 * second operand, and dispatches visitors to their binary-instruction handler.
 */
package unnamed;

import javassist.compiler.CompileError;

public class BinaryInstruction extends OperatorNode {

    private BinaryInstruction(int op, ExprNode _head, ExprList _tail) {
        super(op, _head, _tail);
    }

    public static BinaryInstruction of(int op, ExprNode oprand1, ExprNode oprand2) {
        return new BinaryInstruction(op, oprand1, new ExprList(oprand2));
    }

    @Override
    public void accept(NodeVisitor visitor) throws CompileError {
        visitor.visitBinaryInstruction(this);
    }

}
