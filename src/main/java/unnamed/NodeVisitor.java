package unnamed;

/**
 * Every visit method is empty, so a subclass overrides only the node types it cares about and the
 * rest are ignored. Any override may throw ExpressionException, and the declared throws clause
 * lets it propagate to the caller.
 */
public class NodeVisitor {
   public void visitExprList(final ExprList exprList) throws ExpressionException {
   }

   public void visitC3Node(final C3Node c3Node) throws ExpressionException {
   }

   public void visitC2Node(final C2Node c2Node) throws ExpressionException {
   }

   public void visitAccessNode(final AccessNode accessNode) throws ExpressionException {
   }

   public void visitAssignNode(final AssignNode assignNode) throws ExpressionException {
   }

   public void visitArrayType(final ArrayType arrayType) throws ExpressionException {
   }

   public void visitBinaryInstruction(final BinaryInstruction binaryInstruction) throws ExpressionException {
   }

   public void visitTernaryExpression(final TernaryExpression ternaryExpression) throws ExpressionException {
   }

   public void visitFunctionCall(final FunctionCall functionCall) throws ExpressionException {
   }

   public void visitCastNode(final CastNode castNode) throws ExpressionException {
   }

   public void visitBlockNode(final BlockNode blockNode) throws ExpressionException {
   }

   public void visitMemberNode(final MemberNode memberNode) throws ExpressionException {
   }

   public void visitConditionNode(final ConditionNode conditionNode) throws ExpressionException {
   }

   public void visitVariableNode(final VariableSymbol variableNode) throws ExpressionException {
   }

   public void visitConstantNode(final ConstantNode constantNode) throws ExpressionException {
   }

   public void visitValueNode(final ValueNode valueNode) throws ExpressionException {
   }

   public void visitGroupNode(final GroupNode groupNode) throws ExpressionException {
   }

   public void visitInvokeNode(final InvokeNode invokeNode) throws ExpressionException {
   }

   public void visitStringTag(final StringTag stringTag) throws ExpressionException {
   }

   public void visitObjectNode(final ObjectNode objectNode) throws ExpressionException {
   }

   public void visitNumberExpr(final NumberExpr numberExpr) throws ExpressionException {
   }

   public void visitDefinitionNode(final DefinitionNode definitionNode) throws ExpressionException {
   }

   public void visitNewExpression(final NewExpression newExpression) throws ExpressionException {
   }
}
