// Stand-in for the game's structure registry: each structure piece class under the name it is saved with.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapGenStructureIO {
    private static final Map<Class, String> NAMES = new HashMap<Class, String>();
    private static final Map<String, Class> CLASSES = new HashMap<String, Class>();

    public static void registerComponent(Class type, String name) {
        NAMES.put(type, name);
        CLASSES.put(name, type);
    }

    public static String getStructureComponentName(StructureComponent component) {
        return NAMES.get(component.getClass());
    }

    /**
     * A piece of the class registered under the tag's id, read back from the tag; null for an id
     * with none.
     */
    public static StructureComponent getStructureComponent(NBTTagCompound tag, World world) {
        Class type = CLASSES.get(tag.getString("id"));
        if (type == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            StructureComponent component = (StructureComponent) constructor.newInstance();
            component.readFromNBT(world, tag);
            return component;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the structure piece " + type.getName(), e);
        }
    }
}
