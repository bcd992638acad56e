/*
 * Expression node for object or array creation, stored as a list. The head holds the class name.
 * The next cell's head holds the arguments or array sizes, and a third cell holds an optional
 * initializer. arrayCreation chooses the "new[]" kind, and opcode records 307 for class-based
 * creation or the passed type for primitive arrays.
 */
package unnamed;

import javassist.compiler.CompileError;
import javassist.compiler.TokenId;

public class NewExpression extends ExprList implements TokenId {

	protected boolean arrayCreation;
	protected int opcode;

	public NewExpression(ExprList className, ExprList args) {
		// The second argument becomes the tail so that getTail().getHead() returns args.
		super(className, new ExprList(args));
		arrayCreation = false;
		opcode = 307;
	}

	public NewExpression(int type, ExprList arraySize, ArrayInitializer init) {
		// Primitive arrays have no class name, so the head is null and the element type is kept in
		// opcode.
		super(null, new ExprList(arraySize));
		arrayCreation = true;
		opcode = type;
		if (init != null)
			append((ExprList) this, (ExprNode) init);
	}

	public static NewExpression create(ExprList className, ExprList arraySize, ArrayInitializer init) {
		// Class-based arrays reuse the object constructor, so opcode stays 307 while arrayCreation
		// becomes true.
		NewExpression node = new NewExpression(className, arraySize);
		node.arrayCreation = true;
		if (init != null)
			append((ExprList) node, (ExprNode) init);

		return node;
	}

	public boolean isArrayCreation() {
		return arrayCreation;
	}

	public int getOpcode() {
		return opcode;
	}

	public ExprList getClassName() {
		return (ExprList) getHead();
	}

	public ExprList getArraySize() {
		return (ExprList) getTail().getHead();
	}

	public ExprList getDimension() {
		return getArraySize();
	}

	/** Returns the initializer of this expression, or null if it has none. */
	public ArrayInitializer getInitializer() {
		// With no third cell there is no initializer, and the result is null.
		ExprNode node = getTail().getTail();
		if (node == null)
			return null;
		return (ArrayInitializer) node.getHead();
	}

	@Override
	public void accept(NodeVisitor v) throws CompileError {
		v.visitNewExpression(this);
	}

	@Override
	protected String getKind() {
		return arrayCreation ? "new[]" : "new";
	}
}
