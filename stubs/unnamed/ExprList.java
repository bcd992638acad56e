// Stand-in for the bytecode library's source-tree list (javassist.compiler.ast.ASTList): a head and the rest.
package unnamed;

import javassist.compiler.CompileError;

public class ExprList extends ExprNode {
    private ExprNode head;
    private ExprList tail;

    public ExprList(ExprNode head) {
        this(head, null);
    }

    public ExprList(ExprNode head, ExprList tail) {
        this.head = head;
        this.tail = tail;
    }

    @Override
    public ExprNode getHead() {
        return head;
    }

    public void setHead(ExprNode head) {
        this.head = head;
    }

    @Override
    public ExprList getTail() {
        return tail;
    }

    public static ExprList append(ExprList list, ExprNode node) {
        // A null list throws a NullPointerException here, while the library's append then returns
        // a new one-element list.
        ExprList last = list;
        while (last.tail != null)
            last = last.tail;
        last.tail = new ExprList(node);
        return list;
    }

    @Override
    public void accept(NodeVisitor visitor) throws CompileError {
        visitor.visitExprList(this);
    }
}
