// Stand-in for the bytecode library's name node (javassist.compiler.ast.Symbol).
package unnamed;

public abstract class SymbolNode extends ExprNode {
    protected String symbol;

    public SymbolNode(String name) {
        symbol = name;
    }

    public String getName() {
        return symbol;
    }
}
