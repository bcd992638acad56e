/*
 * Finds the reflector's target-class constructor whose parameter types match the given array,
 * resolving it once from the constructor and returning the stored answer afterwards. The resolved
 * flag is set before any lookup, so a missing target class or a missing constructor is remembered
 * as null and never retried. invalidate() likewise fixes the result at null for good.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Looks up a declared constructor by parameter types once and caches the result.
 */
public class CachedConstructor {

    private ReflectorClass reflector = null;
    private Class[] paramTypes = null;
    private boolean resolved = false;
    private Constructor constructor = null;

    public CachedConstructor(ReflectorClass reflector, Class[] paramTypes) {
        this.reflector = reflector;
        this.paramTypes = paramTypes;
        getConstructor();
    }

    public Constructor getConstructor() {
        if (this.resolved) {return this.constructor;}

        this.resolved = true;
        Class cls = this.reflector.getTargetClass();
        if (cls == null) {
            return null;
        } else {
            this.constructor = findConstructor(cls, this.paramTypes);
            if (this.constructor == null) {
                DebugLog.dbg("(Reflector) Constructor not present: " + cls.getName() + ", params: " + DebugLog.arrayToString(this.paramTypes));
            }

            // A found constructor is made accessible so that private or package-level constructors
            // can be invoked through it.
            if (this.constructor != null && !this.constructor.isAccessible()) {
                this.constructor.setAccessible(true);
            }

            return this.constructor;
        }
    }

    private static Constructor findConstructor(Class cls, Class[] paramTypes) {
        Constructor[] cons = cls.getDeclaredConstructors();
        for (int i = 0; i < cons.length; ++i) {
            Constructor c = cons[i];
            Class[] p = c.getParameterTypes();
            // The first declared constructor whose parameter types match wins, and with no match
            // the method returns null.
            if (ReflectionUtil.sameTypes(paramTypes, p)) {
                return c;
            }
        }

        return null;
    }

    public boolean hasConstructor() {
        return this.resolved ? this.constructor != null : this.getConstructor() != null;
    }

    public void invalidate() {
        this.resolved = true;
        this.constructor = null;
    }
}
