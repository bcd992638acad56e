/*
 * Finds a declared method by name, and optionally by exact parameter types, on the class a
 * ReflectorClass supplies, and caches the result. resolve searches once, either from the
 * constructor or on first use when lazy. It makes the match accessible, or logs when nothing
 * matches. Every later call returns the cached Method or null, and isAvailable and getReturnType
 * read through that cache.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodReflector
{
    private ReflectorClass reflectorClass = null;
    private String methodName = null;
    private Class[] paramTypes = null;
    private boolean resolved = false;
    private java.lang.reflect.Method method = null;

    public MethodReflector(ReflectorClass reflectorClass, String targetMethodName)
    {
        this(reflectorClass, targetMethodName, null, false);
    }

    public MethodReflector(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes)
    {
        this(reflectorClass, targetMethodName, targetMethodParameterTypes, false);
    }

    public MethodReflector(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes, boolean lazyResolve)
    {
        this.reflectorClass = reflectorClass;
        this.methodName = targetMethodName;
        this.paramTypes = targetMethodParameterTypes;

        if (!lazyResolve)
        {
            resolve();
        }
    }

    public java.lang.reflect.Method resolve()
    {
        if (this.resolved)
        {
            return this.method;
        }
        else
        {
            // The flag is set before searching, so a missing class or method is not looked up
            // again and null stays cached.
            this.resolved = true;
            Class cls = this.reflectorClass.getTargetClass();

            if (cls == null)
            {
                return null;
            }
            else
            {
                java.lang.reflect.Method[] ms = cls.getDeclaredMethods();

                for (int i = 0; i < ms.length; ++i)
                {
                    java.lang.reflect.Method m = ms[i];

                    if (m.getName().equals(this.methodName))
                    {
                        // With null parameter types, the first declared method with a matching
                        // name is taken. Among overloads, the choice then depends on the order
                        // getDeclaredMethods returns them in.
                        if (this.paramTypes != null)
                        {
                            Class[] types = m.getParameterTypes();

                            if (!ReflectionUtil.sameTypes(this.paramTypes, types))
                            {
                                continue;
                            }
                        }

                        this.method = m;
                        if (!this.method.isAccessible())
                        {
                            this.method.setAccessible(true);
                        }

                        return this.method;
                    }
                }

                DebugLog.log("(Reflector) Method not present: " + cls.getName() + "." + this.methodName);
                return null;
            }
        }
    }

    public boolean isAvailable()
    {
        // Once resolved, this reads the cached method directly; otherwise it triggers the single
        // search.
        return this.resolved ? this.method != null : this.resolve() != null;
    }

    public Class getReturnType()
    {
        java.lang.reflect.Method tm = this.resolve();
        return tm == null ? null : tm.getReturnType();
    }

    /**
     * Marks the lookup done with no method, so isAvailable returns false and resolve never
     * searches again.
     */
    public void reset()
    {
        this.resolved = true;
        this.method = null;
    }
}
