package unnamed;

import javassist.bytecode.Opcode;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Base class for a site in a method body whose bytecode can be replaced
 * by compiled statements.
 */
public abstract class CodeSite implements Opcode {
    int position;  // points to the current expression.
    CodeIterator codeIterator;
    NamedDescriptor declaringClass;
    MethodInfo methodInfo;

    boolean modified;
    int maxLocals, maxStack;

    static final String OBJECT_CLASS_NAME = "java.lang.Object";

    protected CodeSite(int pos, CodeIterator iter, NamedDescriptor clazz, MethodInfo mthinfo) {
        this.position = pos;
        this.codeIterator = iter;
        this.declaringClass = clazz;
        this.methodInfo = mthinfo;
    }

    /**
     * Returns the declaring class of the method in which the site
     * exists.
     */
    public NamedDescriptor getDeclaringClass() {
        return declaringClass;
    }

    protected final ConstantPool getConstPool() {
        return methodInfo.getConstPool();
    }

    protected final boolean isModified() {
        return modified;
    }

    protected final int getNewLocals() {
        return maxLocals;
    }

    protected final int getNewStack() {
        return maxStack;
    }

    protected final boolean isStatic() {
        // 8 is the static access flag
        return ((methodInfo.getAccessFlags() & 8) != 0);
    }

    /**
     * Returns the method in which the site exists.
     */
    public Behavior findMatchingMethod() {
        // Lookup order: the same MethodInfo instance among the declared behaviors, then the class
        // initializer, then any behavior with an equal name and descriptor. If none matches, a
        // RuntimeException is thrown.
        Behavior[] minfos = declaringClass.getDeclaredBehaviors();
        MethodInfo minfo = methodInfo;
        for (int i = minfos.length - 1; i >= 0; i--)
            if (minfos[i].getMethodInfo() == minfo)
                return minfos[i];

        ConstructorBehavior cinit = declaringClass.getClassInitializer();
        if (cinit != null && cinit.getMethodInfo() == minfo)
            return cinit;

        for (int i = minfos.length - 1; i >= 0; i--)
            if (methodInfo.getName().equals(minfos[i].getMethodInfo().getName())
                    && methodInfo.getDescriptor().equals(minfos[i].getMethodInfo().getDescriptor()))
                return minfos[i];

        throw new RuntimeException("fatal: not found");
    }

    /**
     * Returns a list of descriptors representing exception types
     * that may be caught by this site.
     */
    public NamedDescriptor[] getCatchTypes() {
        ClassSource pool = declaringClass.getClassPool();
        ConstantPool cp = methodInfo.getConstPool();
        LinkedList l = new LinkedList();
        // A null anywhere while reading the code attribute or its table ends this scan; declared
        // exceptions are still collected below.
        try {
            CodeAttribute ca = methodInfo.getCodeAttribute();
            ExceptionTable et = ca.getExceptionTable();
            int pos = position;
            for (int i = 0, n = et.size(); i < n; i++)
                if (et.getStart(i) <= pos && pos < et.getEnd(i)) {
                    int type = et.getType(i);
                    if (type > 0)
                        try {
                            // Classes that fail to load are skipped, not reported.
                            addIfAbsent(l, pool.get(cp.getClassInfo(type)));
                        } catch (LoadException2 e) {
                        }
                }
        } catch (NullPointerException e) {
        }

        ExceptionsAttribute ea = methodInfo.getExceptionsAttribute();
        if (ea != null) {
            String[] types = ea.getExceptions();
            if (types != null)
                for (int i = 0, n = types.length; i < n; i++)
                    try {
                        addIfAbsent(l, pool.get(types[i]));
                    } catch (LoadException2 e) {
                    }
        }

        NamedDescriptor[] result = new NamedDescriptor[l.size()];
        return (NamedDescriptor[]) l.toArray(result);
    }

    private static void addIfAbsent(LinkedList list, NamedDescriptor c) {
        // Duplicates are found by reference, not by name.
        Iterator it = list.iterator();
        while (it.hasNext())
            if (it.next() == c)
                return;

        list.add(c);
    }

    /**
     * Returns the position at which the expression starts.
     */
    public int getPosition() {
        return position;
    }

    public int getLineNumber() {
        return methodInfo.getLineNumber(position);
    }

    /**
     * Returns the name taken from the declaring class's class file,
     * or null if the class file is not available.
     */
    public String getFileName() {
        ClassFile cf = declaringClass.getClassFile();
        if (cf == null)
            return null;
        else
            return cf.getSourceFile();
    }

