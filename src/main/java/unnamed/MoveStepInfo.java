/*
 * Carries an entity, its type and a step height in a cancellable event. The step height is the
 * only field with a setter, so listeners can adjust it.
 */
package unnamed;

public class MoveStepInfo extends CancellableEvent {
    private float stepHeight;
    private Entity entity;
    private EntityType type;

    public MoveStepInfo(Entity entity, float stepHeight, EntityType type) {
        this.entity = entity;
        this.stepHeight = stepHeight;
        this.type = type;
    }

    public float getStepHeight() {
        return stepHeight;
    }

    public void setStepHeight(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getType() {
        return type;
    }
}
