// Stand-in for the bytecode library's cast (javassist.expr.Cast) site, which the first commit lacks: CodeRewriter hands it to its hook; replacing it is not supported.
package unnamed;

public class CheckCastSite extends CodeSite {
    CheckCastSite(int pos, CodeIterator iterator, NamedDescriptor declaring, MethodInfo method) {
        super(pos, iterator, declaring, method);
    }

    @Override
    public void compileStatement(String statement) throws CompileException {
        throw new CompileException("replacing this kind of site is not supported");
    }
}
