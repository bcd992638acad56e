/*
 * Symbol node that carries an ArrayType descriptor. It prints as the symbol, a colon and the
 * descriptor's type tag, and it passes itself to visitVariableNode.
 */
package unnamed;

import javassist.compiler.CompileError;

public class VariableSymbol extends SymbolNode {
	protected ArrayType descriptor;

	public VariableSymbol(String s, ArrayType d) {
		super(s);
		descriptor = d;
	}

	public ArrayType getDescriptor() {
		return descriptor;
	}

	@Override
	public String toString() {
		return symbol + ":" + descriptor.getTypeTag();
	}

	@Override
	public void accept(NodeVisitor v) throws CompileError {
		v.visitVariableNode(this);
	}
}
