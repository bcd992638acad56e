// Stand-in for the graphics add-on's reflection helper: the optional fields it looks for are absent in the stand-in game.
package unnamed;

public class Reflector {
    public static final ReflectorField formatFactory = new ReflectorField();

    public static Object getFieldValue(ReflectorField field) {
        return null;
    }

    public static class ReflectorField {
        public boolean isAvailable() {
            return false;
        }
    }
}
