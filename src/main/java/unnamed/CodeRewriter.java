package unnamed;

/**
 * Walks a method's bytecode and hands each checkcast, instanceof, field access, array creation,
 * call, constructor call and exception handler to an overridable onXXX hook. The hooks here do
 * nothing, so a method passes through unedited unless a subclass overrides them.
 */
public class CodeRewriter {

    /**
     * Passes every instruction and exception handler of the given method to the
     * matching <code>onXXX()</code> callback, then updates the code attribute's
     * limits and, if anything was edited, rebuilds the method.
     *
     * @return whether the method body was edited
     * @exception CompileException   if thrown from <code>onXXX()</code>.
     */
    public boolean rewriteMethod(NamedDescriptor clazz, MethodInfo method)
            throws CompileException {
        boolean edited = false;
        CodeAttribute ca = method.getCodeAttribute();
        // A method without a code attribute has no instructions to rewrite.
        if (ca == null)
            return false;

        CodeIterator iterator = ca.iterator();
        // Starting from the current max locals means the limits can only grow.
        StackTracker tracker = new StackTracker(ca.getMaxLocals());
        while (iterator.hasNext()) {
            if (rewriteInstruction(iterator, clazz, method, tracker))
                edited = true;
        }

        // Handlers are visited after every instruction, using the same iterator, so they see the
        // code as already edited.
        ExceptionTable etable = ca.getExceptionTable();
        int num = etable.size();
        for (int i = 0; i < num; i++) {
            ExceptionHandlerSite eh
                    = new ExceptionHandlerSite(etable, i, iterator, clazz, method);
            onExceptionHandler(eh);
            if (eh.isModified()) {
                edited = true;
                tracker.updateLimits(eh.getNewLocals(), eh.getNewStack());
            }
        }

        if (ca.getMaxLocals() < tracker.maxLocals)
            ca.setMaxLocals(tracker.maxLocals);

        // The tracked stack value is added to the existing limit rather than compared with it. For
        // example, a limit of 4 and an edit that reports 3 gives 7.
        ca.setMaxStack(ca.getMaxStack() + tracker.maxStack);

        // Stack map frames are rebuilt only after an edit. An unedited method keeps its own
        // frames.
        if (edited)
            try {
                method.rebuildStackMap(clazz.getClassPool(),
                        clazz.getClassFile());
            } catch (BadBytecodeException e) {
                // Wrapped so callers only deal with CompileException.
                throw new CompileException(e.getMessage(), e);
            }

        return edited;
    }

    /**
     * Rewrites instructions from the current position up to, but not including, oldTail. Each time
     * an edit changes the code length, oldTail shifts by the same amount so it still marks the
     * same instruction. For example, a tail of 40 with code growing from 100 to 106 bytes becomes
     * 46.
     */
    boolean rewriteRange(NamedDescriptor clazz, MethodInfo method,
                         StackTracker tracker, CodeIterator iterator,
                         int oldTail) throws CompileException {
        boolean edited = false;
        while (iterator.hasNext()) {
            // Reads the next position without advancing the iterator.
            int pos = iterator.lookAhead();
            if (pos >= oldTail)
                break;

            int old = iterator.getCodeLength();
            if (rewriteInstruction(iterator, clazz, method, tracker)) {
                edited = true;
                int neu = iterator.getCodeLength();
                if (old != neu)
                    oldTail += neu - old;
            }
        }

        return edited;
    }

    /**
     * One node of a linked stack of NEW instructions still waiting for their constructor call. It
     * records the offset of the NEW and the created class name.
     */
    static final class NewEntry {
        NewEntry previous;
        int position;
        String typeName;

        NewEntry(NewEntry p, int pos, String name) {
            previous = p;
            position = pos;
            typeName = name;
        }
    }

    /**
     * Holds the pending-NEW stack and the largest locals and stack values that edits have
     * reported.
     */
    static final class StackTracker {
        NewEntry newStack;
        int maxLocals;
        int maxStack;

        StackTracker(int bytecodeLocals) {
            maxLocals = bytecodeLocals;
            maxStack = 0;
            newStack = null;
        }

        /**
         * Each limit keeps the larger of its old and new value.
         */
        void updateLimits(int locals, int stack) {
            if (maxLocals < locals)
                maxLocals = locals;

            if (maxStack < stack)
                maxStack = stack;
        }
    }

