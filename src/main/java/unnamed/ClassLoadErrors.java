/*
 * Converts a ClassNotFoundException into a NoClassDefFoundError carrying only its message.
 */
package unnamed;

public class ClassLoadErrors
{
    public static NoClassDefFoundError wrapClassNotFound(ClassNotFoundException throwable)
    {
        return new NoClassDefFoundError(throwable.getMessage());
    }
}
