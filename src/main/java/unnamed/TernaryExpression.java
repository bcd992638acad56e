/*
 * Stores a ?: expression as a three-link list: the condition at the head, the then-branch in the
 * second link and the else-branch in the third. The getters and setters walk the tail chain to
 * reach them.
 */
package unnamed;

import javassist.compiler.CompileError;

public class TernaryExpression extends ExprList {

    public TernaryExpression(ExprNode condition, ExprNode thenBranch, ExprNode elseBranch) {
        super(condition, new ExprList(thenBranch, new ExprList(elseBranch)));
    }

    public ExprNode getCondition() {
        return this.getHead();
    }

    public void setCondition(ExprNode condition) {
        this.setHead(condition);
    }

    public ExprNode getThenBranch() {
        return getTail().getHead();
    }

    public void setThenBranch(ExprNode thenBranch) {
        getTail().setHead(thenBranch);
    }

    public ExprNode getElseBranch() {
        // Relies on the constructor's fixed three-link layout. A shorter list would fail here.
        return getTail().getTail().getHead();
    }

    public void setElseBranch(ExprNode elseBranch) {
        getTail().getTail().setHead(elseBranch);
    }

    @Override
    public String getKind() {
        return "?:";
    }

    @Override
    public void accept(NodeVisitor v) throws CompileError {
        // Double dispatch, so a visitor handles the conditional through its own dedicated method.
        v.visitTernaryExpression(this);
    }

}
