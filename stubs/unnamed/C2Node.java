// Stand-in for a node kind of the bytecode library's source tree (javassist.compiler.ast); only NodeVisitor names it.
package unnamed;

public abstract class C2Node extends ExprNode {
}