    /**
     * checks whether the code includes a statement storing
     * an expression result to $_.
     */
    static final boolean checkStoreResult(NamedDescriptor retType, String prog)
            throws CompileException {
        // Any occurrence of $_ counts, even inside a string literal. A void result needs no store;
        // any other type without $_ is rejected.
        boolean store = (prog.indexOf("$_") >= 0);
        if (store || retType == NamedDescriptor.voidType)
            return store;
        else
            throw new CompileException("the resulting value is not stored in $_");
    }

    /**
     * Stores the parameter values from the stack into the local variables
     * after stackBase, then stores the remaining reference (null for a
     * static call) into stackBase.
     */
    static final void compileArgs(NamedDescriptor[] params, boolean isStatic,
                                  int stackBase, Bytecode bytecode) {
        // Arguments start one slot above stackBase, which is kept for the target reference.
        compileArgsFrom(0, params.length, params, stackBase + 1, bytecode);
        // A static call has no target, so null is pushed to fill the slot at stackBase.
        if (isStatic)
            bytecode.addOpcode(1); // aconst_null

        bytecode.addAstore(stackBase);
    }

    private static void compileArgsFrom(int i, int n, NamedDescriptor[] params,
                                        int stackBase, Bytecode bytecode) {
        if (i >= n)
            return;

        NamedDescriptor param = params[i];
        int regWidth;
        // BoxingDescriptor parameters take getDataSize slots; every other parameter takes one.
        if (param instanceof BoxingDescriptor)
            regWidth = ((BoxingDescriptor) param).getSize();
        else
            regWidth = 1;

        // Recursing first emits the last parameter's store first, matching the stack, whose top
        // holds the last argument. Starting at 6, widths 1, 2 and 1 take slots 6, 7-8 and 9.
        compileArgsFrom(i + 1, n, params, stackBase + regWidth, bytecode);
        bytecode.addStore(stackBase, param);
    }

    /**
     * compiles a statement and modifies the site.
     *
     * @param prog the statement.
     * @throws CompileException if it is unable to compile a given statement.
     */
    public abstract void compileStatement(String prog) throws CompileException;

    /**
     * compiles a statement and modifies the site.
     *
     * @param prog       the statement.
     * @param rewritten  if this is non-null then it is called to rewrite
     *                   the compiled code.
     * @throws CompileException if it is unable to compile a given statement.
     */
    public void compileStatementWithHook(String prog, CodeRewriter rewritten)
            throws CompileException {
        // The rewriter starts at position, which now holds the compiled code.
        compileStatement(prog);
        if (rewritten != null)
            rewriteCode(rewritten, codeIterator);
    }

    protected void replaceCode(int pos, Bytecode bytecode, int old_len)
            throws BadBytecodeException {
        byte[] code = bytecode.getCode();
        modified = true;
        int diff = code.length - old_len;

        // Old bytes become 0, the nop opcode, so a shorter replacement leaves nops after the new
        // code.
        for (int i = 0; i < old_len; i++)
            codeIterator.writeByte(0, pos + i);

        // insert a gap first when the new code is longer
        if (diff > 0)
            pos = codeIterator.insertGap(pos, diff, false).position;

        // Written at the position returned by insertGap, which may differ from the original pos.
        codeIterator.write(code, pos);
        // The new code's handlers are placed relative to pos.
        codeIterator.insertExceptionTable(bytecode.getExceptionTable(), pos);
        maxLocals = bytecode.getMaxLocals();
        maxStack = bytecode.getMaxStack();
    }

    protected void rewriteCode(CodeRewriter rewriter, CodeIterator iter)
            throws CompileException {
        CodeAttribute codeAttr = iter.getCodeAttribute();
        int locals = codeAttr.getMaxLocals();
        int stack = codeAttr.getMaxStack();
        // The new limits are set on the attribute only while the rewriter runs; the old ones are
        // restored afterwards.
        int off1 = getNewLocals();
        codeAttr.setMaxStack(getNewStack());
        codeAttr.setMaxLocals(off1);

        CodeRewriter.StackTracker cxt = new CodeRewriter.StackTracker(off1);
        // sp holds the code length before rewriting; the difference afterwards tells how far the
        // end moved.
        int sp = iter.getCodeLength();
        int end = iter.lookAhead();

        iter.move(position);
        if (rewriter.rewriteRange(declaringClass, methodInfo, cxt, iter, end))
            modified = true;

        sp = iter.getCodeLength() - sp;
        // Leaves the iterator just past the rewritten range, shifted by any growth.
        iter.move(end + sp);
        codeAttr.setMaxLocals(locals);
        codeAttr.setMaxStack(stack);
        maxLocals = cxt.maxLocals;
        // Stack needs add up, while locals are replaced by the tracker's count.
        maxStack += cxt.maxStack;
    }
}
