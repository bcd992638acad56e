// Stand-in for the game's structure registry: each structure start class and each structure piece class under the name it is saved with, and a start or piece made again from its saved form.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapGenStructureIO {
    private static final Map<Class, String> NAMES = new HashMap<Class, String>();
    private static final Map<String, Class> CLASSES = new HashMap<String, Class>();
    private static final Map<Class, String> START_NAMES = new HashMap<Class, String>();
    private static final Map<String, Class> START_CLASSES = new HashMap<String, Class>();

    static {
        // Unlike the game, mineshaft and stronghold starts are never registered, so their saved
        // starts read back as null. The monument start is the plain StructureStart class.
        registerStructure(StructureStart.class, "Monument");
        registerStructure(TempleGenerator.Start.class, "Temple");
        registerStructure(VillageGenerator.VillageStart.class, "Village");
        registerStructure(FortressGenerator.FortressStart.class, "Fortress");
        MonumentPieces.registerPieces();
        TemplePieces.registerPieces();
        VillagePieces.registerPieces();
        FortressPieces.registerPieces();
    }

    private static void registerStructure(Class type, String name) {
        START_NAMES.put(type, name);
        START_CLASSES.put(name, type);
    }

    public static void registerComponent(Class type, String name) {
        NAMES.put(type, name);
        CLASSES.put(name, type);
    }

    public static String getStructureStartName(StructureStart start) {
        return START_NAMES.get(start.getClass());
    }

    public static String getStructureComponentName(StructureComponent component) {
        return NAMES.get(component.getClass());
    }

    /**
     * A start of the class registered under the tag's id, read back with its pieces; null for an id
     * with none.
     */
    public static StructureStart getStructureStart(NBTTagCompound tag, World world) {
        Class type = START_CLASSES.get(tag.getString("id"));
        if (type == null) {
            return null;
        }
        StructureStart start = (StructureStart) make(type);
        start.readStructureComponentsFromNBT(world, tag);
        return start;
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
        StructureComponent component = (StructureComponent) make(type);
        component.readFromNBT(world, tag);
        return component;
    }

    private static Object make(Class type) {
        try {
            java.lang.reflect.Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // The game logs a start that fails to construct and goes on, but this throws.
            throw new IllegalStateException("Cannot make the structure part " + type.getName(), e);
        }
    }
}
