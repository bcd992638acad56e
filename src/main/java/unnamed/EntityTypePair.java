/*
 * A cancellable event carrying an entity and an EntityType, both fixed at construction.
 */
package unnamed;

public class EntityTypePair extends CancellableEvent {
    private Entity entity;
    private EntityType type;

    public EntityTypePair(Entity entity, EntityType type) {
        this.entity = entity;
        this.type = type;
    }

    public Entity getEntity() {
        return this.entity;
    }

    public EntityType getType() {
        return this.type;
    }
}
