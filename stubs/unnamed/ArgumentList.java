// Stand-in for the bytecode library's argument list of a $proceed call: hands on to javassist.compiler.ast.ASTList.
package unnamed;

public class ArgumentList {
    final javassist.compiler.ast.ASTList list;

    ArgumentList(javassist.compiler.ast.ASTList list) {
        this.list = list;
    }
}
