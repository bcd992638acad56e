/*
 * Cancellable event carrying an entity and its type, both fixed at construction with no setters.
 */
package unnamed;

public class EntityTypeEvent extends CancellableEvent
{
	private EntityType type;
	private Entity entity;

	public EntityTypeEvent(EntityType type, Entity entity)
	{
		this.type = type;
		this.entity = entity;
	}

	public EntityType getType()
	{
		return this.type;
	}

	public Entity getEntity()
	{
		return entity;
	}
}
