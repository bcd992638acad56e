// Stand-in for the game's entity registry: each entity class under the game's name and id, entities made from either, and the spawn eggs' entities.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityList {
    private static final Map<String, Class<? extends Entity>> classByName = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> nameByClass = new HashMap<Class<? extends Entity>, String>();
    private static final Map<Integer, Class<? extends Entity>> classById = new HashMap<Integer, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, Integer> idByClass = new HashMap<Class<? extends Entity>, Integer>();

    /** The spawn eggs by entity id: the entities a spawn egg's damage value makes. */
    public static final Map<Integer, SpawnEggInfo> spawnEggs = new LinkedHashMap<Integer, SpawnEggInfo>();

    static {
        addMapping(EntityCreeper.class, "Creeper", 50);
        addMapping(EntityWanderingMob.class, "Giant", 53);
        addMapping(Zombie.class, "Zombie", 54);
        addMapping(EnderDragon.class, "EnderDragon", 63);
        addMapping(PassiveEntity.class, "Cow", 92);
        addMapping(ShearableSheep.class, "MushroomCow", 96);
        addMapping(VillagerEntity2.class, "Villager", 120);
        addMapping(EntityPig.class, "Pig", 90);
        addMapping(MinecartSpawner.class, "MinecartSpawner", 47);
        addEgg(50, 0x2E8B2E, 0x111111);
        addEgg(54, 0x1E8C8C, 0x5A7A3A);
        addEgg(92, 0x4A3A2A, 0xB0B0B0);
        addEgg(96, 0xA01010, 0xC0C0C0);
        addEgg(120, 0x5A3C28, 0xBB8866);
        addEgg(90, 0xE8A0A0, 0xC06060);
    }

    public static class SpawnEggInfo {
        public final int id;
        public final int primaryColor;
        public final int secondaryColor;

        public SpawnEggInfo(int id, int primaryColor, int secondaryColor) {
            this.id = id;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }
    }

    private static void addEgg(int id, int primaryColor, int secondaryColor) {
        spawnEggs.put(id, new SpawnEggInfo(id, primaryColor, secondaryColor));
    }

    /**
     * A repeated id replaces the earlier class here, where the game's registry throws for an id
     * already registered.
     */
    public static void addMapping(Class<? extends Entity> type, String name, int id) {
        classByName.put(name, type);
        nameByClass.put(type, name);
        classById.put(id, type);
        idByClass.put(type, id);
    }

    public static Class<? extends Entity> getClassFromID(int id) {
        return classById.get(id);
    }

    public static String getStringFromID(int id) {
        Class<? extends Entity> type = classById.get(id);
        return type == null ? null : nameByClass.get(type);
    }

    public static String getEntityString(Entity entity) {
        return nameByClass.get(entity.getClass());
    }

    public static int getEntityID(Entity entity) {
        Integer id = idByClass.get(entity.getClass());
        return id == null ? 0 : id;
    }

    public static Entity createEntity(int id, World world) {
        return create(classById.get(id), world);
    }

    public static Entity createEntityByName(String name, World world) {
        return create(classByName.get(name), world);
    }

    private static Entity create(Class<? extends Entity> type, World world) {
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            // Throws where the class cannot be made, whereas the game's registry prints the error
            // and returns null.
            throw new IllegalStateException("Cannot make a " + type.getSimpleName(), e);
        }
    }
}
