// Stand-in for the game's entity registry: the type id a mob spawns with (the stand-in knows no mob types: 0).
package unnamed;

public class EntityRegistry {
    public static int getTypeId(Entity entity) {
        return 0;
    }
}