    /**
     * Advances exactly one instruction and dispatches on its opcode. Returns true only when the
     * created site reports an edit. Opcodes not listed leave expr null and are never edited.
     */
    final boolean rewriteInstruction(
            CodeIterator iterator, NamedDescriptor clazz,
            MethodInfo method,
            StackTracker tracker) throws CompileException {
        try {
            CodeSite expr = null;

            int pos = iterator.next();
            int c = iterator.byteAt(pos);

            switch (c) {
                case 192: // checkcast
                    expr = new CheckCastSite(pos, iterator, clazz, method);
                    onCheckCast((CheckCastSite) expr);
                    break;
                case 193: // instanceof
                    expr = new ProceedCallRewriter(pos, iterator, clazz, method);
                    onInstanceOf((ProceedCallRewriter) expr);
                    break;
                case 180: // getfield
                case 181: // putfield
                case 178: // getstatic
                case 179: // putstatic
                    expr = new FieldAccessSite(pos, iterator, clazz, method, c);
                    onFieldAccess((FieldAccessSite) expr);
                    break;
                case 188: // newarray
                case 189: // anewarray
                case 197: // multianewarray
                    expr = new ArrayCreationSite(pos, iterator, clazz, method, c);
                    onArrayOp((ArrayCreationSite) expr);
                    break;
                case 182: // invokevirtual
                case 184: // invokestatic
                case 185: // invokeinterface
                    expr = new MethodCallEditor(pos, iterator, clazz, method);
                    onMethodCall((MethodCallEditor) expr);
                    break;
                case 183: { // invokespecial
                    // Only the innermost pending NEW is tested, and it is popped only on a match.
                    // In new A(new B()), B's constructor call clears B first, so A's call matches
                    // afterwards.
                    NewEntry newEntry = tracker.newStack;
                    // a constructor call that completes the innermost pending NEW
                    if (newEntry != null
                            && method.getConstPool().isConstructor(newEntry.typeName, iterator.u16bitAt(pos + 1)) > 0) {
                        expr = new NewInstruction(pos, iterator, clazz,
                                method, newEntry.typeName, newEntry.position);
                        onSpecialCall((NewInstruction) expr);
                        tracker.newStack = newEntry.previous;
                    } else {
                        MethodCallEditor mcall
                                = new MethodCallEditor(pos, iterator, clazz, method);
                        String mname = mcall.getMethodName();
                        // An <init> call that matches no pending NEW goes to onConstructorCall.
                        // Any other invokespecial target goes to onMethodCall.
                        if (mname.equals("<init>")) {
                            SuperOrThisCall ccall
                                    = new SuperOrThisCall(pos, iterator, clazz, method);
                            expr = ccall;
                            onConstructorCall(ccall);
                        } else {
                            expr = mcall;
                            onMethodCall(mcall);
                        }
                    }
                    break;
                }
                case 187: { // new
                    int index = iterator.u16bitAt(pos + 1);
                    String type = method.getConstPool().getClassInfo(index);
                    // NEW never produces an edit itself. It only records its offset and class name
                    // for the matching constructor call.
                    tracker.newStack = new NewEntry(tracker.newStack, pos, type);
                    break;
                }
            }

            if (expr != null && expr.isModified()) {
                tracker.updateLimits(expr.getNewLocals(), expr.getNewStack());
                return true;
            } else
                return false;
        } catch (BadBytecodeException e) {
            throw new CompileException(e);
        }
    }

    /**
     * Invoked when an <code>INVOKESPECIAL</code> calls a constructor of the
     * class created by the innermost pending <code>NEW</code> instruction.
     */
    public void onSpecialCall(NewInstruction newexpr) throws CompileException {
    }

    /**
     * Invoked when a field is read or updated.
     * This is called when a <code>GETFIELD</code>/<code>PUTFIELD</code>
     * or <code>GETSTATIC</code>/<code>PUTSTATIC</code> instruction
     * is found.
     *
     * @see FieldAccessSite
     */
    public void onFieldAccess(FieldAccessSite expr) throws CompileException {
    }

    /**
     * Invoked when a method is called.
     * This is called when an <code>INVOKEVIRTUAL</code>/
     * <code>INVOKEINTERFACE</code>/<code>INVOKESTATIC</code> instruction,
     * or an <code>INVOKESPECIAL</code> that does not call a constructor,
     * is found.
     *
     * @see MethodCallEditor
     */
    public void onMethodCall(MethodCallEditor expr) throws CompileException {
    }

    /**
     * Invoked when a constructor is called by an <code>INVOKESPECIAL</code>
     * that does not belong to a pending <code>NEW</code> instruction.
     *
     * @see SuperOrThisCall
     */
    public void onConstructorCall(SuperOrThisCall expr) throws CompileException {
    }

    /**
     * Invoked when an array is created.
     * This is called when a <code>NEWARRAY</code>, <code>ANEWARRAY</code>,
     * or <code>MULTIANEWARRAY</code> instruction is found.
     */
    public void onArrayOp(ArrayCreationSite expr) throws CompileException {
    }

    /**
     * Invoked when the <code>instanceof</code> operator is applied.
     * This is called when an <code>INSTANCEOF</code> instruction
     * is found.
     */
    public void onInstanceOf(ProceedCallRewriter expr) throws CompileException {
    }

    /**
     * Invoked when casting is executed.
     * This is called when a <code>CHECKCAST</code> instruction is found.
     */
    public void onCheckCast(CheckCastSite expr) throws CompileException {
    }

    /**
     * Invoked for each entry of the method's exception table.
     */
    public void onExceptionHandler(ExceptionHandlerSite handler) throws CompileException {
    }
}
