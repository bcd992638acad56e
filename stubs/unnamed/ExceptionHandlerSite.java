// Stand-in for the bytecode library's exception handler (javassist.expr.Handler) site, which the first commit lacks: CodeRewriter hands it to its hook; replacing it is not supported.
package unnamed;

public class ExceptionHandlerSite extends CodeSite {
    ExceptionHandlerSite(ExceptionTable table, int nth, CodeIterator iterator, NamedDescriptor declaring, MethodInfo method) {
        super(table.getHandlerPc(nth), iterator, declaring, method);
    }

    @Override
    public void compileStatement(String statement) throws CompileException {
        throw new CompileException("replacing this kind of site is not supported");
    }
}
