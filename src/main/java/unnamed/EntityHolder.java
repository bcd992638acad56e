/*
 * Cancellable event carrying one entity, exposed through getEntity.
 */
package unnamed;

public class EntityHolder extends CancellableEvent {

	private Entity entity;
	
	public EntityHolder(Entity entity) {
		this.entity = entity;
	}
	
	public Entity getEntity() {
		return entity;
	}
	
}
