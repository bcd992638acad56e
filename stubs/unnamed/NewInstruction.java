// Stand-in for the bytecode library's object creation (javassist.expr.NewExpr) site, which the first commit lacks: CodeRewriter hands it to its hook; replacing it is not supported.
package unnamed;

public class NewInstruction extends CodeSite {
    NewInstruction(int pos, CodeIterator iterator, NamedDescriptor declaring, MethodInfo method, String typeName, int newPos) {
        super(pos, iterator, declaring, method);
    }

    @Override
    public void compileStatement(String statement) throws CompileException {
        // Always throws, whereas javassist's NewExpr can be replaced.
        throw new CompileException("replacing this kind of site is not supported");
    }
}
