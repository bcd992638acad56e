// Stand-in for the game's render add-on reflection helpers: parameter type lists compared.
package unnamed;

import java.util.Arrays;

public class ReflectionUtil {
    public static boolean sameTypes(Class[] wanted, Class[] declared) {
        return Arrays.equals(wanted, declared);
    }
}
