// Stand-in for the game's render add-on reflected class: the class of a name, or null where it is not loaded.
package unnamed;

public class ReflectorClass {
    private final String targetClassName;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public Class getTargetClass() {
        try {
            return Class.forName(this.targetClassName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
