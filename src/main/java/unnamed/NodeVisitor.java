/*
 * Provides a do-nothing visitor with one void hook per syntax node type, each receiving the node
 * as its only argument. Since the class can be instantiated, it can also serve directly as a
 * visitor that ignores every node. Nothing here descends into child nodes, so a subclass that must
 * walk a whole tree has to visit the children itself, and since each hook returns void, any result
 * must be kept in the subclass's own fields.
 */
package unnamed;

import javassist.compiler.CompileError;

/**
 * Every visit method is empty, so a subclass overrides only the node types it cares about and the
 * rest are ignored. Any override may throw CompileError, and the declared throws clause
 * lets it propagate to the caller.
 */
public class NodeVisitor {
   public void visitExprList(final ExprList exprList) throws CompileError {
   }

   public void visitC3Node(final C3Node c3Node) throws CompileError {
   }

   public void visitC2Node(final C2Node c2Node) throws CompileError {
   }

   public void visitAccessNode(final AccessNode accessNode) throws CompileError {
   }

   public void visitAssignNode(final AssignNode assignNode) throws CompileError {
   }

   public void visitArrayType(final ArrayType arrayType) throws CompileError {
   }

   public void visitBinaryInstruction(final BinaryInstruction binaryInstruction) throws CompileError {
   }

   public void visitTernaryExpression(final TernaryExpression ternaryExpression) throws CompileError {
   }

   public void visitFunctionCall(final FunctionCall functionCall) throws CompileError {
   }

   public void visitCastNode(final CastNode castNode) throws CompileError {
   }

   public void visitBlockNode(final BlockNode blockNode) throws CompileError {
   }

   public void visitMemberNode(final MemberNode memberNode) throws CompileError {
   }

   public void visitConditionNode(final ConditionNode conditionNode) throws CompileError {
   }

   /**
    * The parameter type is VariableSymbol, not a type named after the method, so an override must
    * declare VariableSymbol to override this hook rather than overload it.
    */
   public void visitVariableNode(final VariableSymbol variableNode) throws CompileError {
   }

   public void visitConstantNode(final ConstantNode constantNode) throws CompileError {
   }

   public void visitValueNode(final ValueNode valueNode) throws CompileError {
   }

   public void visitGroupNode(final GroupNode groupNode) throws CompileError {
   }

   public void visitInvokeNode(final InvokeNode invokeNode) throws CompileError {
   }

   public void visitStringTag(final StringTag stringTag) throws CompileError {
   }

   public void visitObjectNode(final ObjectNode objectNode) throws CompileError {
   }

   public void visitNumberExpr(final NumberExpr numberExpr) throws CompileError {
   }

   public void visitDefinitionNode(final DefinitionNode definitionNode) throws CompileError {
   }

   public void visitNewExpression(final NewExpression newExpression) throws CompileError {
   }
}
