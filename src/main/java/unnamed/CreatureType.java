/*
 * Fixed set of four spawn categories, each carrying an entity class, a spawn limit, a material and
 * two flags that are read through getters.
 */
package unnamed;

public enum CreatureType {
	/**
	 * The arguments are class, limit, material, peaceful and animal, in that order. So only
	 * CREATURE is both peaceful and an animal, MONSTER is neither, and only WATER_CREATURE uses
	 * water.
	 */
	MONSTER(MonsterEntity.class, 70, Material.AIR, false, false), CREATURE(
			AnimalEntity.class, 10, Material.AIR, true, true), AMBIENT(
			AbstractCreature.class, 15, Material.AIR, true, false), WATER_CREATURE(
			WaterCreatureEntity.class, 5, Material.WATER, true, false);

	private final Class entityClass;
	private final int spawnLimit;
	private final Material material;
	private final boolean peaceful;
	private final boolean animal;

	CreatureType(Class entityClass, int spawnLimit, Material material,
			boolean peaceful, boolean animal) {
		this.entityClass = entityClass;
		this.spawnLimit = spawnLimit;
		this.material = material;
		this.peaceful = peaceful;
		this.animal = animal;
	}

	public Class getEntityClass() {
		return this.entityClass;
	}

	public int getSpawnLimit() {
		return this.spawnLimit;
	}

	public boolean isPeaceful() {
		return this.peaceful;
	}

	public boolean isAnimal() {
		return this.animal;
	}
}
