/*
 * A method-call editor for a constructor call through super or this. The reported name follows
 * isSuperCall, and resolveMethod always throws. getConstructor2 finds the constructor on the owner
 * type by the call's descriptor.
 */
package unnamed;

public class SuperOrThisCall extends MethodCallEditor {
    protected SuperOrThisCall(int pos, CodeIterator iterator, NamedDescriptor declaring, MethodInfo methodInfo) {
        super(pos, iterator, declaring, methodInfo);
    }

    @Override
    public String getMethodName() {
        return isSuperCall() ? "super" : "this";
    }

    @Override
    public ClassMethod resolveMethod() throws LoadException2 {
        throw new LoadException2("this is a constructor call.  Call getConstructor().");
    }

    public ConstructorBehavior getConstructor2() throws LoadException2 {
        return resolveOwnerType().findConstructor(getDescriptor());
    }

    @Override
    public boolean isSuperCall() {
        return super.isSuperCall();
    }
}
