/*
 * Predicate that accepts or rejects a reflected method.
 */
package unnamed;

import java.lang.reflect.Method;

public interface MethodFilter
{
	boolean matches(Method method);
}
